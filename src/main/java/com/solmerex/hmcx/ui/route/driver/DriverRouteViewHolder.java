/*
 * A list row that shows one DingDan order. The row holds the customer's avatar and name, the order
 * number, the start time with the people count, the status, the route endpoints and the amount.
 * onBindData reads nested account and logistics data, so both must be non-null for every item, or
 * binding throws. Text comes from string resources formatted with the item's values.
 */
package com.solmerex.hmcx.ui.route.driver;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.ui.base.BaseViewHolder;
import com.solmerex.hmcx.util.DateUtil;

public class DriverRouteViewHolder extends BaseViewHolder<DingDan> {

    @BindView(R.id.dingdan_detail_customer_head)
    SimpleDraweeView mDingdanDetailCustomerHead;
    @BindView(R.id.dingdan_detail_customer_name)
    TextView mDingdanDetailCustomerName;
    @BindView(R.id.dingdan_detail_status)
    TextView mDingdanDetailStatus;
    @BindView(R.id.dingdan_detail_num)
    TextView mDingdanDetailNum;
    @BindView(R.id.dingdan_detail_date_people_count)
    TextView mDingdanDetailDatePeopleCount;
    @BindView(R.id.dingdan_detail_route_from)
    TextView mDingdanDetailRouteFrom;
    @BindView(R.id.dingdan_detail_route_target)
    TextView mDingdanDetailRouteTarget;
    @BindView(R.id.dingdan_detail_money)
    TextView mDingdanDetailMoney;
    @BindView(R.id.dingdan_detail_route)
    LinearLayout mDingdanDetailRoute;

    @Override
    protected int getViewHolderLayout() {
        return R.layout.viewholder_driver_route_item;
    }

    @Override
    protected void onBindData(DingDan data) {
        // The base binding runs first, then the fields are filled in.
        super.onBindData(data);

        // The avatar is requested at 100 by 100 from the account's head image.
        ApiUtil.setImageUrl(mDingdanDetailCustomerHead, data.getAccount().getHeadImage(), 100, 100);
        mDingdanDetailCustomerName.setText(data.getRealName());
        mDingdanDetailNum.setText(getContext().getString(R.string.route_item_title, data.getBillNo()));
        // The start time is formatted with DateUtil.MM_DD_HH_MM and combined with the people count
        // through the time_people_count string.
        mDingdanDetailDatePeopleCount.setText(getContext().getString(R.string.time_people_count,
                DateUtil.getDate(data.getLogistBill().getStartTime(), DateUtil.MM_DD_HH_MM), data.getPeopelNum()));
        mDingdanDetailStatus.setText(data.getStatusStringRes());
        mDingdanDetailRouteFrom.setText(data.getLogistBill().getRouteFrom());
        mDingdanDetailRouteTarget.setText(data.getLogistBill().getRouteTarget());
        // The amount is shown by string concatenation with the 元 suffix, so an amount of 25
        // displays as "25元".
        mDingdanDetailMoney.setText(data.getAmount() + "元");
    }
}
