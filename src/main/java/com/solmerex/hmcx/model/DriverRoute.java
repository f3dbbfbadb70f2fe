package com.solmerex.hmcx.model;

import java.util.List;

/**
 * One page of the driver's order history.
 */
public class DriverRoute {
    private List<DingDan> list;
    /**
     * True when the server has another page after this one.
     */
    private boolean more;

    public List<DingDan> getList() {
        return list;
    }

    public boolean isMore() {
        return more;
    }
}
