/*
 * Holds the registration form's phone, SMS code and password for the register presenter.
 */
package com.solmerex.hmcx.ui.register;

import galsazo.mvp.Model;

public interface RegisterModel extends Model {
    String getPhone();

    void setPhone(String phone);

    String getVailCode();

    void setVailCode(String vailCode);

    String getPassword();

    void setPassword(String password);
}
