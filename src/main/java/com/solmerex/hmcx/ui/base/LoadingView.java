package com.solmerex.hmcx.ui.base;

/**
 * A view that can show and hide the loading dialog while a request runs.
 */
public interface LoadingView {
    /**
     * Presenters call this at a request's start and hideLoadingDialog at its finish.
     */
    void showLoadingDialog();

    void hideLoadingDialog();
}
