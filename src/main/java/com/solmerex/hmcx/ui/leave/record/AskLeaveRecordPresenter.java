package com.solmerex.hmcx.ui.leave.record;

import galsazo.mvp.Presenter;

/**
 * The list answers through AskLeaveRecordView, bracketed by the loading dialog.
 */
public interface AskLeaveRecordPresenter extends Presenter<AskLeaveRecordModel, AskLeaveRecordView> {
    /**
     * Loads the driver's leave requests into bindData.
     */
    void getAskLeaveRecordList();
}
