package com.solmerex.hmcx.ui.authen.driver.realname;

import galsazo.mvp.Model;

/**
 * What the real name screen sends: kept in step with the form by the fragment's watchers.
 */
public interface DriverRealNameModel extends Model {
    void setRealName(String realName);

    String getRealName();

    void setIdCardNum(String idCardNum);

    String getIdCardNum();

    /**
     * Holds the server path from the upload, not a local file.
     */
    void setIdCardImage(String idCardImage);

    String getIdCardImage();
}
