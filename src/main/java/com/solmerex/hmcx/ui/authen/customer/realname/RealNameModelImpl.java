/*
 * Model implementation named by the real-name fragment's @MvpBinder; it adds no members.
 */
package com.solmerex.hmcx.ui.authen.customer.realname;

public class RealNameModelImpl implements RealNameModel {
}
