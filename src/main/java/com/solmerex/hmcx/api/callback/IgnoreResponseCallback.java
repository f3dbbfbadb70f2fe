package com.solmerex.hmcx.api.callback;

import com.solmerex.hmcx.api.Callback;

/**
 * For calls whose outcome nobody needs, e.g. location reports.
 */
public class IgnoreResponseCallback extends Callback<String> {
    /**
     * Declared for String, so any data parses as text, and errors only get logged.
     */
    @Override
    protected void onServiceError(int code, String message) {
    }
}
