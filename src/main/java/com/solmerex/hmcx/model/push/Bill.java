package com.solmerex.hmcx.model.push;

/**
 * Order push: the id of the order to fetch.
 */
public class Bill {
    /**
     * Stays 0 if the push JSON carries no billid.
     */
    private int billid;

    public int getBillid() {
        return billid;
    }
}
