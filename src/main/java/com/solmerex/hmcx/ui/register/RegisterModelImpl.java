/*
 * Plain field storage for the registration form. Each getter returns null until its setter runs,
 * and checkCommitEnable treats a null field as not ready.
 */
package com.solmerex.hmcx.ui.register;

public class RegisterModelImpl implements RegisterModel {
    /**
     * Each field holds exactly what was last set; no trimming or checks happen here.
     */
    private String mPhone;
    private String mVailCode;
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
    public String getVailCode() {
        return mVailCode;
    }

    @Override
    public void setVailCode(String vailCode) {
        mVailCode = vailCode;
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
