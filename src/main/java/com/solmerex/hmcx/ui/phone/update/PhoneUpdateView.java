package com.solmerex.hmcx.ui.phone.update;

import galsazo.mvp.View;

public interface PhoneUpdateView extends View<PhoneUpdatePresenter> {
    /**
     * Fills in the SMS code the server returned.
     */
    void setVaiCodeText(String vaiCode);

    /**
     * Called only after both the change and the account refresh succeed.
     */
    void onUpdateDriverPhoneSuccess();
}
