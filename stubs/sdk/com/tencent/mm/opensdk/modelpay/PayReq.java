/*
 * Stand-in for the WeChat open SDK: a payment request, the fields the app fills in.
 */
package com.tencent.mm.opensdk.modelpay;

/**
 * A plain class here; the SDK's PayReq extends BaseReq.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
