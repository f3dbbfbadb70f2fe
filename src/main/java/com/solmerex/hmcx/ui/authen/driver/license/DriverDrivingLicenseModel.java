package com.solmerex.hmcx.ui.authen.driver.license;

import com.solmerex.hmcx.model.Driver;

import galsazo.mvp.Model;

/**
 * The vehicle and licence data the screen sends, kept in step with the form by the fragment.
 */
public interface DriverDrivingLicenseModel extends Model {
    void setChePaiNum(String chePaiNum);

    void setCheOwner(String cheOwner);

    void setChePingPai(String chePingPai);

    void setCheStyle(String cheStyle);

    void setCheColor(String cheColor);

    /**
     * Driver card fields map to the driverCard fields, and driving card fields map to the carCard
     * fields.
     */
    void setDriverCardDate(String date);

    void setDrivingCardDate(String date);

    /**
     * Image setters take the server paths returned by uploads, not local files.
     */
    void setDriverCardImage(String url);

    void setDrivingCardImage(String url);

    void setCarImage(String url);

    /**
     * The data as a driver record, the form the server call takes.
     */
    Driver getDriver();
}
