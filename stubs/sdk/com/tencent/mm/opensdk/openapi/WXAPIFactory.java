/*
 * Stand-in for the WeChat open SDK: WeChat counts as installed only when its package
 * (com.tencent.mm) is; then sendReq starts it with the request, otherwise sendReq answers false.
 * No payment result ever comes back, so nothing is ever paid.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    private static final String WECHAT = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            private String mAppId = appId;

            private Intent launch() {
                return context.getPackageManager().getLaunchIntentForPackage(WECHAT);
            }

            @Override
            public boolean registerApp(String id) {
                mAppId = id;
                return launch() != null;
            }

            @Override
            public boolean sendReq(PayReq req) {
                // Unlike the SDK, which checks the request's arguments and answers false when
                // invalid, any fields pass here.
                Intent intent = launch();
                if (intent == null) {
                    return false;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("appId", req.appId != null ? req.appId : mAppId)
                        .putExtra("partnerId", req.partnerId)
                        .putExtra("prepayId", req.prepayId)
                        .putExtra("packageValue", req.packageValue)
                        .putExtra("nonceStr", req.nonceStr)
                        .putExtra("timeStamp", req.timeStamp)
                        .putExtra("sign", req.sign);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
