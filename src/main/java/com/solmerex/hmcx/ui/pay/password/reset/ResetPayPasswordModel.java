/*
 * Phone, SMS code and the new pay password typed twice, as read by the pay password reset
 * presenter.
 */
package com.solmerex.hmcx.ui.pay.password.reset;

import galsazo.mvp.Model;

public interface ResetPayPasswordModel extends Model {
    String getPhone();

    void setPhone(String phone);

    String getVaiCode();

    void setVaiCode(String vaiCode);

    String getPayPassword();

    void setPayPassword(String payPassword);

    String getPayPassword2();

    void setPayPassword2(String payPassword2);
}
