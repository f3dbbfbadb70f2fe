package com.solmerex.hmcx.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The driver's route: service phone and the free-service regions at its start and end, each sent
 * as a JSON text of points.
 */
public class DriverMapRoute {
    private String driverServicePhone;
    private String startFreeServiceRegion;
    private String endFreeServiceRegion;

    public String getDriverServicePhone() {
        return driverServicePhone;
    }

    public List<Point> getStartFreeServiceRegionObject() {
        return toPoints(startFreeServiceRegion);
    }

    public List<Point> getEndFreeServiceRegionObject() {
        return toPoints(endFreeServiceRegion);
    }

    private static List<Point> toPoints(String json) {
        // The TypeToken subclass keeps the List<Point> element type, which erasure would lose with
        // List.class. A null text gives null.
        return new Gson().fromJson(json, new TypeToken<List<Point>>() {
        }.getType());
    }

    public static class Point {
        private String lat;
        private String lng;

        public float getFloatLat() {
            // Coordinates arrive as text, so a null or non-numeric value throws here. A float
            // keeps about 7 significant digits: 116.397128 comes back as about 116.39713.
            return Float.parseFloat(lat);
        }

        public float getFloatLng() {
            return Float.parseFloat(lng);
        }
    }
}
