/*
 * Only a getter exposes the balance, so it keeps the value it was built with, 0 by default.
 */
package com.solmerex.hmcx.model;

import java.io.Serializable;

/**
 * The driver's account balance.
 */
public class AccountbillSummary implements Serializable {
    private double summary;

    public double getSummary() {
        return summary;
    }
}
