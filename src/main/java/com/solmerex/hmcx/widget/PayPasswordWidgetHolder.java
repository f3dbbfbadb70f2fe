/*
 * Shows a six-slot pay-password entry. One hidden-style EditText holds the input, and six marker
 * views show how many characters are entered. After each edit the trimmed text sets how many
 * markers are visible and goes to an optional listener. reset empties the field, which runs the
 * same watcher.
 */
package com.solmerex.hmcx.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.solmerex.hmcx.R;

public class PayPasswordWidgetHolder extends BaseWidgetHolder {

    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.password1)
    View mPassword1;
    @BindView(R.id.password2)
    View mPassword2;
    @BindView(R.id.password3)
    View mPassword3;
    @BindView(R.id.password4)
    View mPassword4;
    @BindView(R.id.password5)
    View mPassword5;
    @BindView(R.id.password6)
    View mPassword6;
    private OnPayPasswordChangedListener mOnPayPasswordChangedListener;

    public PayPasswordWidgetHolder(View view) {
        super(view);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Marker k is visible when the trimmed length is at least k. For example, "123"
                // shows markers 1 to 3 and hides 4 to 6. Text of seven or more characters keeps
                // all six visible, and the listener still gets the whole string.
                String password = getPassword();
                mPassword1.setVisibility(password.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                mPassword2.setVisibility(password.length() > 1 ? View.VISIBLE : View.INVISIBLE);
                mPassword3.setVisibility(password.length() > 2 ? View.VISIBLE : View.INVISIBLE);
                mPassword4.setVisibility(password.length() > 3 ? View.VISIBLE : View.INVISIBLE);
                mPassword5.setVisibility(password.length() > 4 ? View.VISIBLE : View.INVISIBLE);
                mPassword6.setVisibility(password.length() > 5 ? View.VISIBLE : View.INVISIBLE);
                if (mOnPayPasswordChangedListener != null) {
                    mOnPayPasswordChangedListener.onPasswordChanged(password);
                }
            }
        });
    }

    private String getPassword() {
        return mPassword.getText().toString().trim();
    }

    public void setOnPayPasswordChangedListener(OnPayPasswordChangedListener onPayPasswordChangedListener) {
        mOnPayPasswordChangedListener = onPayPasswordChangedListener;
    }
    public interface OnPayPasswordChangedListener {
        void onPasswordChanged(String password);
    }

    public void reset() {
        // Clearing the text runs afterTextChanged, which hides all six markers and reports "".
        mPassword.setText("");
    }
}
