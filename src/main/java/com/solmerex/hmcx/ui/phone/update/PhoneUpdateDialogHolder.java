/*
 * Dialog view holder for entering a new phone number, built on the dialog_update_phone layout.
 * Cancel calls the base class's cancel. Commit passes the holder and the trimmed input to the
 * registered listener, which decides what happens next.
 */
package com.solmerex.hmcx.ui.phone.update;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

public class PhoneUpdateDialogHolder extends BaseDialogViewHolder {

    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.commit)
    TextView mCommit;
    private OnCommitClickListener mOnCommitClickListener;

    public PhoneUpdateDialogHolder() {
        super(R.layout.dialog_update_phone);
    }

    @OnClick({R.id.cancel, R.id.commit})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.cancel) {
            cancel();
        } else if (id == R.id.commit) {
            if (mOnCommitClickListener != null) {
                mOnCommitClickListener.onCommitClick(this, getPhone());
            }
        }
    }

    public String getPhone() {
        // Surrounding spaces are dropped, so "  12 34 " becomes "12 34"; spaces inside the text
        // stay.
        return mPhone.getText().toString().trim();
    }

    /**
     * Returns the holder so this call can be chained after construction.
     */
    public PhoneUpdateDialogHolder setOnCommitClickListener(OnCommitClickListener onCommitClickListener) {
        mOnCommitClickListener = onCommitClickListener;
        return this;
    }

    public interface OnCommitClickListener {
        void onCommitClick(PhoneUpdateDialogHolder holder, String phone);
    }
}
