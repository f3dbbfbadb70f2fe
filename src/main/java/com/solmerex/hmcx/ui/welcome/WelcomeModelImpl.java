/*
 * Stateless implementation of WelcomeModel; it holds no data.
 */
package com.solmerex.hmcx.ui.welcome;

public class WelcomeModelImpl implements WelcomeModel {
}
