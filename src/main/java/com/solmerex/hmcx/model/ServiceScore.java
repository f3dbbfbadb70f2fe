package com.solmerex.hmcx.model;

/**
 * One service score entry (evaluation, complaint, penalty, reward) and its points.
 */
public class ServiceScore {
    private int id;
    private int type;
    private String content;
    /**
     * A float, so fractional points are kept, to about 7 significant digits.
     */
    private float score;
    private long createTime;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public float getScore() {
        return score;
    }

    public long getCreateTime() {
        return createTime;
    }
}
