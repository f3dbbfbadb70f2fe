/*
 * Dialog that hosts a WheelPicker's content view between a title and cancel and commit buttons.
 * The Builder takes the picker, styles its text, and collects optional label resources and click
 * listeners. onViewCreated applies the labels and inserts the picker view into the container. Each
 * button runs its listener, if any, before closing the dialog.
 */
package com.solmerex.hmcx.ui.dialog;

import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.WheelPicker;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

public class PickerDialogViewHolder extends BaseDialogViewHolder {
    @BindView(R.id.title)
    TextView mTitleText;
    @BindView(R.id.container)
    ViewGroup mContainer;
    @BindView(R.id.cancel)
    TextView mCancelText;
    @BindView(R.id.commit)
    TextView mCommitText;
    private final Builder mBuilder;

    private PickerDialogViewHolder(Builder builder) {
        super(R.layout.dialog_picker);
        mBuilder = builder;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // -1 means no label was given, so the layout's text stays; any other value is used as a
        // string resource.
        if (mBuilder.cancel != -1) {
            mCancelText.setText(mBuilder.cancel);
        }
        if (mBuilder.title != -1) {
            mTitleText.setText(mBuilder.title);
        }
        if (mBuilder.commit != -1) {
            mCommitText.setText(mBuilder.commit);
        }
        // The picker's own content view is added here, so the picker passed to the Builder
        // supplies the dialog body.
        mContainer.addView(mBuilder.mWheelPicker.getContentView());
    }

    @OnClick({R.id.cancel, R.id.commit})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // The listener receives the clicked button view, and the dialog is cancelled after
                // it returns.
                if (mBuilder.mOnCancelClickListener != null) {
                    mBuilder.mOnCancelClickListener.onClick(view);
                }
                cancel();
                break;
            case R.id.commit:
                if (mBuilder.mOnCommitClickListener != null) {
                    mBuilder.mOnCommitClickListener.onClick(view);
                }
                dismiss();
                break;
        }
    }

    public static class Builder {
        /**
         * Defaults of -1 mean no label, as checked in onViewCreated.
         */
        private int cancel = -1;
        private int title = -1;
        private int commit = -1;
        private View.OnClickListener mOnCancelClickListener;
        private View.OnClickListener mOnCommitClickListener;
        private WheelPicker mWheelPicker;

        /**
         * Styles the picker as soon as it is given, with primary and hint text colors from
         * resources and a text size of 18.
         */
        public Builder(WheelPicker wheelPicker) {
            mWheelPicker = wheelPicker;
            mWheelPicker.setTextColor(wheelPicker.getContext().getResources().getColor(R.color.textColorPrimary),
                    wheelPicker.getContext().getResources().getColor(R.color.textColorHint));
            mWheelPicker.setTextSize(18);
        }

        public Builder cancel(@StringRes int cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder title(@StringRes int title) {
            this.title = title;
            return this;
        }

        public Builder commit(@StringRes int commit) {
            this.commit = commit;
            return this;
        }

        public Builder onCancel(View.OnClickListener listener) {
            mOnCancelClickListener = listener;
            return this;
        }

        public Builder onCommit(View.OnClickListener listener) {
            mOnCommitClickListener = listener;
            return this;
        }

        public PickerDialogViewHolder build() {
            return new PickerDialogViewHolder(this);
        }
    }
}
