/*
 * Stateless implementation of StartModel; it holds no fields.
 */
package com.solmerex.hmcx.ui.start;

public class StartModelImpl implements StartModel {
}
