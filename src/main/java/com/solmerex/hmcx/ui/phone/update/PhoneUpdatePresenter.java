package com.solmerex.hmcx.ui.phone.update;

import galsazo.mvp.Presenter;

public interface PhoneUpdatePresenter extends Presenter<PhoneUpdateModel, PhoneUpdateView> {
    /**
     * Requests an SMS code for the old phone.
     */
    void getSmsCode();

    /**
     * Sends the new phone and the code; success reaches onUpdateDriverPhoneSuccess.
     */
    void updateDriverPhone();
}
