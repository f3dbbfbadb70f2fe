/*
 * Dialog holder for typing a recharge amount. Commit is refused with a hint toast unless the typed
 * amount parses above zero. Only then is the holder itself passed to the listener, which reads the
 * value back through getRechargeMoney.
 */
package com.solmerex.hmcx.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

import galsazo.dollar.$;

/**
 * 充值金额输入Dialog: commit hands this holder to the listener, which reads the amount and closes
 * the dialog.
 */
public class RechargeInputDialogViewHolder extends BaseDialogViewHolder {
    /**
     * Bound by ButterKnife when the layout is inflated; this class reads it only through
     * getRechargeMoney.
     */
    @BindView(R.id.recharge_money_input)
    EditText mMoney;

    private OnCommitClickListener mOnCommitClickListener;

    public RechargeInputDialogViewHolder() {
        super(R.layout.dialog_recharge_input);
    }

    @OnClick({R.id.cancel, R.id.commit})
    void onViewClick(View view) {
        if (view.getId() == R.id.cancel) {
            cancel();
        } else if (getRechargeMoney() <= 0) {
            $.toast().text(getContext().getString(R.string.recharge_money_hint)).show();
        } else if (mOnCommitClickListener != null) {
            mOnCommitClickListener.onCommitClick(this);
        }
    }

    /**
     * The typed amount, 0 when nothing or no number was typed.
     */
    public float getRechargeMoney() {
        try {
            // Float.parseFloat trims surrounding spaces and accepts forms such as "1e2", which
            // gives 100.
            return Float.parseFloat(mMoney.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns this so the holder can be created and wired in one chain.
     */
    public RechargeInputDialogViewHolder setOnCommitClickListener(OnCommitClickListener onCommitClickListener) {
        mOnCommitClickListener = onCommitClickListener;
        return this;
    }

    public interface OnCommitClickListener {
        void onCommitClick(RechargeInputDialogViewHolder holder);
    }
}
