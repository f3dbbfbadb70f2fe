/*
 * Wraps a labelled password field with a clean button that appears while the trimmed text is
 * non-empty. Label and hint come through a Builder, and an optional listener receives the trimmed
 * text after each edit. Focus and text watchers set up in onViewCreated share the clean-button
 * visibility rule. Clicking clean empties the field, which runs the text watcher in turn.
 */
package com.solmerex.hmcx.widget;

import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;

public class PasswordWidgetHolder extends BaseWidgetHolder {

    @BindView(R.id.label)
    TextView mLabel;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.clean)
    View mClean;
    @BindView(R.id.password_view)
    ImageView mPasswordViewer;
    private OnPasswordChangedListener mOnPasswordChangedListener;

    /**
     * mLabel and mPassword are used right after super returns, so they must be bound by then. A
     * label or hint of 0, the Builder default, leaves the layout's own text.
     */
    public PasswordWidgetHolder(Builder builder) {
        super(builder.mView);
        if (builder.label > 0) {
            mLabel.setText(builder.label);
        }
        if (builder.hint > 0) {
            mPassword.setHint(builder.hint);
        }
    }

    public static class Builder {
        private int label;
        private int hint;
        private final View mView;

        public Builder(View view) {
            mView = view;
        }

        public Builder label(@StringRes int label) {
            this.label = label;
            return this;
        }

        public Builder hint(@StringRes int hint) {
            this.hint = hint;
            return this;
        }

        public PasswordWidgetHolder build() {
            return new PasswordWidgetHolder(this);
        }

    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus change, clean shows only when the field has focus and holds non-blank
                // text; INVISIBLE keeps its layout space.
                if (hasFocus && getPassword().length() > 0) {
                    mClean.setVisibility(View.VISIBLE);
                } else {
                    mClean.setVisibility(View.INVISIBLE);
                }
            }
        });
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While typing, visibility follows the text alone. "  " trims to empty, so it
                // hides clean and reports "".
                mClean.setVisibility(getPassword().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (mOnPasswordChangedListener != null) {
                    mOnPasswordChangedListener.onPasswordChanged(getPassword());
                }
            }
        });
    }

    @OnClick(R.id.clean)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.clean:
                // Setting "" runs afterTextChanged, which hides clean and reports "" to the
                // listener.
                mPassword.setText("");
                break;
        }
    }

    private String getPassword() {
        return mPassword.getText().toString().trim();
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener onPasswordChangedListener) {
        mOnPasswordChangedListener = onPasswordChangedListener;
    }
    public interface OnPasswordChangedListener {
        void onPasswordChanged(String password);
    }
}
