package com.solmerex.hmcx.api.callback;

import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.util.AppHandler;
import com.solmerex.hmcx.util.SettingUtil;

/**
 * Stores the driver's login info the server sent and registers the push alias for it.
 */
public class DriverAccountInfoCallback extends Callback<DriverLoginInfo> {
    /**
     * Service errors are dropped silently; other errors are only logged by the default onError.
     */
    @Override
    protected void onServiceError(int code, String message) {
    }

    @Override
    public void onResponse(DriverLoginInfo response) {
        SettingUtil.setDriverLoginInfo(response);
        AppHandler.getInstance().setJPushDriverAliasAndTags(response);
    }
}
