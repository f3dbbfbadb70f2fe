// Stand-in for the Baidu map SDK: thrown when the map app that navigates is not installed.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends RuntimeException {

    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
