/*
 * Renders one HomeMenuItem as a row in the drawer list. It inflates the nav menu item layout and,
 * when data is bound, sets the icon and label from the item's resource IDs.
 */
package com.solmerex.hmcx.ui.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseViewHolder;

public class NavMenuItemViewHolder extends BaseViewHolder<HomeMenuItem> {

    @BindView(R.id.image)
    ImageView mIcon;

    @BindView(R.id.text)
    TextView mText;

    @Override
    protected void onBindData(HomeMenuItem data) {
        super.onBindData(data);
        mIcon.setImageResource(data.icon);
        // setText receives an int, so TextView treats it as a string resource ID and shows the
        // label for the device's locale.
        mText.setText(data.text);
    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.viewholder_home_nav_menu_item;
    }

}
