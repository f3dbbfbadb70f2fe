/*
 * Request body with one settable int, shareParentId, which stays 0 until setShareParentId is
 * called.
 */
package com.solmerex.hmcx.model;

/**
 * Recommended-people request: whose recommendations to list.
 */
public class DriverDistribution {
    private int shareParentId;

    public int getShareParentId() {
        return shareParentId;
    }

    public void setShareParentId(int shareParentId) {
        this.shareParentId = shareParentId;
    }
}
