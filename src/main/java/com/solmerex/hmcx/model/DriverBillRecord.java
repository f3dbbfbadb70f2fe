/*
 * Bill entry with getters only. No setter or constructor changes it, so each field keeps the value
 * it was filled with, or zero or null if it was never filled.
 */
package com.solmerex.hmcx.model;

/**
 * One entry of the driver's bills.
 */
public class DriverBillRecord {
    private int id;
    private int type;
    private String title;
    private double money;
    private long createTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public double getMoney() {
        return money;
    }

    public long getCreateTime() {
        return createTime;
    }
}
