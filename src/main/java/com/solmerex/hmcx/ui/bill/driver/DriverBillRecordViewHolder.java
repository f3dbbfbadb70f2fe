/*
 * Shows one driver bill record in a list row: the record's title, its amount as text, and its
 * creation time formatted by DateUtil with the MM_M_DD_D_HH_MM pattern.
 */
package com.solmerex.hmcx.ui.bill.driver;

import android.widget.TextView;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.DriverBillRecord;
import com.solmerex.hmcx.ui.base.BaseViewHolder;
import com.solmerex.hmcx.util.DateUtil;

public class DriverBillRecordViewHolder extends BaseViewHolder<DriverBillRecord> {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.record_time)
    TextView mRecordTime;

    @Override
    protected int getViewHolderLayout() {
        return R.layout.viewholder_driver_bill_record_item;
    }

    @Override
    protected void onBindData(DriverBillRecord data) {
        super.onBindData(data);
        // Each bind sets all three views, so a reused row never keeps text from an earlier record.
        mTitle.setText(data.getTitle());
        // Appending an empty string turns the amount into text.
        mMoney.setText(data.getMoney() + "");
        mRecordTime.setText(DateUtil.getDate(data.getCreateTime(),DateUtil.MM_M_DD_D_HH_MM));
    }
}
