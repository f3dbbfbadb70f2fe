/*
 * A page of score entries. The more flag tells whether another page follows, and getList returns
 * the held list.
 */
package com.solmerex.hmcx.model;

import java.util.List;

/**
 * One page of service scores.
 */
public class ServiceScoreData {
    private List<ServiceScore> list;
    private boolean more;

    public List<ServiceScore> getList() {
        return list;
    }

    public boolean isMore() {
        return more;
    }
}
