/*
 * Wraps recommended drivers; getList returns the held list, not a copy.
 */
package com.solmerex.hmcx.model;

import java.util.List;

public class TuiJianRenList {
    private List<TuiJianRen> list;

    public List<TuiJianRen> getList() {
        return list;
    }
}
