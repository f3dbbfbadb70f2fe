/*
 * Fills one row of the contact list with the avatar (loaded at 100 by 100 through ApiUtil), name,
 * one-based row number, car plate and masked phone number. The phone text is hidden for the
 * logged-in driver read from SettingUtil, and the call button dials the number that getPhone
 * returns.
 */
package com.solmerex.hmcx.ui.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.model.Driver;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.base.BaseViewHolder;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;

public class ContactViewHolder extends BaseViewHolder<Driver> {

    @BindView(R.id.head)
    SimpleDraweeView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.call)
    ImageView mCall;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.chepai)
    TextView mChepai;

    @Override
    protected int getViewHolderLayout() {
        return R.layout.viewholder_contact_item;
    }

    @Override
    protected void onBindData(Driver data) {
        super.onBindData(data);
        DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
        // INVISIBLE rather than GONE keeps the row layout the same for the logged-in driver's own
        // entry, even though setPhone below still fills the text.
        mPhone.setVisibility(data.getId()==info.getDriver().getId()?View.INVISIBLE:View.VISIBLE);
        // Addition runs left to right, so position 0 becomes 1 and then "1".
        mNumber.setText(getPosition() + 1 + "");
        mName.setText(data.getRealName());
        ApiUtil.setImageUrl(mHead, data.getRealHeadImage(), 100, 100);
        setPhone(data.getRealPhone());
        mChepai.setText(getContext().getString(R.string.contact_chepai, data.getCarNo()));
    }


    // Shows the phone number masked in the middle; disables calling when it is not an 11-digit number
    private void setPhone(String phone) {
        if (phone != null && phone.length() == 11) {
            // For 12345678901 this shows (123****8901): the first three and the last four digits.
            mPhone.setText(String.format("(%s****%s)", phone.substring(0, 3), phone.substring(7)));
            mCall.setEnabled(true);
        } else {
            mPhone.setText("");
            mCall.setEnabled(false);
        }
    }

    @OnClick(R.id.call)
    public void onViewClicked() {
        Utils.call(getContext(), getData().getPhone());
    }
}
