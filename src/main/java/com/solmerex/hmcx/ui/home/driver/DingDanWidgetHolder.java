/*
 * Detail panel for one order on the driver screen. bindData stores the order, then fills in the
 * avatar, remark, name, start time with passenger count, fare, route ends and payment label. The
 * order state decides which controls show. State 1 shows the call progress bar and a disabled
 * pick-up button, and state 2 enables that button. State 3 hides it and shows the payment status
 * and a finish button instead. Call, navigate, pick-up and finish clicks all go to a single
 * EventListener, and checking the route checkbox hides the route section.
 */
package com.solmerex.hmcx.ui.home.driver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.util.DateUtil;
import com.solmerex.hmcx.widget.BaseWidgetHolder;

public class DingDanWidgetHolder extends BaseWidgetHolder {

    @BindView(R.id.dingdan_detail_route_switch)
    CheckBox mSwitch;

    @BindView(R.id.dingdan_detail_customer_head)
    SimpleDraweeView mHead;

    @BindView(R.id.dingdan_detail_customer_name)
    TextView mName;

    @BindView(R.id.dingdan_detail_customer_time)
    TextView mTime;

    @BindView(R.id.dingdan_detail_customer_beizu)
    TextView mBeiZhu;

    @BindView(R.id.dingdan_detail_call)
    View mCall;

    @BindView(R.id.dingdan_detail_call_bg)
    ProgressBar mCallBg;

    @BindView(R.id.dingdan_detail_route)
    View mRoute;

    @BindView(R.id.dingdan_detail_route_from)
    TextView mRouteFrom;

    @BindView(R.id.dingdan_detail_route_target)
    TextView mRouteTarget;

    @BindView(R.id.dingdan_detail_money)
    TextView mRouteMoney;

    @BindView(R.id.dingdan_detail_jiedaochengke)
    View mJieDaoChengKe;

    @BindView(R.id.dingdan_detail_pay_status)
    TextView mPayStatus;

    @BindView(R.id.dingdan_detail_commit)
    View mCommit;

    /**
     * Optional; while it is null, clicks on the action buttons are ignored.
     */
    private EventListener mListener;
    /**
     * The last order passed to bindData, returned by getData.
     */
    private DingDan mDingDan;

    public DingDanWidgetHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box hides the route block with GONE, so it takes up no space;
                // unchecking shows it again.
                mRoute.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void bindData(DingDan data) {
        mDingDan = data;
        onBindData(data);
    }

    public DingDan getData() {
        return mDingDan;
    }

    protected void onBindData(DingDan data) {
        ApiUtil.setImageUrl(mHead, data.getAccount().getHeadImage());
        mBeiZhu.setText(data.getLogistBill().getRemark());
        // Reset first so a reused panel does not keep the progress bar from an earlier state-1
        // order; only state 1 turns it back on.
        mCallBg.setVisibility(View.INVISIBLE);
        // For states other than 1, 2 and 3, the pick-up, payment and finish views keep whatever
        // the previous bind set.
        if (data.getState() == 1) {
            mCallBg.setVisibility(View.VISIBLE);
            mJieDaoChengKe.setEnabled(false);
            mJieDaoChengKe.setVisibility(View.VISIBLE);
            mPayStatus.setVisibility(View.GONE);
            mCommit.setVisibility(View.GONE);
        } else if (data.getState() == 2) {
            mJieDaoChengKe.setVisibility(View.VISIBLE);
            mPayStatus.setVisibility(View.GONE);
            mCommit.setVisibility(View.GONE);
            mJieDaoChengKe.setEnabled(true);
        } else if (data.getState() == 3) {
            mJieDaoChengKe.setVisibility(View.GONE);
            //隐藏按钮,展现状态
            mPayStatus.setVisibility(View.VISIBLE);
            mCommit.setVisibility(View.VISIBLE);
        }
        mName.setText(data.getRealName());
        // Formats the start time as month, day, hour and minute, then passes it with the passenger
        // count into the time_people_count string.
        mTime.setText(getContext().getString(R.string.time_people_count,
                DateUtil.getDate(data.getLogistBill().getStartTime(), DateUtil.MM_DD_HH_MM),
                data.getPeopelNum()
        ));
        setRouteMoney(data.getAmount());
        mRouteFrom.setText(data.getLogistBill().getRouteFrom());
        mRouteTarget.setText(data.getLogistBill().getRouteTarget());
        // The selected state lets the label's styling follow payment, matching the paid or
        // awaiting-payment text set next.
        mPayStatus.setSelected(data.isPayed());
        mPayStatus.setText(data.isPayed() ? "已付款" : "等待付款");
    }

    @OnClick({R.id.dingdan_detail_call, R.id.dingdan_detail_nav, R.id.dingdan_detail_jiedaochengke, R.id.dingdan_detail_commit})
    void onViewClick(View view) {
        if (mListener != null) {
            int id = view.getId();
            if (id == R.id.dingdan_detail_call) {
                mListener.onCallClick();
            } else if (id == R.id.dingdan_detail_nav) {
                mListener.onNavClick();
            } else if (id == R.id.dingdan_detail_jiedaochengke) {
                mListener.onGetInClick();
            } else if (id == R.id.dingdan_detail_commit) {
                mListener.onFinishClick();
            }
        }
    }

    public void setRouteMoney(float money) {
        // Appends the yuan sign to the float's default string form, so 12.5f shows as "12.5元" and
        // 12f as "12.0元".
        mRouteMoney.setText(money + "元");
    }

    public void setListener(EventListener listener) {
        mListener = listener;
    }

    public interface EventListener {
        void onCallClick();

        void onNavClick();

        void onGetInClick();

        void onFinishClick();
    }

}
