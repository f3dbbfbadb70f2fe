package com.solmerex.hmcx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.solmerex.hmcx.api.PushMessageType;
import com.solmerex.hmcx.util.AppHandler;
import com.solmerex.hmcx.util.SettingUtil;

import de.greenrobot.event.EventBus;

import galsazo.dollar.$;

/**
 * Receives the push service's custom messages: the title is the type, the message its JSON.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action ends here, since only custom messages carry a type title and a JSON
        // body.
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
        String json = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        $.debug().i("push type:%s,message:%s", type, json);
        // A type that is neither an order nor a review is logged and then dropped.
        if (PushMessageType.isDingDan(type)) {
            // The flag covers a home screen that is not listening now; a listening one refetches
            // on the type and again on the fetched order.
            SettingUtil.setDingDanChanged(true);
            EventBus.getDefault().post(type);
            AppHandler.getInstance().newDriverLogistBill(json);
        } else if (PushMessageType.isDriverReview(type)) {
            // Kept for the home screen's next resume; a listening one gets it through AppHandler.
            SettingUtil.setDriverReview(type);
            $.config().putString(type, json);
            AppHandler.getInstance().driverReview200(json);
        }
    }
}
