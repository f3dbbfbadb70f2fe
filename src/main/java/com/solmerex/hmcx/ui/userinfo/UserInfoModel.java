/*
 * Empty model type for the user info screen; it adds nothing.
 */
package com.solmerex.hmcx.ui.userinfo;

import galsazo.mvp.Model;

public interface UserInfoModel extends Model {
}
