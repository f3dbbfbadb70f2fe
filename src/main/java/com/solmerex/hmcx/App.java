package com.solmerex.hmcx;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.solmerex.hmcx.util.AppHandler;
import com.solmerex.hmcx.util.SettingUtil;

import galsazo.dollar.$;

/**
 * Sets up storage, the push handler, $, Fresco, the map SDK and JPush once per process.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        $.init(this);
        SettingUtil.init(this);
        AppHandler.init(this);
        // Must run before any SimpleDraweeView is inflated.
        Fresco.initialize(this);
        // Must run before any Baidu map view is created.
        SDKInitializer.initialize(this);
        JPushInterface.init(this);
    }
}
