package com.solmerex.hmcx.model;

/**
 * A driver someone recommended: when they registered and how many they recommended in turn.
 */
public class TuiJianRen {
    private int id;
    private String phone;
    private long createTime;
    private int shareChildPeoples;
    /**
     * A nested object, null when the JSON carries no account.
     */
    private Account account;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getShareChildPeoples() {
        return shareChildPeoples;
    }

    public Account getAccount() {
        return account;
    }
}
