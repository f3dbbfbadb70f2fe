/*
 * Wraps a labelled phone field with a clean button shown while the trimmed number is non-empty.
 * Label and hint come through a Builder, and a listener receives the trimmed number after every
 * edit. getPhone also returns the trimmed number, and the field can be filled or disabled from
 * outside. The focus and text watchers added in onViewCreated share the clean-button rule, and
 * clean empties the field.
 */
package com.solmerex.hmcx.widget;

import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;

public class PhoneWidgetHolder extends BaseWidgetHolder {

    @BindView(R.id.label)
    TextView mLabel;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.phone_clean)
    View mPhoneClean;
    private OnPhoneChangedListener mOnPhoneChangedListener;

    /**
     * mLabel and mPhone are used right after super returns, so they must already be bound. A
     * resource id of 0, the Builder default, leaves the layout's label or hint unchanged.
     */
    public PhoneWidgetHolder(Builder builder) {
        super(builder.mView);
        if (builder.label > 0) {
            mLabel.setText(builder.label);
        }
        if (builder.hint > 0) {
            mPhone.setHint(builder.hint);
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

        public PhoneWidgetHolder build() {
            return new PhoneWidgetHolder(this);
        }

    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus change, clean shows only if the field is focused and has non-blank
                // text; otherwise it is hidden but keeps its space.
                if (hasFocus && getPhone().length() > 0) {
                    mPhoneClean.setVisibility(View.VISIBLE);
                } else {
                    mPhoneClean.setVisibility(View.INVISIBLE);
                }
            }
        });
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While typing, visibility follows the trimmed text alone, not focus. The listener
                // gets the same trimmed value, so " 138 " is reported as "138".
                mPhoneClean.setVisibility(getPhone().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                if (mOnPhoneChangedListener != null) {
                    mOnPhoneChangedListener.onPhoneChanged(getPhone());
                }
            }
        });
    }

    @OnClick(R.id.phone_clean)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.phone_clean:
                // Emptying the field runs afterTextChanged, hiding the clean button and reporting
                // "".
                mPhone.setText("");
                break;
        }
    }

    public String getPhone() {
        return mPhone.getText().toString().trim();
    }

    /**
     * Only enables or disables the EditText; the clean button is left as it is.
     */
    public void setPhoneEditable(boolean editable) {
        mPhone.setEnabled(editable);
    }

    public void setOnPhoneChangedListener(OnPhoneChangedListener onPhoneChangedListener) {
        mOnPhoneChangedListener = onPhoneChangedListener;
    }

    /**
     * Text set here goes through afterTextChanged, so the listener is told of it as if it were
     * typed.
     */
    public void setPhone(String phone) {
        mPhone.setText(phone);
    }


    public interface OnPhoneChangedListener {
        void onPhoneChanged(String phone);
    }
}
