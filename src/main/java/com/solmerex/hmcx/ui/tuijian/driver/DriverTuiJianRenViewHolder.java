/*
 * Row holder for one recommended person. It shows the avatar at 100x100, a masked phone number,
 * the registration time and how many people this person has recommended in turn. Tapping the call
 * icon dials the full number.
 */
package com.solmerex.hmcx.ui.tuijian.driver;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.model.TuiJianRen;
import com.solmerex.hmcx.ui.base.BaseViewHolder;
import com.solmerex.hmcx.util.DateUtil;
import com.solmerex.hmcx.util.Utils;

public class DriverTuiJianRenViewHolder extends BaseViewHolder<TuiJianRen> {
    @BindView(R.id.driver_tuijian_person_head)
    SimpleDraweeView mHead;
    @BindView(R.id.driver_tuijian_call)
    ImageView mCall;
    @BindView(R.id.driver_tuijian_time)
    TextView mTime;
    @BindView(R.id.driver_tuijian_person_phone)
    TextView mPhone;
    @BindView(R.id.driver_tuijian_person_count)
    TextView mCount;

    @Override
    protected int getViewHolderLayout() {
        return R.layout.viewholder_driver_tuijian_ren;
    }

    @Override
    protected void onBindData(TuiJianRen tuiJianRen) {
        super.onBindData(tuiJianRen);
        ApiUtil.setImageUrl(mHead, tuiJianRen.getAccount().getHeadImage(), 100, 100);
        setPhone(tuiJianRen.getPhone());
        setDate(tuiJianRen.getCreateTime());
        //设置推荐人数
        mCount.setText(String.format("推荐好友：%d人", tuiJianRen.getShareChildPeoples()));
    }

    private void setDate(long createTime) {
        // createTime goes to DateUtil with a pattern that puts a label before the month, day and
        // hour:minute fields.
        mTime.setText(DateUtil.getDate(createTime, "注册时间：MM月dd日 HH:mm"));
    }

    private void setPhone(String phoneNum) {
        // Only 11-character numbers are masked, keeping the first three and the last four
        // characters; for example "12345678901" becomes "123****8901". Any other value, including
        // null or empty, clears the field.
        if(!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11){
            mPhone.setText(String.format("%s****%s", phoneNum.substring(0, 3), phoneNum.substring(7)));
        }else {
            mPhone.setText("");
        }
    }

    @OnClick(R.id.driver_tuijian_call)
    public void onViewClicked() {
        // Uses getData().getPhone(), the full number, not the masked text shown in mPhone.
        Utils.call(getContext(), getData().getPhone());
    }
}
