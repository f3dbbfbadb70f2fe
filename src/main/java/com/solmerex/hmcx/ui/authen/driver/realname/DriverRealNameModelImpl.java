/*
 * Holds the real-name form's three strings as plain fields. Each getter returns what its setter
 * last stored, or null before any set, so an untouched field is passed on as null.
 */
package com.solmerex.hmcx.ui.authen.driver.realname;

public class DriverRealNameModelImpl implements DriverRealNameModel {
    private String mRealName;
    private String mIdCardNum;
    private String mIdCardImage;

    @Override
    public void setRealName(String realName) {
        mRealName = realName;
    }

    @Override
    public String getRealName() {
        return mRealName;
    }

    @Override
    public void setIdCardNum(String idCardNum) {
        mIdCardNum = idCardNum;
    }

    @Override
    public String getIdCardNum() {
        return mIdCardNum;
    }

    @Override
    public void setIdCardImage(String idCardImage) {
        mIdCardImage = idCardImage;
    }

    @Override
    public String getIdCardImage() {
        return mIdCardImage;
    }
}
