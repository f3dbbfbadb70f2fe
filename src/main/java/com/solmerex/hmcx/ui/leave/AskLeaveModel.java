package com.solmerex.hmcx.ui.leave;

import galsazo.mvp.Model;

/**
 * The leave request being filled in; times are in milliseconds, 0 until picked.
 */
public interface AskLeaveModel extends Model {
    /**
     * Begin and end are sent to the server exactly as stored here.
     */
    void setBeginTime(long beginTime);

    long getBeginTime();

    void setEndTime(long endTime);

    long getEndTime();

    void setReason(String reason);

    String getReason();
}
