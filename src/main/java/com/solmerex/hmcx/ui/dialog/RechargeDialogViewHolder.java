package com.solmerex.hmcx.ui.dialog;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

/**
 * 充值Dialog: shows the amount and lets the user pick the channel; commit hands both to the
 * listener and leaves the dialog open until the channel has been launched.
 */
public class RechargeDialogViewHolder extends BaseDialogViewHolder {
    @BindView(R.id.recharge_money)
    TextView mMoneyText;
    @BindView(R.id.recharge_channel)
    RadioGroup mChannel;

    private final float mMoney;
    private OnRechargeClickListener mOnRechargeClickListener;

    public RechargeDialogViewHolder(float money) {
        super(R.layout.dialog_recharge);
        mMoney = money;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // mMoney is final, so the amount text is set once and never changes afterwards.
        mMoneyText.setText(getContext().getString(R.string.recharge_money, mMoney));
    }

    @OnClick({R.id.cancel, R.id.commit})
    void onViewClick(View view) {
        if (view.getId() == R.id.cancel) {
            cancel();
        } else if (mOnRechargeClickListener != null) {
            // 支付宝:1 微信:2 银联:3
            int checked = mChannel.getCheckedRadioButtonId();
            // Wechat maps to 2 and unionpay to 3. Anything else, including no check (-1), is sent
            // as 1.
            int chanel = checked == R.id.recharge_wechat ? 2 : checked == R.id.recharge_unionpay ? 3 : 1;
            // With no listener set, commit does nothing, and it never closes the dialog itself.
            mOnRechargeClickListener.onRechargeClick(mMoney, chanel);
        }
    }

    public void setOnRechargeClickListener(OnRechargeClickListener onRechargeClickListener) {
        mOnRechargeClickListener = onRechargeClickListener;
    }

    public interface OnRechargeClickListener {
        /**
         * @param payChanel 支付宝:1 微信支付:2 银联:3
         */
        void onRechargeClick(float money, int payChanel);
    }
}
