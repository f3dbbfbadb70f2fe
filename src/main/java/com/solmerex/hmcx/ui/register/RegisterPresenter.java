/*
 * Contract for the registration screen: fetch a code, submit, and gate the submit button.
 */
package com.solmerex.hmcx.ui.register;

import galsazo.mvp.Presenter;

public interface RegisterPresenter extends Presenter<RegisterModel, RegisterView> {
    void getSmsCode();

    void register();

    boolean checkCommitEnable();
}
