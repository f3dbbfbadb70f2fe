/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern, returning an empty string when
 * formatting throws; main prints the current time both raw and formatted.
 */
package com.solmerex.hmcx.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static final String MM_DD_HH_MM = "MM-dd HH:mm";
    public static final String MM_M_DD_D_HH_MM = "MM月dd日 HH:mm";

    /**
     * A new formatter is made per call, and any exception, such as from a bad pattern, leaves the
     * result as "".
     */
    public static String getDate(long time, String pattern) {
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            result = sdf.format(new Date(time));
        } catch (Exception e) {

        }
        return result;
    }

    public static void main(String[] args) {

        Date now = new Date();
        System.out.println(now.getTime());
        System.out.println(getDate(now.getTime(), MM_DD_HH_MM));
    }
}
