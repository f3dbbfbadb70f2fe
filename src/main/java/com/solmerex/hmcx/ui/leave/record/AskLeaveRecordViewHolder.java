/*
 * Renders one leave-history row: the title, the begin and end times, the reason, an optional
 * rejection note, and a coloured status label. The divider and the rejection note get their
 * visibility set in both branches, so every bind decides them afresh.
 */
package com.solmerex.hmcx.ui.leave.record;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.AskLeaveHistory;
import com.solmerex.hmcx.ui.base.BaseViewHolder;
import com.solmerex.hmcx.util.DateUtil;

public class AskLeaveRecordViewHolder extends BaseViewHolder<AskLeaveHistory> {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.reason)
    TextView mReason;
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.reject_reason)
    TextView mRejectReason;

    /**
     * Month and day, then hour and minute, each followed by a literal unit character; the same
     * format is used for both ends of the range.
     */
    private static final String DATE_FORMAT = "MM/dd HH时mm分";

    @Override
    protected int getViewHolderLayout() {
        return R.layout.viewholder_ask_leave_item;
    }

    @Override
    protected void onBindData(AskLeaveHistory askLeaveHistory) {
        super.onBindData(askLeaveHistory);

        mTitle.setText(askLeaveHistory.getTitle());
        // Begin and end are joined by one space, for example "05/03 09时00分 05/04 18时00分".
        mTime.setText(String.format("%s %s", DateUtil.getDate(askLeaveHistory.getBeginTime(), DATE_FORMAT), DateUtil.getDate(askLeaveHistory.getEndTime(), DATE_FORMAT)));
        mReason.setText(askLeaveHistory.getReason());

        if (askLeaveHistory.isReject()) {
            mDivider.setVisibility(View.VISIBLE);
            mRejectReason.setVisibility(View.VISIBLE);
            String reason = askLeaveHistory.getRejectReason();
            // A null or empty rejection reason falls back to a row of dots.
            mRejectReason.setText(TextUtils.isEmpty(reason) ? "......" : reason);
        } else {
            mDivider.setVisibility(View.GONE);
            mRejectReason.setVisibility(View.GONE);
        }

        // The order of the checks decides the label. Reviewed wins over submitted and over
        // rejected, and the rejected branch is reached only when neither of the first two flags is
        // true.
        if (askLeaveHistory.isReviewed()) {
            //已审核：valid为true时为"已销假"，否则为"已通过"
            mStatus.setTextColor(getContext().getResources().getColor(R.color.textColorHint));
            if (askLeaveHistory.isValid()) {
                mStatus.setText("已销假");
            } else {
                mStatus.setText("已通过");
            }
        } else if (askLeaveHistory.isSubmitReivew()) {
            //已提交审核，尚未审核
            mStatus.setTextColor(getContext().getResources().getColor(R.color.textColorSubmit));
            mStatus.setText("审批中");
        } else if (askLeaveHistory.isReject()) {
            //请假被驳回
            mStatus.setTextColor(getContext().getResources().getColor(R.color.textColorReject));
            mStatus.setText("被驳回");
        }
    }
}
