/*
 * Plain holder of the reset form: the phone, the SMS code and the new password entered twice.
 */
package com.solmerex.hmcx.ui.password.reset;

public class ResetLoginPasswordModelImpl implements ResetLoginPasswordModel {
    /**
     * Null until setPhone runs; the getters return stored values unchanged, with no trimming.
     */
    private String mPhone;
    private String mVaiCode;
    /**
     * Nothing here keeps mPassword and mPassword2 equal; each setter stores only its own value.
     */
    private String mPassword;
    private String mPassword2;

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public void setPhone(String phone) {
        mPhone = phone;
    }

    @Override
    public String getVaiCode() {
        return mVaiCode;
    }

    @Override
    public void setVaiCode(String vaiCode) {
        mVaiCode = vaiCode;
    }

    @Override
    public String getPassword() {
        return mPassword;
    }

    @Override
    public void setPassword(String password) {
        mPassword = password;
    }

    @Override
    public String getPassword2() {
        return mPassword2;
    }

    @Override
    public void setPassword2(String password2) {
        mPassword2 = password2;
    }
}
