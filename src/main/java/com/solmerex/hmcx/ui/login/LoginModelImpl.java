/*
 * Plain holder of the phone and password typed for login; both fields are null until their setters
 * run, and the getters return them unchanged.
 */
package com.solmerex.hmcx.ui.login;

public class LoginModelImpl implements LoginModel {
    private String mPhone;
    private String mPassword;

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public void setPhone(String phone) {
        mPhone = phone;
    }

    @Override
    public String getPassword() {
        return mPassword;
    }

    @Override
    public void setPassword(String password) {
        mPassword = password;
    }
}
