/*
 * Stateless implementation of UserInfoModel; it holds no fields.
 */
package com.solmerex.hmcx.ui.userinfo;

public class UserInfoModelImpl implements UserInfoModel {
}
