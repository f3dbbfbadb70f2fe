/*
 * Stand-in for the UnionPay SDK: starts the pay screen (com.unionpay.uppay.PayActivity or the
 * class given) with the transaction number; from an Activity it is started for a result, so
 * "pay_result" reaches that Activity's onActivityResult.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;

    public static void startPayByJAR(Context context, Class<?> payActivity, String spId,
                                     String sysProvider, String tn, String mode) {
        Intent intent = new Intent(context, payActivity)
                .putExtra("spId", spId)
                .putExtra("sysProvider", sysProvider)
                .putExtra("tn", tn)
                .putExtra("mode", mode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
