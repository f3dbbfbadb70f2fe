/*
 * Holds another driver's identity, contact, car and last known position, all behind getters only,
 * so nothing here changes an entry once it is filled. The coordinates are doubles, so unlike the
 * route's region points they need no parsing from text.
 */
package com.solmerex.hmcx.model;

/**
 * Another driver of the route, where the server last saw them.
 */
public class OtherDriver {
    private int id;
    private String truename;
    private String headImage;
    private String phone;
    private String carNo;
    private String carBrand;
    private String carColor;
    /**
     * Latitude and longitude stay 0.0 if never filled.
     */
    private double latitude;
    private double longitude;

    public int getId() {
        return id;
    }

    public String getTruename() {
        return truename;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getPhone() {
        return phone;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
