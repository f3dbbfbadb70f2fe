/*
 * Times the splash screen. start records the begin time and, after a wait, calls the view's
 * stopSplash. In the driver client with a stored login, it first requests account info and then
 * waits only for what is left of the minimum time.
 */
package com.solmerex.hmcx.ui.splash;

import android.os.SystemClock;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.callback.DriverAccountInfoCallback;
import com.solmerex.hmcx.util.SettingUtil;

import galsazo.mvp.BasePresenter;

public class SplashPresenterImpl extends BasePresenter<SplashModel, SplashView> implements SplashPresenter {

    // Minimum time the splash stays on screen, in milliseconds
    private static final long WAIT_TIME = 2000L;

    private long mBeginTime;

    @Override
    public void start() {
        mBeginTime = System.currentTimeMillis();
        // The driver client refreshes its account first; other builds leave after the full wait.
        if (AppConfig.isDriverClient()){
            onDriverStart();
        } else {
            onWait(WAIT_TIME);
        }
    }

    private void onDriverStart(){
        // Without a login there is no account to fetch, so the full wait applies.
        if (SettingUtil.isLogin()){
            ApiUtil.apiService().getDriverAccountInfo(new DriverAccountInfoCallback(){
                @Override
                public void onFinish() {
                    super.onFinish();
                    // The wait is counted from start, not from the reply. If the request took 1500
                    // ms, the splash waits 500 ms more; at 2500 ms it stops at once; exactly 2000
                    // ms gives onWait(0).
                    long time = System.currentTimeMillis() - mBeginTime;
                    if (time > WAIT_TIME){
                        getView().stopSplash();
                    } else {
                        onWait(WAIT_TIME - time);
                    }
                }
            });
        } else {
            onWait(WAIT_TIME);
        }
    }

    /**
     * Sleeps on a new thread so the caller is not blocked, then calls stopSplash from that thread
     * rather than from the main thread.
     */
    private void onWait(final long time){
        new Thread(){
            @Override
            public void run() {
                super.run();
                SystemClock.sleep(time);
                getView().stopSplash();
            }
        }.start();
    }
}
