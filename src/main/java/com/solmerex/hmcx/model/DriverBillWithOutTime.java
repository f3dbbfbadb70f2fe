package com.solmerex.hmcx.model;

/**
 * Bill history request with no time range: only the bill type, 0 for all.
 */
public class DriverBillWithOutTime {
    /**
     * Defaults to 0, so a request that never sets the type asks for every type.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
