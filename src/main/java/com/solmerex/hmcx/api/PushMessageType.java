package com.solmerex.hmcx.api;

/**
 * Push message types; a push's title carries its type and its message the JSON.
 */
public class PushMessageType {
    /**
     * 司机审核结果: a DriverReview200 JSON.
     */
    public static final String DRIVER_REVIEW = "200";

    /**
     * 新订单: {"billid":..}. Every order type starts with "1".
     */
    public static boolean isDingDan(String type) {
        // Every type starting with "1" counts, e.g. "100" or "12". null gives false, and "200" is
        // not an order.
        return type != null && type.startsWith("1");
    }

    public static boolean isDriverReview(String type) {
        return DRIVER_REVIEW.equals(type);
    }
}
