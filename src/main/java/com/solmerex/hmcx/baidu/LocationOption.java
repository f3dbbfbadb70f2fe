package com.solmerex.hmcx.baidu;

import com.baidu.location.LocationClientOption;

/**
 * The location settings the map uses.
 */
public class LocationOption {

    /**
     * GPS on, Baidu coordinates, a fix every 5 seconds (each one is also reported to the server
     * for a driver) and the address, which navigation reads.
     */
    public static LocationClientOption initLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // 5000 ms between fixes; Baidu treats any span under 1000 ms as a single fix.
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        return option;
    }
}
