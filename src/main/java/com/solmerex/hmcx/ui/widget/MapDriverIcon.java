/*
 * Wraps an inflated ic_map_other_driver layout with a head image and a car image. Only the head
 * image gets a setter; the car image keeps its layout content unless code in this package changes
 * the field directly.
 */
package com.solmerex.hmcx.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;

public class MapDriverIcon {
    @BindView(R.id.map_other_driver_head)
    SimpleDraweeView mHead;
    @BindView(R.id.map_other_driver_car)
    ImageView mCar;

    private Context mContext;
    private View mView;

    public MapDriverIcon(Context context) {
        this.mContext = context;
        // Inflated detached from any parent, so getView hands back a standalone view.
        mView = LayoutInflater.from(context).inflate(R.layout.ic_map_other_driver, null, false);
        ButterKnife.bind(this, mView);
    }

    /**
     * The URL goes to the head image through ApiUtil with the fixed arguments 100 and 100; the car
     * image is left untouched.
     */
    public void setHeadUrl(String url) {
        ApiUtil.setImageUrl(mHead, url, 100, 100);
    }

    public View getView() {
        return mView;
    }
}
