/*
 * Plain holder of the phone change form; each field is null until its setter runs and is returned
 * unchanged.
 */
package com.solmerex.hmcx.ui.phone.update;

public class PhoneUpdateModelImpl implements PhoneUpdateModel {
    /**
     * Kept apart from mNewPhone; nothing here checks that the two numbers differ.
     */
    private String mOldPhone;
    private String mNewPhone;
    private String mVaiCode;

    @Override
    public String getOldPhone() {
        return mOldPhone;
    }

    @Override
    public void setOldPhone(String oldPhone) {
        mOldPhone = oldPhone;
    }

    @Override
    public String getNewPhone() {
        return mNewPhone;
    }

    @Override
    public void setNewPhone(String newPhone) {
        mNewPhone = newPhone;
    }

    @Override
    public String getVaiCode() {
        return mVaiCode;
    }

    @Override
    public void setVaiCode(String vaiCode) {
        mVaiCode = vaiCode;
    }
}
