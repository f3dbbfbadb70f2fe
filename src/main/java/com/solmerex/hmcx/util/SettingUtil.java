/*
 * Stores the driver's session settings in two places. Token, login flag, first-start marker, login
 * info and JSESSIONID live in an ACache under filesDir/driver. Order-changed, review-status and
 * first-submit flags live in $.config(). Every accessor is synchronized on the class, and init
 * must run before any ACache-backed call, or mACache is null.
 */
package com.solmerex.hmcx.util;

import android.content.Context;
import android.text.TextUtils;

import com.solmerex.hmcx.model.DriverLoginInfo;

import java.io.File;

import galsazo.dollar.$;

public class SettingUtil {
    private static final String TOKEN = "token";
    private static final String IS_LOGIN = "isLogin";
    private static final String IS_FIRST_START = "isFirstStart";
    private static final String DRIVER_LOGIN_INFO = "driverLoginInfo";
    private static final String IS_DINGDAN_CHANGED = "isDingDanChanged";
    private static final String DRIVER_REVIEW = "driverReview";
    private static final String IS_FIRST_SUBMIT_DRIVER_INFO = "isFirstSubmitDriverInfo";

    private static ACache mACache;


    public static void init(Context context) {
        mACache = ACache.get(new File(context.getFilesDir() + "/driver"));
    }

    public static synchronized String getToken() {
        return mACache.getAsString(TOKEN);
    }

    public static synchronized void setToken(String token) {
        mACache.put(TOKEN, token);
    }

    /**
     * A missing value parses as false, so a fresh install reads as logged out.
     */
    public static synchronized boolean isLogin() {
        return Boolean.parseBoolean(mACache.getAsString(IS_LOGIN));
    }

    public static synchronized void setLogin(boolean isLogin) {
        mACache.put(IS_LOGIN, String.valueOf(isLogin));
    }

    /**
     * Any stored value ends the first start, even "false": setFirstStart(true) stores "true",
     * which is non-empty, so this returns false afterwards.
     */
    public static synchronized boolean isFirstStart() {
        String firstStart = mACache.getAsString(IS_FIRST_START);
        return TextUtils.isEmpty(firstStart);
    }

    public static synchronized void setFirstStart(boolean isFirstStart) {
        mACache.put(IS_FIRST_START, String.valueOf(isFirstStart));
    }

    public static synchronized DriverLoginInfo getDriverLoginInfo() {
        return (DriverLoginInfo) mACache.getAsObject(DRIVER_LOGIN_INFO);
    }

    /**
     * Keeps token, login info and login flag in step. Null clears the token to "", removes the
     * info and sets logged out. Otherwise the driver's last token is saved with the info, and
     * login is set to true.
     */
    public static synchronized void setDriverLoginInfo(DriverLoginInfo driverLoginInfo) {
        if (driverLoginInfo == null) {
            setToken("");
            mACache.remove(DRIVER_LOGIN_INFO);
            setLogin(false);
        } else {
            setToken(driverLoginInfo.getDriver().getLastToken());
            mACache.put(DRIVER_LOGIN_INFO, driverLoginInfo);
            setLogin(true);
        }
    }

    public static synchronized void setDingDanChanged(boolean isChanged) {
        $.config().putBoolean(IS_DINGDAN_CHANGED, isChanged);
    }

    public static synchronized boolean isDingDanChanged() {
        return $.config().getBoolean(IS_DINGDAN_CHANGED);
    }

    public static synchronized void setDriverReview(String status) {
        $.config().putString(DRIVER_REVIEW, status);
    }

    /**
     * Read-once: returns the stored status, then clears it to "", so a second call gets "".
     */
    public static synchronized String getDriverReviewAndReset() {
        String driverReviewStatus = $.config().getString(DRIVER_REVIEW);
        setDriverReview("");
        return driverReviewStatus;
    }

    public static synchronized void setIsFirstSubmitDriverInfo(boolean isFirst) {
        $.config().putBoolean(IS_FIRST_SUBMIT_DRIVER_INFO, isFirst);
    }

    /**
     * Read-once: returns the flag, then stores false, so only the first call after setting true
     * sees true.
     */
    public static synchronized boolean isFirstSubmitDriverInfoAndReset() {
        boolean isFirst = $.config().getBoolean(IS_FIRST_SUBMIT_DRIVER_INFO);
        setIsFirstSubmitDriverInfo(false);
        return isFirst;
    }

    public static synchronized void setJsessionId(String jsessionId) {
        mACache.put("JSESSIONID", jsessionId);
    }

    public static synchronized String getJsessionid() {
        return mACache.getAsString("JSESSIONID");
    }
}
