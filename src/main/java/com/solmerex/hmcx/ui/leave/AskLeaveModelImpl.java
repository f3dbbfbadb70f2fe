/*
 * Mutable holder for the leave request being filled in; AskLeavePresenterImpl reads all three
 * fields when it sends the request.
 */
package com.solmerex.hmcx.ui.leave;

public class AskLeaveModelImpl implements AskLeaveModel {
    private long mBeginTime;
    private long mEndTime;
    /**
     * Null until setReason runs, and passed to the server unchanged.
     */
    private String mReason;

    @Override
    public void setBeginTime(long beginTime) {
        mBeginTime = beginTime;
    }

    @Override
    public long getBeginTime() {
        return mBeginTime;
    }

    @Override
    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    @Override
    public long getEndTime() {
        return mEndTime;
    }

    @Override
    public void setReason(String reason) {
        mReason = reason;
    }

    @Override
    public String getReason() {
        return mReason;
    }
}
