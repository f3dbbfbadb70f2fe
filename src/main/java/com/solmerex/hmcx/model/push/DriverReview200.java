package com.solmerex.hmcx.model.push;

/**
 * Review result push: passed, or rejected with a reason.
 */
public class DriverReview200 {
    private boolean reviewed;
    /**
     * Only carries a reason when reviewed is false.
     */
    private String rejectContent;

    public boolean isReviewed() {
        return reviewed;
    }

    public String getRejectContent() {
        return rejectContent;
    }
}
