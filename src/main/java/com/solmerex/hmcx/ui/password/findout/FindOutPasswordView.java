package com.solmerex.hmcx.ui.password.findout;

import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

public interface FindOutPasswordView extends View<FindOutPasswordPresenter>, LoadingView {
    /**
     * Fills in the SMS code the server returned.
     */
    void setVaiCode(String code);

    /**
     * Called once the server accepts the new password.
     */
    void onFindOutPasswordSuccess();
}
