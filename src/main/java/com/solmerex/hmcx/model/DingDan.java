/*
 * Holds one order: its numbers, state, people count, amount, payment flag, the customer's Account
 * and a nested LogistBill with the trip's places, time and route. The helpers choose what to
 * display. getRealName and getRealPhone fall back to a second account field when the first is
 * empty, and getStatusStringRes maps the state to a label resource. The order, its account and its
 * bill are all Serializable, so the whole object can be passed wherever a Serializable is
 * required.
 */
package com.solmerex.hmcx.model;

import android.text.TextUtils;

import com.solmerex.hmcx.R;

import java.io.Serializable;

/**
 * A customer's order given to the driver. State: 1 new, 2 customer contacted, 3 customer picked up,
 * 4 done, 5 cancelled.
 */
public class DingDan implements Serializable {
    /**
     * Gson fills these by field name from the reply's data, so names such as peopelNum must stay
     * as spelled to keep being filled.
     */
    private int id;
    private String billNo;
    private String clientNo;
    /**
     * The only field with a setter; every other field keeps the value it was parsed with.
     */
    private int state;
    private int peopelNum;
    private float amount;
    private boolean payed;
    private Account account;
    private LogistBill logistBill;

    public int getId() {
        return id;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getClientNo() {
        return clientNo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPeopelNum() {
        return peopelNum;
    }

    public float getAmount() {
        return amount;
    }

    public boolean isPayed() {
        return payed;
    }

    /**
     * The customer's account.
     */
    public Account getAccount() {
        return account;
    }

    public LogistBill getLogistBill() {
        return logistBill;
    }

    /**
     * The customer's nickname, or the true name when there is none.
     */
    public String getRealName() {
        // Null and "" both count as no nickname. Example: nicename "" and truename "T" gives "T";
        // when both are empty, the empty truename is returned.
        return TextUtils.isEmpty(account.getNicename()) ? account.getTruename() : account.getNicename();
    }

    /**
     * The customer's phone, or the login account when there is none.
     */
    public String getRealPhone() {
        // Example: phone null and loginAccount "a1" gives "a1"; a non-empty phone always wins.
        return TextUtils.isEmpty(account.getPhone()) ? account.getLoginAccount() : account.getPhone();
    }

    public int getStatusStringRes() {
        switch (state) {
            case 1:
                return R.string.dingdan_state_new;
            case 2:
                return R.string.dingdan_state_linked;
            case 3:
                return R.string.dingdan_state_get_in;
            case 4:
                return R.string.dingdan_state_done;
            default:
                // Every state other than 1 to 4 lands here, 5 and 0 included, so state 7 also
                // shows the cancelled label.
                return R.string.dingdan_state_cancel;
        }
    }

    /**
     * The trip: start and target places, start time, route names and the customer's remark.
     */
    public static class LogistBill implements Serializable {
        private String startAddress;
        /**
         * DriverCustomerLocation places the customer's marker at this start point, where the
         * customer waits to be picked up.
         */
        private double startLat;
        private double startLng;
        private String startArea;
        private String targetAddress;
        private double targetLat;
        private double targetLng;
        private String targetArea;
        private long startTime;
        private String routeFrom;
        private String routeTarget;
        private String remark;

        public String getStartAddress() {
            return startAddress;
        }

        public double getStartLat() {
            return startLat;
        }

        public double getStartLng() {
            return startLng;
        }

        public String getStartArea() {
            return startArea;
        }

        public String getTargetAddress() {
            return targetAddress;
        }

        public double getTargetLat() {
            return targetLat;
        }

        public double getTargetLng() {
            return targetLng;
        }

        public String getTargetArea() {
            return targetArea;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getRouteFrom() {
            return routeFrom;
        }

        public String getRouteTarget() {
            return routeTarget;
        }

        public String getRemark() {
            return remark;
        }
    }
}
