// Stand-in for the Baidu map SDK: one location fix reported by LocationClient.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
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

    /** The device has no heading. */
    public float getDirection() {
        return 0f;
    }

    public int getLocType() {
        return TypeGpsLocation;
    }

    public String getCity() {
        return mAddress.city;
    }

    public String getAddrStr() {
        return mAddress.address;
    }

    public Address getAddress() {
        return mAddress;
    }
}
