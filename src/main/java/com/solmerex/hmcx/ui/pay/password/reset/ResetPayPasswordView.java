/*
 * Callbacks the reset presenter makes on its screen: loading-dialog control plus a success hook.
 */
package com.solmerex.hmcx.ui.pay.password.reset;

import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

public interface ResetPayPasswordView extends View<ResetPayPasswordPresenter>, LoadingView {

    void onUpdatePayPasswordSuccess();
}
