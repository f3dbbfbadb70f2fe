/*
 * Model contract for the message home screen; it declares no members.
 */
package com.solmerex.hmcx.ui.message.home;

import galsazo.mvp.Model;

public interface MessageHomeModel extends Model {
}
