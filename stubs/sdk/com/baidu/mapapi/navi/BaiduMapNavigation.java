// Stand-in for the Baidu map SDK: hands a driving navigation to the map app
// ("com.baidu.BaiduMap") when it is installed.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class BaiduMapNavigation {
    private static final String MAP_APP = "com.baidu.BaiduMap";

    public static void openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        try {
            context.getPackageManager().getPackageInfo(MAP_APP, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new BaiduMapAppNotSupportNaviException("map app not installed");
        }
        Uri uri = Uri.parse("baidumap://map/direction?mode=driving"
                + "&origin=latlng:" + option.mStartPoint + "|name:" + option.mStartName
                + "&destination=latlng:" + option.mEndPoint + "|name:" + option.mEndName);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(MAP_APP));
    }
}
