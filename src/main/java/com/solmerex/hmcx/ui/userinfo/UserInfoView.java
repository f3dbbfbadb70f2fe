/*
 * View contract that receives a head image URL and a display name.
 */
package com.solmerex.hmcx.ui.userinfo;

import galsazo.mvp.View;

public interface UserInfoView extends View<UserInfoPresenter> {
    void setHeadImageUrl(String url);

    void setName(String name);
}
