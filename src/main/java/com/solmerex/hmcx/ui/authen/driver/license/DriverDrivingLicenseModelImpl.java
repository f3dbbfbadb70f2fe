/*
 * Collects the licence form into one Driver record: each setter copies one value into its matching
 * field, and getDriver hands back that same record for the save call. For example, setChePaiNum
 * fills carNo, and the driving-card date and image fill the car-card fields.
 */
package com.solmerex.hmcx.ui.authen.driver.license;

import com.solmerex.hmcx.model.Driver;

public class DriverDrivingLicenseModelImpl implements DriverDrivingLicenseModel {
    /**
     * Created once and final, so every setter edits this one instance and getDriver returns it.
     * Any field never set stays as new Driver() left it.
     */
    private final Driver mDriver = new Driver();

    @Override
    public void setChePaiNum(String chePaiNum) {
        mDriver.setCarNo(chePaiNum);
    }

    @Override
    public void setCheOwner(String cheOwner) {
        mDriver.setCarCardOwner(cheOwner);
    }

    @Override
    public void setChePingPai(String chePingPai) {
        mDriver.setCarBrand(chePingPai);
    }

    @Override
    public void setCheStyle(String cheStyle) {
        mDriver.setCarStyle(cheStyle);
    }

    @Override
    public void setCheColor(String cheColor) {
        mDriver.setCarColor(cheColor);
    }

    @Override
    public void setDriverCardDate(String date) {
        mDriver.setDriverCardCreateDate(date);
    }

    @Override
    public void setDrivingCardDate(String date) {
        mDriver.setCarCardCreateDate(date);
    }

    @Override
    public void setDriverCardImage(String url) {
        mDriver.setDriverCardImage(url);
    }

    @Override
    public void setDrivingCardImage(String url) {
        mDriver.setCarCardImage(url);
    }

    @Override
    public void setCarImage(String url) {
        mDriver.setCarImage(url);
    }

    @Override
    public Driver getDriver() {
        return mDriver;
    }
}
