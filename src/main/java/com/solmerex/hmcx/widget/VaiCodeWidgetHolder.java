/*
 * Manages a verification-code row: a label, a code input field and a button that requests an SMS
 * code, plus a per-second countdown run on the main thread. A button click disables the button,
 * starts the countdown and then notifies the listener. Each tick reports the remaining seconds,
 * and at zero the button is re-enabled. The isRunning flag is shared by start, stop,
 * setGetSmsCodeEnable and the handler, so outside calls cannot re-enable the button mid-countdown.
 */
package com.solmerex.hmcx.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.solmerex.hmcx.R;

public class VaiCodeWidgetHolder extends BaseWidgetHolder {

    private static final long TIME_SPAN = 1000;
    private static final int WHAT_TIME = 100;
    private static final int TIME_COUNT = 60;

    @BindView(R.id.label)
    TextView mLabel;
    @BindView(R.id.vail_code)
    EditText mVailCode;
    @BindView(R.id.get_sms_code)
    TextView mGetSmsCode;

    private int mCurrent;
    private boolean isRunning;
    private OnVaiCodeListener mOnVaiCodeListener;

    public VaiCodeWidgetHolder(Builder builder) {
        super(builder.mView);
        // A label or hint of 0 counts as unset, so the layout's own text is kept.
        if (builder.label > 0) {
            mLabel.setText(builder.label);
        }
        if (builder.hint > 0) {
            mVailCode.setHint(builder.hint);
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mGetSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until the handler's final tick re-enables it.
                v.setEnabled(false);
                start();
                if (mOnVaiCodeListener != null) {
                    mOnVaiCodeListener.onGetSmsCodeClick(v);
                }
            }
        });
        mVailCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnVaiCodeListener != null) {
                    // Fires on every edit with the trimmed text.
                    mOnVaiCodeListener.onVaiCodeChanged(getVaiCode());
                }
            }
        });
    }

    public void setGetSmsCodeText(String text) {
        mGetSmsCode.setText(text);
    }

    public void setGetSmsCodeEnable(boolean enable) {
        // While the countdown runs, requests are ignored so the button remains disabled until the
        // countdown ends.
        if (!isRunning) {
            mGetSmsCode.setEnabled(enable);
        }
    }

    public void start() {
        if (!isRunning) {
            mCurrent = TIME_COUNT;
            // The first message is handled without delay, so the listener sees 59 at once, then
            // one decrement per second until 0.
            mHandler.sendEmptyMessage(WHAT_TIME);
            isRunning = true;
        }
    }

    public void stop() {
        if (isRunning) {
            // Drops the pending tick, then queues one message with mCurrent at 0. The handler
            // decrements it to -1, reports -1 and re-enables the button.
            mHandler.removeMessages(WHAT_TIME);
            mCurrent = 0;
            mHandler.sendEmptyMessage(WHAT_TIME);
            isRunning = false;
        }
    }

    public void setOnVaiCodeListener(OnVaiCodeListener onVaiCodeListener) {
        mOnVaiCodeListener = onVaiCodeListener;
    }

    public void setVaiCode(String vaiCode) {
        mVailCode.setText(vaiCode);
    }

    public String getVaiCode() {
        // Leading and trailing whitespace is removed, so input of only spaces reads as an empty
        // string.
        return mVailCode.getText().toString().trim();
    }

    /**
     * Bound to the main looper, so ticks and the button update run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_TIME:
                    mCurrent--;
                    if (mOnVaiCodeListener != null) {
                        mOnVaiCodeListener.onTimeChanged(mCurrent);
                    }
                    // A positive count schedules the next tick one TIME_SPAN later. Zero or below
                    // ends the countdown.
                    if (mCurrent > 0) {
                        mHandler.sendEmptyMessageDelayed(WHAT_TIME, TIME_SPAN);
                    } else {
                        mGetSmsCode.setEnabled(true);
                        isRunning = false;
                    }
                    break;
            }
        }
    };

    public interface OnVaiCodeListener {
        /**
         * Receives 59 down to 0 during a countdown, or -1 after stop.
         */
        void onTimeChanged(int second);

        void onGetSmsCodeClick(View view);

        void onVaiCodeChanged(String vaiCode);
    }

    public static class Builder {
        private final View mView;
        private int label;
        private int hint;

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

        public VaiCodeWidgetHolder build() {
            return new VaiCodeWidgetHolder(this);
        }
    }
}
