/*
 * Phone, SMS code and the new login password typed twice, for the reset presenter to compare and
 * send.
 */
package com.solmerex.hmcx.ui.password.reset;

import galsazo.mvp.Model;

public interface ResetLoginPasswordModel extends Model {
    String getPhone();

    void setPhone(String phone);

    String getVaiCode();

    void setVaiCode(String vaiCode);

    String getPassword();

    void setPassword(String password);

    String getPassword2();

    void setPassword2(String password2);
}
