/*
 * Phone and password typed for login, held for the login presenter.
 */
package com.solmerex.hmcx.ui.login;

import galsazo.mvp.Model;

public interface LoginModel extends Model {
    String getPhone();

    void setPhone(String phone);

    String getPassword();

    void setPassword(String password);
}
