/*
 * Wraps an inflated ic_map_driver_self layout with a head image and a car image, mirroring
 * MapDriverIcon but with its own layout and view ids; only the head image is set through a method.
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

public class MapDriverSelfIcon {
    @BindView(R.id.map_self_driver_head)
    SimpleDraweeView mHead;
    @BindView(R.id.map_self_driver_car)
    ImageView mCar;

    private Context mContext;
    private View mView;

    public MapDriverSelfIcon(Context context) {
        this.mContext = context;
        // Inflated without a parent, so the root stays detached until a caller adds or renders the
        // view returned by getView.
        mView = LayoutInflater.from(context).inflate(R.layout.ic_map_driver_self, null, false);
        ButterKnife.bind(this, mView);
    }

    /**
     * The head image is loaded through ApiUtil with the same arguments 100 and 100 as the other
     * icons; the car image keeps its layout content.
     */
    public void setHeadUrl(String url) {
        ApiUtil.setImageUrl(mHead, url, 100, 100);
    }


    public View getView() {
        return mView;
    }

}
