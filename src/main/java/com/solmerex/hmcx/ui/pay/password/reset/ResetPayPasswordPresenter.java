package com.solmerex.hmcx.ui.pay.password.reset;

import galsazo.mvp.Presenter;

public interface ResetPayPasswordPresenter extends Presenter<ResetPayPasswordModel, ResetPayPasswordView> {
    /**
     * Requests the SMS code that resetPayPassword sends with the new password.
     */
    void getSmsCode();

    /**
     * Compares the two pay passwords and sends the new one with the SMS code.
     */
    void resetPayPassword();
}
