/*
 * View contract for the leave screen: the loading dialog plus a success callback.
 */
package com.solmerex.hmcx.ui.leave;

import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

public interface AskLeaveView extends View<AskLeavePresenter>, LoadingView {
    void onAskLeaveSuccess();
}
