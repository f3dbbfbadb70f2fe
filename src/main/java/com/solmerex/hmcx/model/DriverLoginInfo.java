package com.solmerex.hmcx.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * What login and account refreshes return, stored with SettingUtil: the account, the driver record
 * and the driver's status (0 not submitted, 1 waiting for review, 2 rejected, 3 passed).
 */
public class DriverLoginInfo implements Serializable {
    private Account account;
    private Driver driver;
    private int status;

    public Account getAccount() {
        return account;
    }

    public Driver getDriver() {
        return driver;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The reason of a rejected review.
     */
    public String getRejectContent() {
        // Reads through the driver record, so a null driver throws here.
        return driver.getRejectContent();
    }

    /**
     * No ID number yet, so the real-name screen adds rather than updates.
     */
    public boolean isFirstRealName() {
        // TextUtils.isEmpty treats null and "" alike, so both count as a first entry.
        return TextUtils.isEmpty(account.getIdNo());
    }

    /**
     * Before the first submit, or after a review that rejected the real-name part.
     */
    public boolean isRealNameEditable() {
        // && binds tighter than ||, so this reads status == 0 || (status == 2 && rejected). For
        // example, status 2 with no real-name rejection gives false.
        return status == 0 || status == 2 && account.isReviewReject();
    }

    /**
     * No plate yet, so the driving licence screen adds rather than updates.
     */
    public boolean isFirstDriverLicense() {
        return TextUtils.isEmpty(driver.getCarNo());
    }

    /**
     * Before the first submit, or after a review that rejected the licence part.
     */
    public boolean isDriverLicenseEditable() {
        // Same precedence as isRealNameEditable: status 2 only counts when the driver part itself
        // was rejected.
        return status == 0 || status == 2 && driver.isReviewReject();
    }
}
