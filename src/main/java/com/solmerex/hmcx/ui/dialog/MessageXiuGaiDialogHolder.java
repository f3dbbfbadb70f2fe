/*
 * Uses the same Builder-driven text setup as MessageDialogHolder, but on the dialog_update layout
 * and with a single commit button instead of cancel. Clicking commit runs the optional
 * OnCommitClickListener and then dismisses the dialog.
 */
package com.solmerex.hmcx.ui.dialog;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

public class MessageXiuGaiDialogHolder extends BaseDialogViewHolder {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.message)
    TextView mMessage;
    private Builder mBuilder;

    private OnCommitClickListener mOnCommitClickListener;

    /**
     * Only reachable through Builder.build; the listener is attached afterwards with
     * setOnCommitClickListener.
     */
    private MessageXiuGaiDialogHolder(Builder builder) {
        super(R.layout.dialog_update);
        mBuilder = builder;
    }

    @OnClick(R.id.commit)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // The listener runs before dismiss; with none set, the button just dismisses.
                if (mOnCommitClickListener != null) {
                    mOnCommitClickListener.onCommitClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // A title id of 0 means none was given, so the layout's own title stays.
        if (mBuilder.title > 0) {
            mTitle.setText(mBuilder.title);
        }
        // Because it is applied second, a non-empty title string replaces any title set from a
        // resource id; null or empty is ignored.
        if (!TextUtils.isEmpty(mBuilder.titleString)) {
            mTitle.setText(mBuilder.titleString);
        }
        if (mBuilder.titleColor > 0) {
            mTitle.setTextColor(getContext().getResources().getColor(mBuilder.titleColor));
        }
        // The message follows the same rule: the id is used when above 0, then a non-empty string
        // overrides it.
        if (mBuilder.message > 0) {
            mMessage.setText(mBuilder.message);
        }
        if (!TextUtils.isEmpty(mBuilder.messageString)) {
            mMessage.setText(mBuilder.messageString);
        }
    }

    public interface OnCommitClickListener {
        void onCommitClick();
    }

    /**
     * Returns this so it can be chained on build().
     */
    public MessageXiuGaiDialogHolder setOnCommitClickListener(OnCommitClickListener onCommitClickListener) {
        mOnCommitClickListener = onCommitClickListener;
        return this;
    }

    /**
     * Unset ints stay 0 and unset strings stay null; each setter returns the builder for chaining.
     */
    public static class Builder {
        private int title;
        private String titleString;
        private int titleColor;
        private int message;
        private String messageString;

        public Builder title(@StringRes int title) {
            this.title = title;
            return this;
        }

        public Builder title(String title) {
            this.titleString = title;
            return this;
        }

        public Builder titleColor(@ColorRes int color) {
            this.titleColor = color;
            return this;
        }

        public Builder message(@StringRes int message) {
            this.message = message;
            return this;
        }

        public Builder message(String message) {
            this.messageString = message;
            return this;
        }

        public MessageXiuGaiDialogHolder build() {
            return new MessageXiuGaiDialogHolder(this);
        }
    }
}
