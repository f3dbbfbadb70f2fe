/*
 * Runs a three-step pay-password reset. The user first enters an SMS code, then types a new
 * six-character password, then types it again to confirm. The current step lives in mStatus.
 * setStatus swaps the code panel (mFirst) for the password panel (mSecond) and changes the hint.
 * Each edit is written straight into the presenter's model. The presenter's resetPayPassword runs
 * once the confirmation reaches six characters, and on success the presenter calls
 * onUpdatePayPasswordSuccess, which closes the activity.
 */
package com.solmerex.hmcx.ui.pay.password.reset;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.base.LoadFragment;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.widget.PayPasswordWidgetHolder;
import com.solmerex.hmcx.widget.VaiCodeWidgetHolder;

import galsazo.mvp.MvpBinder;

@MvpBinder(model = ResetPayPasswordModelImpl.class, presenter = ResetPayPasswordPresenterImpl.class)
public class ResetPayPasswordFragment extends LoadFragment<ResetPayPasswordPresenter> implements ResetPayPasswordView {

    /**
     * Steps of the flow, stored in mStatus. The password listener acts only in the two password
     * steps, so typing into the password widget during the code step is ignored.
     */
    private static final int STATUS_GET_SMS_CODE = 1;
    private static final int STATUS_SET_PASSWORD_FIRST = 2;
    private static final int STATUS_SET_PASSWORD_SECOND = 3;
    @BindView(R.id.widget_pay_password)
    View mPayPasswordView;
    @BindView(R.id.widget_vai_code)
    LinearLayout mWidgetVaiCode;
    @BindView(R.id.next)
    TextView mNext;
    @BindView(R.id.first)
    LinearLayout mFirst;
    @BindView(R.id.pay_hint)
    TextView mPayHint;
    @BindView(R.id.second)
    LinearLayout mSecond;
    private VaiCodeWidgetHolder mVaiCodeWidgetHolder;
    private PayPasswordWidgetHolder mPayPasswordWidgetHolder;

    /**
     * Starts at the code step without calling setStatus, so both panels keep the visibility the
     * layout gives them until Next is tapped.
     */
    private int mStatus = STATUS_GET_SMS_CODE;

    /**
     * Builds the widget holders before wiring their listeners, because initEvent dereferences
     * them. Next starts disabled until a four-character code is entered.
     */
    public void onViewCreated() {
        super.onViewCreated();

        initView();
        initEvent();

        mNext.setEnabled(false);

        // On the driver client, the phone number for the SMS request comes from the stored login
        // account; on other clients the model's phone is not set here.
        if (AppConfig.isDriverClient()) {
            DriverLoginInfo driverLoginInfo = SettingUtil.getDriverLoginInfo();
            getPresenter().getModel().setPhone(driverLoginInfo.getAccount().getLoginAccount());
        }
    }

    private void initView() {
        mVaiCodeWidgetHolder = new VaiCodeWidgetHolder.Builder(mWidgetVaiCode).build();

        mPayPasswordWidgetHolder = new PayPasswordWidgetHolder(mPayPasswordView);
    }

    private void initEvent() {
        mVaiCodeWidgetHolder.setOnVaiCodeListener(new VaiCodeWidgetHolder.OnVaiCodeListener() {
            @Override
            public void onVaiCodeChanged(String vaiCode) {
                getPresenter().getModel().setVaiCode(vaiCode);
                // Next is enabled only at exactly four characters: "123" keeps it disabled and
                // "1234" enables it.
                mNext.setEnabled(vaiCode.length() == 4);
            }

            @Override
            public void onGetSmsCodeClick(View v) {
                getPresenter().getSmsCode();
            }

            @Override
            public void onTimeChanged(int time) {
                // Countdown ticks can arrive after the fragment is detached, and getString needs
                // an attached host, so those ticks are dropped.
                if (getActivity() != null) {
                    // Zero means the countdown ended, so the plain request label comes back; any
                    // other value is formatted into the label as the seconds left.
                    if (time == 0) {
                        mVaiCodeWidgetHolder.setGetSmsCodeText(getString(R.string.val_code_req));
                    } else {
                        mVaiCodeWidgetHolder.setGetSmsCodeText(getString(R.string.val_code_req_time, time));
                    }
                }
            }
        });

        mPayPasswordWidgetHolder.setOnPayPasswordChangedListener(new PayPasswordWidgetHolder.OnPayPasswordChangedListener() {
            @Override
            public void onPasswordChanged(String password) {
                if (mStatus == STATUS_SET_PASSWORD_FIRST) {
                    // Each keystroke overwrites the stored value, so the model always holds the
                    // latest partial entry.
                    getPresenter().getModel().setPayPassword(password);
                    // At six characters the first entry is done. setStatus runs before reset, so
                    // if clearing the widget raises a change event, that event is handled as
                    // confirm input and leaves the first password intact.
                    if (password.length() == 6) {
                        setStatus(STATUS_SET_PASSWORD_SECOND);
                        mPayPasswordWidgetHolder.reset();
                    }
                } else if (mStatus == STATUS_SET_PASSWORD_SECOND) {
                    getPresenter().getModel().setPayPassword2(password);
                    // The presenter compares both entries. On a mismatch it only shows a toast,
                    // and the step stays at confirm.
                    if (password.length() == 6) {
                        getPresenter().resetPayPassword();
                    }
                }
            }
        });
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_reset_pay_password;
    }

    /**
     * Next only moves from the code step to the first password entry. The code itself is sent
     * later, together with the new password, by resetPayPassword.
     */
    @OnClick(R.id.next)
    public void onViewClicked() {
        setStatus(STATUS_SET_PASSWORD_FIRST);
    }

    /**
     * Shows the code panel or the password panel and sets the prompt for the two password steps.
     * An unknown value changes no views but is still stored in mStatus.
     */
    private void setStatus(int state) {
        switch (state) {
            case STATUS_GET_SMS_CODE:
                mFirst.setVisibility(View.VISIBLE);
                mSecond.setVisibility(View.GONE);
                break;
            case STATUS_SET_PASSWORD_FIRST:
                mFirst.setVisibility(View.GONE);
                mSecond.setVisibility(View.VISIBLE);
                mPayHint.setText("请输入新的支付密码");
                break;
            case STATUS_SET_PASSWORD_SECOND:
                mFirst.setVisibility(View.GONE);
                mSecond.setVisibility(View.VISIBLE);
                mPayHint.setText("请再次输入以确认");
                break;
        }
        mStatus = state;
    }

    @Override
    public void onUpdatePayPasswordSuccess() {
        // The user may have left while the request ran: then there is no screen to close.
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }
}
