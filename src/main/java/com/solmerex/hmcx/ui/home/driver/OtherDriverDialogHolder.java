/*
 * Shows another driver's card in a dialog with avatar, name, car description and a call button.
 * setOtherDriver must run before the view is created, because onViewCreated reads the driver right
 * away to fill the views. The call button dials that driver's phone and the close button cancels
 * the dialog.
 */
package com.solmerex.hmcx.ui.home.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.model.OtherDriver;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;
import com.solmerex.hmcx.util.Utils;

public class OtherDriverDialogHolder extends BaseDialogViewHolder {
    @BindView(R.id.cancel)
    ImageView mCancel;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.car_info)
    TextView mCarInfo;
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.call)
    TextView mCall;
    @BindView(R.id.head)
    SimpleDraweeView mHead;

    private OtherDriver mOtherDriver;

    public OtherDriverDialogHolder() {
        super(R.layout.dialog_other_driver);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // The avatar URL is requested at 100 by 100.
        ApiUtil.setImageUrl(mHead, mOtherDriver.getHeadImage(), 100, 100);
        mName.setText(mOtherDriver.getTruename());
        // Color and brand are joined without a space, then the plate after one space: color "A",
        // brand "B", plate "C" gives "AB C".
        mCarInfo.setText(mOtherDriver.getCarColor() + mOtherDriver.getCarBrand() + " " + mOtherDriver.getCarNo());
    }

    public void setOtherDriver(OtherDriver otherDriver) {
        mOtherDriver = otherDriver;
    }

    @OnClick({R.id.call, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call:
                // Dials the phone of the driver passed to setOtherDriver.
                Utils.call(getContext(), mOtherDriver.getPhone());
                break;
            case R.id.cancel:
                cancel();
                break;
        }
    }
}
