package com.solmerex.hmcx.model;

import java.io.Serializable;

/**
 * A person's account: login, names, head image and real-name data. Kept in the stored login info.
 */
public class Account implements Serializable {
    /**
     * Gson fills the fields by name from the server's JSON, so a renamed field stays empty.
     */
    private int id;
    private String loginAccount;
    private String phone;
    private String nicename;
    private String truename;
    private String headImage;
    private String idNo;
    private String idImage;
    private boolean reviewReject;

    public int getId() {
        return id;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * May be empty; DingDan then falls back to the true name.
     */
    public String getNicename() {
        return nicename;
    }

    public String getTruename() {
        return truename;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIdImage() {
        return idImage;
    }

    /**
     * True when the real-name part of the last review was rejected.
     */
    public boolean isReviewReject() {
        return reviewReject;
    }
}
