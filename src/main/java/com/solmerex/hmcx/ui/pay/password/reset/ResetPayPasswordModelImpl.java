/*
 * Plain holder of the pay password reset form: the phone, the SMS code and the new pay password
 * entered twice.
 */
package com.solmerex.hmcx.ui.pay.password.reset;

public class ResetPayPasswordModelImpl implements ResetPayPasswordModel {
    /**
     * All four fields are null until their setters run, and the getters hand back the stored
     * reference.
     */
    private String mPhone;
    private String mVaiCode;
    /**
     * No check here keeps the two pay passwords equal; each setter stores only its own field.
     */
    private String mPayPassword;
    private String mPayPassword2;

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
    public String getPayPassword() {
        return mPayPassword;
    }

    @Override
    public void setPayPassword(String payPassword) {
        mPayPassword = payPassword;
    }

    @Override
    public String getPayPassword2() {
        return mPayPassword2;
    }

    @Override
    public void setPayPassword2(String payPassword2) {
        mPayPassword2 = payPassword2;
    }
}
