/*
 * Builds a fresh drawer menu list on each call, in display order, with entries that depend on
 * whether AppConfig.isDriverClient() is true.
 */
package com.solmerex.hmcx.ui.home;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.authen.driver.result.DriverResultActivity;
import com.solmerex.hmcx.ui.contact.ContactActivity;
import com.solmerex.hmcx.ui.leave.AskLeaveActivity;
import com.solmerex.hmcx.ui.route.RouteActivity;
import com.solmerex.hmcx.ui.service.driver.score.DriverServiceScoreActivity;
import com.solmerex.hmcx.ui.setting.SettingActivity;
import com.solmerex.hmcx.ui.share.ShareActivity;
import com.solmerex.hmcx.ui.wallet.WalletActivity;
import com.solmerex.hmcx.ui.wallet.driver.DriverWalletActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuList {

    /**
     * Both builds get route, leave, wallet, share and settings entries. The wallet entry targets
     * DriverWalletActivity for drivers and WalletActivity for customers. Drivers also get
     * service-score and verification entries after the wallet, plus a contact entry before
     * settings. That gives eight entries for drivers and five for customers.
     */
    public static List<HomeMenuItem> getMenuItem() {
        List<HomeMenuItem> list = new ArrayList<>();
        list.add(new HomeMenuItem(R.string.home_menu_nav_xch, R.drawable.ic_home_nav_xch, RouteActivity.class));
        // The leave entry reuses the route icon.
        list.add(new HomeMenuItem(R.string.home_menu_nav_leave, R.drawable.ic_home_nav_xch, AskLeaveActivity.class));
        if (AppConfig.isDriverClient()) {
            list.add(new HomeMenuItem(R.string.home_menu_nav_wallet, R.drawable.ic_home_nav_wallet, DriverWalletActivity.class));
        } else {
            list.add(new HomeMenuItem(R.string.home_menu_nav_wallet, R.drawable.ic_home_nav_wallet, WalletActivity.class));
        }

        if (AppConfig.isDriverClient()) {
            list.add(new HomeMenuItem(R.string.home_menu_nav_fupj, R.drawable.ic_home_nav_fwpj, DriverServiceScoreActivity.class));
            // HomeActivity gates taps on this entry behind real-name and driving-license
            // verification.
            list.add(new HomeMenuItem(R.string.home_menu_nav_sjrz, R.drawable.ic_home_nav_sjrz, DriverResultActivity.class));
        }
        list.add(new HomeMenuItem(R.string.home_menu_nav_tjyj, R.drawable.ic_home_nav_tjyj, ShareActivity.class));
        if (AppConfig.isDriverClient()) {
            list.add(new HomeMenuItem(R.string.home_menu_nav_txl, R.drawable.ic_home_nav_txl, ContactActivity.class));
        }
        list.add(new HomeMenuItem(R.string.home_menu_nav_setting, R.drawable.ic_home_nav_setting, SettingActivity.class));
        return list;
    }

}
