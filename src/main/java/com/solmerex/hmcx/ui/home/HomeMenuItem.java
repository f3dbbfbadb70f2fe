/*
 * Holds one drawer entry: a string resource for the label, a drawable resource for the icon, and
 * the activity class a tap starts (HomeActivity starts nothing when it is null).
 */
package com.solmerex.hmcx.ui.home;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class HomeMenuItem {
    @StringRes
    int text;
    @DrawableRes
    int icon;

    Class<? extends Activity> target;

    public HomeMenuItem(@StringRes int text, @DrawableRes int icon, Class<? extends Activity> target) {
        this.text = text;
        this.icon = icon;
        this.target = target;
    }
}
