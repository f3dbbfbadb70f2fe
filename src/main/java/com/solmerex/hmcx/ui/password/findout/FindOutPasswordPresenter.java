/*
 * Contract for validating the form, requesting the SMS code and sending the new password.
 */
package com.solmerex.hmcx.ui.password.findout;

import galsazo.mvp.Presenter;

public interface FindOutPasswordPresenter extends Presenter<FindOutPasswordModel, FindOutPasswordView> {
    boolean checkCommitEnable();

    void getSmsCode();

    void findOutPassword();
}
