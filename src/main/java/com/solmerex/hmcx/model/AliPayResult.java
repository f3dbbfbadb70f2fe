/*
 * Copies the two entries the payment call reports into fields.
 */
package com.solmerex.hmcx.model;

import java.util.Map;

/**
 * The map PayTask.payV2 returns; resultStatus "9000" means paid.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        // With a null map both fields stay null, so getResultStatus gives null rather than "9000".
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
