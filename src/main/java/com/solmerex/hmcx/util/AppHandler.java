/*
 * Keeps one app-wide AppHandler, created by init and returned by getInstance, which stays null
 * until init runs. Its methods turn login results, logout, push JSON payloads and location fixes
 * into calls on ApiUtil.apiService(). Fetched results are posted on the default EventBus for
 * subscribers elsewhere. Login state is read and cleared through SettingUtil.
 */
package com.solmerex.hmcx.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.mapapi.BMapManager;
import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.api.callback.DriverAccountInfoCallback;
import com.solmerex.hmcx.api.callback.IgnoreResponseCallback;
import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.model.push.Bill;
import com.solmerex.hmcx.model.push.DriverReview200;

import de.greenrobot.event.EventBus;

import java.util.Set;
import java.util.TreeSet;

import galsazo.dollar.$;

public class AppHandler {
    private static AppHandler instance;
    private final Context mContext;
    /**
     * One shared callback is reused for every location update, so their responses all go to the
     * same handler.
     */
    private IgnoreResponseCallback mIgnoreResponseCallback = new IgnoreResponseCallback();

    private AppHandler(Context context) {
        mContext = context;
    }

    public static void init(Context context) {
        instance = new AppHandler(context);
    }

    public static AppHandler getInstance() {
        return instance;
    }

    /**
     * Result and its driver must be non-null. The driver's last token becomes the JPush alias, and
     * the tags put the device in fixed groups plus one group named after its route group.
     */
    public void setJPushDriverAliasAndTags(DriverLoginInfo result) {
        Set<String> set = new TreeSet<String>();
        set.add("drivers");
        set.add("client");
        set.add("android");
        set.add("routedriver_" + result.getDriver().getRouteGroup());
        JPushInterface.setAliasAndTags(BMapManager.getContext(),
                result.getDriver().getLastToken(), set, new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                        // Passes the result code, alias and tags to $.debug().e; nothing else
                        // reacts to the outcome.
                        $.debug().e("status:%d,msg:%s,set:%s", responseCode, alias, tags.toString());
                    }
                });
    }

    /**
     * Only the driver client does anything here. Stored login info, token and login flag are
     * cleared before driverExit is sent, and both callbacks are empty, so the local logout holds
     * whatever the server replies.
     */
    public void exit() {
        if (AppConfig.isDriverClient()) {
            SettingUtil.setDriverLoginInfo(null);
            $.debug().d("退出登录");
            ApiUtil.apiService().driverExit(new Callback<String>() {
                @Override
                protected void onServiceError(int code, String message) {

                }

                @Override
                public void onResponse(String response) {

                }
            });
        }
    }

    /**
     * Parses the push JSON into a Bill and fetches that bill's DingDan by its id. Only a
     * successful detail is posted on EventBus; service errors are dropped.
     */
    public void newDriverLogistBill(String jsonPush) {
        Bill bill = $.json().toBean(jsonPush, Bill.class);
        ApiUtil.apiService().getDingDanDetail(bill.getBillid(), new Callback<DingDan>() {
            @Override
            protected void onServiceError(int code, String message) {
            }

            @Override
            public void onResponse(DingDan response) {
                EventBus.getDefault().post(response);
            }
        });
    }

    public void driverReview200(String jsonPush) {
        final DriverReview200 driverReview200 = $.json().toBean(jsonPush, DriverReview200.class);
        // After the superclass handles the account info, the fresh DriverLoginInfo is posted. The
        // parsed push object is posted from onFinish instead, so it does not depend on onResponse.
        ApiUtil.apiService().getDriverAccountInfo(new DriverAccountInfoCallback(){
            @Override
            public void onResponse(DriverLoginInfo response) {
                super.onResponse(response);
                EventBus.getDefault().post(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventBus.getDefault().post(driverReview200);
            }
        });
    }

    public void updateDriverLocation(double latitude, double longitude) {
        // A coordinate equal to Double.MIN_VALUE is treated as no value, and the update is
        // skipped.
        if (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
            ApiUtil.apiService().updateDriverLocation(latitude, longitude, mIgnoreResponseCallback);
        }
    }
}
