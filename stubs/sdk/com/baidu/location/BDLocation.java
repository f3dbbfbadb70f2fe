// Stand-in for the Baidu map SDK: one location fix reported by LocationClient.
package com.baidu.location;

public class BDLocation {
    /** Accuracy, in metres, that this stand-in device reports. */
    private static final float RADIUS = 10f;

    private final double mLatitude;
    private final double mLongitude;
    private final Address mAddress;

    BDLocation(double latitude, double longitude, Address address) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAddress = address;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return RADIUS;
    }

    public String getCity() {
        return mAddress.city;
    }

    public Address getAddress() {
        return mAddress;
    }
}
