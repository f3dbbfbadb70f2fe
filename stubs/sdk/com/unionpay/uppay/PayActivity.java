/*
 * Stand-in for the UnionPay SDK: the pay screen. No UnionPay service exists here, so it finishes at
 * once with the result of a payment that was not made: "pay_result" is "cancel", or "fail" when no
 * transaction number was given. Never "success".
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean noTn = TextUtils.isEmpty(getIntent().getStringExtra("tn"));
        setResult(RESULT_CANCELED, new Intent().putExtra("pay_result", noTn ? "fail" : "cancel"));
        finish();
    }
}
