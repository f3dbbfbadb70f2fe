/*
 * A registration form made of three input widgets (phone, code and password). Each widget writes
 * its value into the presenter's model on every change. After each change the commit button is
 * re-enabled from the presenter's checkCommitEnable, so the button's state always reflects the
 * model. The button that asks for an SMS code turns on only while the phone value has 11
 * characters. Commit starts registration through the presenter. A successful driver registration
 * opens the real-name screen and finishes the host activity.
 */
package com.solmerex.hmcx.ui.register;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.authen.driver.realname.DriverRealNameActivity;
import com.solmerex.hmcx.ui.base.BackTitleLoadFragment;
import com.solmerex.hmcx.ui.control.BindTitle;
import com.solmerex.hmcx.ui.webpage.WebPageActivity;
import com.solmerex.hmcx.util.Utils;
import com.solmerex.hmcx.widget.PasswordWidgetHolder;
import com.solmerex.hmcx.widget.PhoneWidgetHolder;
import com.solmerex.hmcx.widget.VaiCodeWidgetHolder;

import galsazo.mvp.MvpBinder;

@BindTitle(R.string.register_title)
@MvpBinder(model = RegisterModelImpl.class, presenter = RegisterPresenterImpl.class)
public class RegisterFragment extends BackTitleLoadFragment<RegisterPresenter> implements RegisterView {

    @BindView(R.id.commit)
    View mCommit;

    @BindView(R.id.phone_widget)
    View mPhoneWidget;

    @BindView(R.id.vai_code_widget)
    View mVaiCodeWidget;

    @BindView(R.id.password_widget)
    View mPasswordWidget;

    /**
     * These holders wrap the bound views and are created in initView, so they stay null until
     * onViewCreated has run.
     */
    private PhoneWidgetHolder mPhoneWidgetHolder;
    private VaiCodeWidgetHolder mVaiCodeWidgetHolder;
    private PasswordWidgetHolder mPasswordWidgetHolder;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_register;
    }

    @Override
    public int initTitle() {
        return R.string.register_title;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // initView must come before initViewEvent, because the listeners are attached to the
        // holders that initView builds; reversing the two calls would dereference null holders.
        initView();
        initViewEvent();
    }

    private void initView() {
        mPhoneWidgetHolder = new PhoneWidgetHolder.Builder(mPhoneWidget)
                .label(R.string.phone).hint(R.string.phone_hint).build();

        mVaiCodeWidgetHolder = new VaiCodeWidgetHolder.Builder(mVaiCodeWidget)
                .label(R.string.val_code).hint(R.string.val_code_hint).build();
        // The code request stays off until onPhoneChanged sees a value that passes isPhone.
        mVaiCodeWidgetHolder.setGetSmsCodeEnable(false);

        mPasswordWidgetHolder = new PasswordWidgetHolder.Builder(mPasswordWidget)
                .label(R.string.password).hint(R.string.password_hint).build();

        // Commit starts disabled and is re-enabled only when a later field change makes
        // checkCommitEnable return true.
        mCommit.setEnabled(false);
    }

    private void initViewEvent() {
        mPhoneWidgetHolder.setOnPhoneChangedListener(new PhoneWidgetHolder.OnPhoneChangedListener() {
            @Override
            public void onPhoneChanged(String phone) {
                mVaiCodeWidgetHolder.setGetSmsCodeEnable(isPhone(phone));
                // The model is updated before checkCommitEnable runs, so the check sees the new
                // phone value rather than the previous one.
                getPresenter().getModel().setPhone(phone);
                mCommit.setEnabled(getPresenter().checkCommitEnable());
            }
        });

        mVaiCodeWidgetHolder.setOnVaiCodeListener(new VaiCodeWidgetHolder.OnVaiCodeListener() {
            @Override
            public void onVaiCodeChanged(String vaiCode) {
                getPresenter().getModel().setVailCode(vaiCode);
                mCommit.setEnabled(getPresenter().checkCommitEnable());
            }

            @Override
            public void onGetSmsCodeClick(View view) {
                getPresenter().getSmsCode();
            }

            @Override
            public void onTimeChanged(int time) {
                // Ticks can arrive after the fragment has left its activity, and getString needs
                // an attached fragment, so such ticks are dropped.
                if (getActivity() == null) {
                    return;
                }
                // A time of 0 restores the plain request label; a time such as 30 formats
                // val_code_req_time with 30.
                if (time == 0) {
                    mVaiCodeWidgetHolder.setGetSmsCodeText(getString(R.string.val_code_req));
                } else {
                    mVaiCodeWidgetHolder.setGetSmsCodeText(getString(R.string.val_code_req_time, time));
                }
            }
        });

        mPasswordWidgetHolder.setOnPasswordChangedListener(new PasswordWidgetHolder.OnPasswordChangedListener() {
            @Override
            public void onPasswordChanged(String password) {
                getPresenter().getModel().setPassword(password);
                mCommit.setEnabled(getPresenter().checkCommitEnable());
            }
        });
    }

    /**
     * Only the length is checked, so any 11-character string counts, digits or not, while
     * "1380013800" (10 characters) does not; a null phone would throw.
     */
    private boolean isPhone(String phone) {
        return phone.length() == 11;
    }

    @Override
    public void setSmsVailCode(String smsVailCode) {
        mVaiCodeWidgetHolder.setVaiCode(smsVailCode);
    }

    /**
     * One handler serves both ids: commit starts registration, and the protocol link opens a web
     * page with its title and the document address from AppConfig.
     */
    @OnClick({R.id.commit, R.id.user_register_protocol})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                getPresenter().register();
                break;
            case R.id.user_register_protocol:
                WebPageActivity.startActivity(getContext(), R.string.web_page_title_user_register_protocol,
                        AppConfig.DOCUMENT_USER_REGISTER_PROTOCOL);
                break;
        }
    }

    @Override
    public void onDriverRegisterSuccess() {
        Utils.startActivity(getContext(), DriverRealNameActivity.class);
        // Finishing the host activity removes the registration screen, so going back from the
        // real-name screen does not return to it.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // The code widget holder, which delivers onTimeChanged, is stopped before the fragment's
        // own teardown runs.
        mVaiCodeWidgetHolder.stop();
        super.onDestroy();
    }
}
