// Stand-in for the Baidu map SDK: the settings of a location client.
package com.baidu.location;

public class LocationClientOption {
    private boolean mOpenGps;
    private String mCoorType;
    private int mScanSpan;
    private boolean mIsNeedAddress;

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    /** Milliseconds between fixes; 0 gives one fix per start. */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public int getScanSpan() {
        return mScanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return mIsNeedAddress;
    }
}
