/*
 * Phone, SMS code and new password typed on the find-password screen, then checked and sent by its
 * presenter.
 */
package com.solmerex.hmcx.ui.password.findout;

import galsazo.mvp.Model;

public interface FindOutPasswordModel extends Model {
    String getPhone();

    void setPhone(String phone);

    String getVailCode();

    void setVailCode(String vailCode);

    String getPassword();

    void setPassword(String password);
}
