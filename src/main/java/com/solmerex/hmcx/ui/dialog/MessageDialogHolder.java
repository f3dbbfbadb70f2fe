/*
 * Message dialog whose title, title color and message come from a Builder; its only button cancels
 * it. The Builder values are applied when the view is created, and a string given for the title or
 * message wins over a resource id for the same text.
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

public class MessageDialogHolder extends BaseDialogViewHolder {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.message)
    TextView mMessage;
    private Builder mBuilder;

    /**
     * Private, so instances come only from Builder.build, which passes itself in.
     */
    private MessageDialogHolder(Builder builder) {
        super(R.layout.dialog_message);
        mBuilder = builder;
    }

    @OnClick(R.id.cancel)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                cancel();
                break;
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Resource ids are applied only when above 0, the int default, so an unset title leaves
        // the layout's text.
        if (mBuilder.title > 0) {
            mTitle.setText(mBuilder.title);
        }
        // This is set after the resource, so title(R.string.x) plus title("Hi") shows Hi.
        if (!TextUtils.isEmpty(mBuilder.titleString)) {
            mTitle.setText(mBuilder.titleString);
        }
        // A titleColor of 0 keeps the layout's color; any other value is resolved as a color
        // resource.
        if (mBuilder.titleColor > 0) {
            mTitle.setTextColor(getContext().getResources().getColor(mBuilder.titleColor));
        }
        if (mBuilder.message > 0) {
            mMessage.setText(mBuilder.message);
        }
        if (!TextUtils.isEmpty(mBuilder.messageString)) {
            mMessage.setText(mBuilder.messageString);
        }
    }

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

        public MessageDialogHolder build() {
            return new MessageDialogHolder(this);
        }
    }
}
