/*
 * Stand-in for the WeChat open SDK: the API object from WXAPIFactory.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Far fewer methods than the SDK's IWXAPI, whose sendReq takes any BaseReq.
 */
public interface IWXAPI {
    /** Registers the app id with WeChat; false while WeChat is not installed. */
    boolean registerApp(String appId);

    /** Hands the request to WeChat; false while WeChat is not installed. */
    boolean sendReq(PayReq req);
}
