/*
 * Wraps bill entries; getList returns the held list, not a copy.
 */
package com.solmerex.hmcx.model;

import java.util.List;

public class DriverBillRecordList {
    private List<DriverBillRecord> list;

    public List<DriverBillRecord> getList() {
        return list;
    }
}
