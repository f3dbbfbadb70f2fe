package com.solmerex.hmcx;

/**
 * Build-wide settings: this build is the driver client, and every server address derives from the
 * one server setting below.
 */
public class AppConfig {
    /**
     * The server's address, "http://127.0.0.1:8089" unless the system property "hmcx.server" names
     * another one on this machine.
     */
    public static final String SERVER = System.getProperty("hmcx.server", "http://127.0.0.1:8089");

    public static final String DOCUMENT_DRIVER_RULE = SERVER + "/document/driver_rule.html";
    public static final String DOCUMENT_CUSTOMER_RULE = SERVER + "/document/customer_rule.html";
    public static final String DOCUMENT_CLAUSE = SERVER + "/document/clause.html";
    public static final String DOCUMENT_ABOUT = SERVER + "/document/about.html";
    public static final String DOCUMENT_USER_REGISTER_PROTOCOL = SERVER + "/document/register_protocol.html";
    public static final String DOCUMENT_USER_LOGIN_PROTOCOL = SERVER + "/document/login_protocol.html";
    public static final String DOCUMENT_STAR_RULE = SERVER + "/document/star_rule.html";

    /**
     * Static, so it is false until setIsAppRunning(true) is first called, and it is lost with the
     * process.
     */
    private static boolean sIsAppRunning;

    /**
     * Always true in this build.
     */
    public static boolean isDriverClient() {
        return true;
    }

    /**
     * True while the home screen is started, i.e. the app is in the foreground.
     */
    public static boolean isAppRunning() {
        return sIsAppRunning;
    }

    public static void setIsAppRunning(boolean isAppRunning) {
        sIsAppRunning = isAppRunning;
    }
}
