/*
 * View contract for the leave record screen: the loading dialog and the list of past leave
 * requests.
 */
package com.solmerex.hmcx.ui.leave.record;

import com.solmerex.hmcx.model.AskLeaveHistory;
import com.solmerex.hmcx.ui.base.LoadingView;

import java.util.List;

import galsazo.mvp.View;

public interface AskLeaveRecordView extends View<AskLeaveRecordPresenter>, LoadingView {
    void bindData(List<AskLeaveHistory> askLeaveHistoryList);
}
