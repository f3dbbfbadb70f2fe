/*
 * Wraps an inflated ic_map_driver_customer layout whose head image can be loaded from a URL;
 * callers take the root through getView to place it on screen.
 */
package com.solmerex.hmcx.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;

public class MapCustomerIcon {

    @BindView(R.id.map_customer_head)
    SimpleDraweeView mHead;

    private Context mContext;
    private View mView;

    public MapCustomerIcon(Context context) {
        this.mContext = context;
        // Inflated with no parent and not attached, so the view stands alone until a caller adds
        // or renders it.
        mView = LayoutInflater.from(context).inflate(R.layout.ic_map_driver_customer, null, false);
        ButterKnife.bind(this, mView);
    }

    public void setHeadUrl(String url) {
        // The URL is loaded into the head image through ApiUtil, using the same fixed arguments
        // 100 and 100 as the other map icon classes.
        ApiUtil.setImageUrl(mHead, url, 100, 100);
    }

    public View getView() {
        return mView;
    }

}
