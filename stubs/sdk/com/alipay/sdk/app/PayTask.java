/*
 * Stand-in for the Alipay SDK: no Alipay client or service exists here, so payV2 never pays. It
 * answers as the SDK does for an order that was left unpaid: resultStatus "6001" (the user left the
 * payment), or "4000" when there is no order to pay; memo says why, result is empty.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK (call it off the main thread) and returns the result map. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        boolean noOrder = TextUtils.isEmpty(orderInfo);
        result.put("resultStatus", noOrder ? "4000" : "6001");
        result.put("memo", noOrder ? "订单信息为空" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
