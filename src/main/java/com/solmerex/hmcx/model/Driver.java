/*
 * Holds one driver's profile as plain fields with getters and setters: identity, vehicle and
 * licence cards, bank details, seats, review state, scores, referral codes and money. Being
 * Serializable, it can be written out with Java serialization along with its nested summary
 * objects. The three getReal methods build display values from the nested account rather than from
 * the driver's own fields, so they need account to be set.
 */
package com.solmerex.hmcx.model;

import android.text.TextUtils;

import java.io.Serializable;

public class Driver implements Serializable {
    private int id;
    private int accountId;
    /**
     * Separate from the nested account's nickname; getRealName reads the account, not this field.
     */
    private String nicename;
    /**
     * Likewise, getRealHeadImage reads the account's head image, not this field.
     */
    private String headImage;
    private String truename;
    private String idNo;
    private String idImage;
    private String carNo;
    private String carBrand;
    private String carStyle;
    private String carColor;
    private String carImage;
    private String driverCardNo;
    private String driverCardCreateDate;
    private String driverCardImage;
    private String carCardNo;
    private String carCardOwner;
    private String carCardCreateDate;
    private String carCardImage;
    private String bankAccount;
    private String bankName;
    private String bankTruename;
    private String bankCardImage;
    private long createTime;
    private String lastToken;
    private int chairNum;
    private int allocedChairNum;
    private int routeGroup;
    private String route;
    private int index;
    /**
     * getRealPhone does not read this field; it reads the account's phone and login account
     * instead.
     */
    private String phone;
    private boolean reviewed;
    private boolean reviewReject;
    private int reviewTime;
    private int reviewAdminId;
    private String rejectContent;
    private boolean driverCardReject;
    private boolean carCardreject;
    private boolean submitReview;
    private long submitReviewTime;
    private boolean valid;
    private String linkman;
    private float score;
    private float evaluateScore;
    private float platformScore;
    private String shareCode;
    private int shareParentId;
    private String shareParentCode;
    private double balance;
    private double bond;
    /**
     * The nested account that getRealName, getRealPhone and getRealHeadImage dereference; while it
     * is null those methods throw NullPointerException.
     */
    private Account account;
    private AccountbillSummary accountbillSummary;
    private AccountbillDistributionSummary accountbillDistributionSummary;
    private EvaluateSummary evaluateSummary;

    /**
     * Leaves every field at its Java default: 0, false, 0.0 or null.
     */
    public Driver() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdImage() {
        return idImage;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarStyle() {
        return carStyle;
    }

    public void setCarStyle(String carStyle) {
        this.carStyle = carStyle;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarImage() {
        return carImage;
    }

    public void setCarImage(String carImage) {
        this.carImage = carImage;
    }

    public String getDriverCardNo() {
        return driverCardNo;
    }

    public void setDriverCardNo(String driverCardNo) {
        this.driverCardNo = driverCardNo;
    }

    public String getDriverCardCreateDate() {
        return driverCardCreateDate;
    }

    public void setDriverCardCreateDate(String driverCardCreateDate) {
        this.driverCardCreateDate = driverCardCreateDate;
    }

    public String getDriverCardImage() {
        return driverCardImage;
    }

    public void setDriverCardImage(String driverCardImage) {
        this.driverCardImage = driverCardImage;
    }

    public String getCarCardNo() {
        return carCardNo;
    }

    public void setCarCardNo(String carCardNo) {
        this.carCardNo = carCardNo;
    }

    public String getCarCardOwner() {
        return carCardOwner;
    }

    public void setCarCardOwner(String carCardOwner) {
        this.carCardOwner = carCardOwner;
    }

    public String getCarCardCreateDate() {
        return carCardCreateDate;
    }

    public void setCarCardCreateDate(String carCardCreateDate) {
        this.carCardCreateDate = carCardCreateDate;
    }

    public String getCarCardImage() {
        return carCardImage;
    }

    public void setCarCardImage(String carCardImage) {
        this.carCardImage = carCardImage;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankTruename() {
        return bankTruename;
    }

    public void setBankTruename(String bankTruename) {
        this.bankTruename = bankTruename;
    }

    public String getBankCardImage() {
        return bankCardImage;
    }

    public void setBankCardImage(String bankCardImage) {
        this.bankCardImage = bankCardImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLastToken() {
        return lastToken;
    }

    public void setLastToken(String lastToken) {
        this.lastToken = lastToken;
    }

    public int getChairNum() {
        return chairNum;
    }

    public void setChairNum(int chairNum) {
        this.chairNum = chairNum;
    }

    public int getAllocedChairNum() {
        return allocedChairNum;
    }

    public void setAllocedChairNum(int allocedChairNum) {
        this.allocedChairNum = allocedChairNum;
    }

    public int getRouteGroup() {
        return routeGroup;
    }

    public void setRouteGroup(int routeGroup) {
        this.routeGroup = routeGroup;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    public boolean isReviewReject() {
        return reviewReject;
    }

    public void setReviewReject(boolean reviewReject) {
        this.reviewReject = reviewReject;
    }

    public int getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(int reviewTime) {
        this.reviewTime = reviewTime;
    }

    public int getReviewAdminId() {
        return reviewAdminId;
    }

    public void setReviewAdminId(int reviewAdminId) {
        this.reviewAdminId = reviewAdminId;
    }

    public String getRejectContent() {
        return rejectContent;
    }

    public void setRejectContent(String rejectContent) {
        this.rejectContent = rejectContent;
    }

    public boolean isDriverCardReject() {
        return driverCardReject;
    }

    public void setDriverCardReject(boolean driverCardReject) {
        this.driverCardReject = driverCardReject;
    }

    /**
     * Keeps the lower-case r of its field, so bean-style tools see the property as carCardreject.
     */
    public boolean isCarCardreject() {
        return carCardreject;
    }

    public void setCarCardreject(boolean carCardreject) {
        this.carCardreject = carCardreject;
    }

    public boolean isSubmitReview() {
        return submitReview;
    }

    public void setSubmitReview(boolean submitReview) {
        this.submitReview = submitReview;
    }

    public long getSubmitReviewTime() {
        return submitReviewTime;
    }

    public void setSubmitReviewTime(long submitReviewTime) {
        this.submitReviewTime = submitReviewTime;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(float evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public float getPlatformScore() {
        return platformScore;
    }

    public void setPlatformScore(float platformScore) {
        this.platformScore = platformScore;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public int getShareParentId() {
        return shareParentId;
    }

    public void setShareParentId(int shareParentId) {
        this.shareParentId = shareParentId;
    }

    public String getShareParentCode() {
        return shareParentCode;
    }

    public void setShareParentCode(String shareParentCode) {
        this.shareParentCode = shareParentCode;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getBond() {
        return bond;
    }

    public void setBond(double bond) {
        this.bond = bond;
    }

    public Account getAccount() {
        return account;
    }

    /**
     * Stores the given object itself, not a copy, so later changes to it show through getAccount
     * and the getReal methods.
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    public AccountbillSummary getAccountbillSummary() {
        return accountbillSummary;
    }

    public void setAccountbillSummary(AccountbillSummary accountbillSummary) {
        this.accountbillSummary = accountbillSummary;
    }

    public AccountbillDistributionSummary getAccountbillDistributionSummary() {
        return accountbillDistributionSummary;
    }

    public void setAccountbillDistributionSummary(AccountbillDistributionSummary accountbillDistributionSummary) {
        this.accountbillDistributionSummary = accountbillDistributionSummary;
    }

    public EvaluateSummary getEvaluateSummary() {
        return evaluateSummary;
    }

    public void setEvaluateSummary(EvaluateSummary evaluateSummary) {
        this.evaluateSummary = evaluateSummary;
    }

    /**
     * Prefers the account's nickname and falls back to its true name when the nickname is null or
     * empty; for example nickname "" and true name "T" gives "T". The true name is returned
     * without any check, so the result can still be empty or null.
     */
    public String getRealName() {
        String realName = account.getNicename();
        if (TextUtils.isEmpty(realName)) {
            realName = account.getTruename();
        }
        return realName;
    }

    /**
     * Uses the account phone, or its login account when the phone is null or empty; a null phone
     * with login account "abc" returns "abc". The fallback is not checked, so it can itself be
     * empty or null.
     */
    public String getRealPhone() {
        String phone = account.getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = account.getLoginAccount();
        }

        return phone;
    }

    /**
     * Returns the account's head image directly, with no fallback to this driver's own headImage
     * field.
     */
    public String getRealHeadImage() {
        return account.getHeadImage();
    }

}
