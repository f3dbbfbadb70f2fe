/*
 * Empty message home model with no fields or methods.
 */
package com.solmerex.hmcx.ui.message.home;

public class MessageHomeModelImpl implements MessageHomeModel {
}
