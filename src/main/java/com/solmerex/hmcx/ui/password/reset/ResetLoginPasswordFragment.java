/*
 * Runs a two-step form for resetting the login password. The first panel holds the phone and SMS
 * code. The second panel holds the new password and its repeat, and it is revealed only after Next
 * passes its checks. Each listener only stores its value in the presenter's model. Next validates
 * the phone and code from that model, and commit asks the presenter to reset the password. On
 * success the fragment opens StartActivity and closes its activity. On the driver client with a
 * logged-in user, the phone is filled in from the stored login info.
 */
package com.solmerex.hmcx.ui.password.reset;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.base.LoadFragment;
import com.solmerex.hmcx.ui.start.StartActivity;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;
import com.solmerex.hmcx.widget.PasswordWidgetHolder;
import com.solmerex.hmcx.widget.PhoneWidgetHolder;
import com.solmerex.hmcx.widget.VaiCodeWidgetHolder;

import galsazo.dollar.$;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = ResetLoginPasswordModelImpl.class, presenter = ResetLoginPasswordPresenterImpl.class)
public class ResetLoginPasswordFragment extends LoadFragment<ResetLoginPasswordPresenter>
        implements ResetLoginPasswordView {

    /**
     * Panel for the first step; Next hides it.
     */
    @BindView(R.id.first)
    View mFirstView;

    /**
     * Panel for the second step; it is hidden in onViewCreated until Next passes its checks.
     */
    @BindView(R.id.second)
    View mSecondView;

    @BindView(R.id.widget_phone)
    View mWidgetPhone;

    @BindView(R.id.widget_vai_code)
    View mWidgetVaiCode;

    @BindView(R.id.next)
    View mNext;

    @BindView(R.id.widget_password)
    View mWidgetPassword;

    @BindView(R.id.widget_password_2)
    View mWidgetPassword2;

    private PhoneWidgetHolder mPhoneWidgetHolder;
    private VaiCodeWidgetHolder mVaiCodeWidgetHolder;
    private PasswordWidgetHolder mPasswordWidgetHolder;
    private PasswordWidgetHolder mPasswordWidgetHolder2;


    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The password step stays hidden until the phone and code pass the checks in
        // onCommitClick.
        mSecondView.setVisibility(View.GONE);
        initView();
        initEvent();
        // The SMS button starts disabled; the phone listener turns it on once the phone has 11
        // characters.
        mVaiCodeWidgetHolder.setGetSmsCodeEnable(false);
        /**
         * 如果是司机端 尝试自动回显账号
         */
        if (AppConfig.isDriverClient() && SettingUtil.isLogin()) {
            // Read only after isLogin has returned true, so a logged-in driver's stored account
            // supplies the phone.
            DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
            mPhoneWidgetHolder.setPhone(info.getAccount().getLoginAccount());
        }
    }

    private void initView() {
        mPhoneWidgetHolder = new PhoneWidgetHolder.Builder(mWidgetPhone)
                .label(R.string.phone)
                .hint(R.string.loginpassword_phone_hint)
                .build();
        mVaiCodeWidgetHolder = new VaiCodeWidgetHolder.Builder(mWidgetVaiCode)
                .label(R.string.val_code)
                .hint(R.string.val_code_hint)
                .build();
        mPasswordWidgetHolder = new PasswordWidgetHolder.Builder(mWidgetPassword)
                .label(R.string.loginpassword_password_new)
                .hint(R.string.loginpassword_password_new_hint)
                .build();
        mPasswordWidgetHolder2 = new PasswordWidgetHolder.Builder(mWidgetPassword2)
                .label(R.string.loginpassword_password_again)
                .hint(R.string.loginpassword_password_again_hint)
                .build();
    }

    private void initEvent() {
        mPhoneWidgetHolder.setOnPhoneChangedListener(new PhoneWidgetHolder.OnPhoneChangedListener() {
            @Override
            public void onPhoneChanged(String phone) {
                getPresenter().getModel().setPhone(phone);
                // The SMS button and Next follow the same rule: null or any length but 11 disables
                // both, and exactly 11 characters enables both.
                mVaiCodeWidgetHolder.setGetSmsCodeEnable(phone != null && phone.length() == 11);
                mNext.setEnabled(phone != null && phone.length() == 11);
            }
        });

        mVaiCodeWidgetHolder.setOnVaiCodeListener(new VaiCodeWidgetHolder.OnVaiCodeListener() {
            @Override
            public void onVaiCodeChanged(String vaiCode) {
                // These setters only store the value. No button depends on the code or the
                // passwords; Next and the presenter check them on click.
                getPresenter().getModel().setVaiCode(vaiCode);
            }

            @Override
            public void onGetSmsCodeClick(View view) {
                getPresenter().getSmsCode();
            }

            @Override
            public void onTimeChanged(int time) {
                if (getActivity() != null) {
                    if (time == 0) {
                        mVaiCodeWidgetHolder.setGetSmsCodeText(getString(R.string.val_code_req));
                    } else {
                        mVaiCodeWidgetHolder.setGetSmsCodeText(getString(R.string.val_code_req_time, time));
                    }
                }
            }
        });

        mPasswordWidgetHolder.setOnPasswordChangedListener(new PasswordWidgetHolder.OnPasswordChangedListener() {
            @Override
            public void onPasswordChanged(String password) {
                getPresenter().getModel().setPassword(password);
            }
        });

        mPasswordWidgetHolder2.setOnPasswordChangedListener(new PasswordWidgetHolder.OnPasswordChangedListener() {
            @Override
            public void onPasswordChanged(String password) {
                // The repeat is stored separately so the presenter can compare it with the first
                // password.
                getPresenter().getModel().setPassword2(password);
            }
        });
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_reset_login_password;
    }

    /**
     * One handler serves both buttons and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.next, R.id.commit})
    void onCommitClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                String phone = getPresenter().getModel().getPhone();
                String valCode = getPresenter().getModel().getVaiCode();
                // The phone is rechecked from the model, e.g. a 10-character phone shows a toast
                // and stays on step one.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    $.toast().text("手机号不合法").show();
                    return;
                }
                // The code must be exactly 4 characters: 123 or 12345 stops here with a toast.
                if (TextUtils.isEmpty(valCode) || valCode.length() != 4) {
                    $.toast().text("请输入4位验证码").show();
                    return;
                }
                // Only after both checks pass are the panels swapped.
                mFirstView.setVisibility(View.GONE);
                mSecondView.setVisibility(View.VISIBLE);
                break;
            case R.id.commit:
                // The presenter checks the password fields itself before sending.
                getPresenter().resetLoginPassword();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mVaiCodeWidgetHolder.stop();
    }

    @Override
    public void setSmsCode(String code) {

    }

    /**
     * Called by the presenter when the driver password update succeeds.
     */
    @Override
    public void onDriverUpdatePasswordSuccess() {
        // The user may have left while the request ran: then there is no screen to close.
        if (getActivity() == null) {
            return;
        }
        // Opens StartActivity, then closes this screen.
        Utils.startActivity(getContext(), StartActivity.class);
        getActivity().finish();
    }
}
