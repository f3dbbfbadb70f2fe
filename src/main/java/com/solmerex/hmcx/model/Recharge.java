/*
 * Holds the amount and one holder per payment channel, all read-only. The Alipay holder carries
 * one order string, the WeChat Pay holder seven separate fields, and the UnionPay holder a
 * transaction number nested one level deeper under response.
 */
package com.solmerex.hmcx.model;

/**
 * A recharge order with the pay parameters of the chosen channel (the other two are null).
 */
public class Recharge {
    /**
     * The amount is a float read on its own, the same field whichever channel was chosen.
     */
    private float money;
    private AliPay alipay;
    private WeChatPay weixinpay;
    private UnionPay unionpay;

    public float getMoney() {
        return money;
    }

    public AliPay getAlipay() {
        return alipay;
    }

    public WeChatPay getWeixinpay() {
        return weixinpay;
    }

    public UnionPay getUnionpay() {
        return unionpay;
    }

    public static class AliPay {
        private String postBody;

        /**
         * The order string handed to PayTask.payV2.
         */
        public String getPostBody() {
            return postBody;
        }
    }

    public static class WeChatPay {
        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * Named packageValue because package is a reserved word in Java and cannot be a field
         * name.
         */
        private String packageValue;
        private String nonceStr;
        /**
         * Kept as text, like every other WeChat Pay field here.
         */
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }

    public static class UnionPay {
        /**
         * The transaction number sits under response, so reaching it goes through
         * getUnionpay().getResponse().getTn(), and each step is a reference that may be null.
         */
        private Response response;

        public Response getResponse() {
            return response;
        }

        public static class Response {
            private String tn;

            /**
             * The transaction number handed to UPPayAssistEx.
             */
            public String getTn() {
                return tn;
            }
        }
    }
}
