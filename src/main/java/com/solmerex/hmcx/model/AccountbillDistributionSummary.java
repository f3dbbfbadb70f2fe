package com.solmerex.hmcx.model;

import java.io.Serializable;

/**
 * Part of the driver record; the app reads nothing from it.
 */
public class AccountbillDistributionSummary implements Serializable {
}
