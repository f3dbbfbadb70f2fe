/*
 * Old phone, new phone and SMS code typed for changing the account's phone.
 */
package com.solmerex.hmcx.ui.phone.update;

import galsazo.mvp.Model;

public interface PhoneUpdateModel extends Model {
    String getOldPhone();

    void setOldPhone(String oldPhone);

    String getNewPhone();

    void setNewPhone(String newPhone);

    String getVaiCode();

    void setVaiCode(String vaiCode);
}
