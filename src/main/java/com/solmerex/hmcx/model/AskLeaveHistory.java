/*
 * One leave request with its dates and reason, four flags for the stage its review reached, and
 * the text given when it was rejected.
 */
package com.solmerex.hmcx.model;

/**
 * A leave request and how its review went.
 */
public class AskLeaveHistory {
    /**
     * ApiService.parse fills these fields with Gson, which matches them to JSON keys by name.
     * Renaming one, even the spelling of submitReivew, leaves it at its default.
     */
    private int id;
    private String title;
    private long beginTime;
    private long endTime;
    private String reason;
    private boolean submitReivew;
    private boolean reviewed;
    private boolean valid;
    private boolean reject;
    private String rejectReason;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Submitted and not yet reviewed.
     */
    public boolean isSubmitReivew() {
        return submitReivew;
    }

    /**
     * Approved.
     */
    public boolean isReviewed() {
        return reviewed;
    }

    /**
     * Approved and the leave closed.
     */
    public boolean isValid() {
        return valid;
    }

    public boolean isReject() {
        return reject;
    }

    public String getRejectReason() {
        return rejectReason;
    }
}
