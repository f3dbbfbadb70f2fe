package com.solmerex.hmcx.ui.leave;

import galsazo.mvp.Presenter;

/**
 * A service refusal is toasted. The view hears only of success.
 */
public interface AskLeavePresenter extends Presenter<AskLeaveModel, AskLeaveView> {
    /**
     * Sends the model's request; onAskLeaveSuccess follows when the server takes it.
     */
    void driverAskLeave();
}
