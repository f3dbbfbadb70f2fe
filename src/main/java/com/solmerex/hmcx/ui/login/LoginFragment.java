/*
 * Login screen. Two input widgets write each typed phone number and password into the presenter's
 * model, and after every change the commit button is enabled only if the presenter's check passes.
 * Pressing commit asks the presenter to log in, and the presenter calls loginSuccess back when the
 * request succeeds. Two other links open the password reset screen and the login protocol web
 * page.
 */
package com.solmerex.hmcx.ui.login;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleLoadFragment;
import com.solmerex.hmcx.ui.control.BindTitle;
import com.solmerex.hmcx.ui.home.HomeActivity;
import com.solmerex.hmcx.ui.password.reset.ResetLoginPasswordActivity;
import com.solmerex.hmcx.ui.webpage.WebPageActivity;
import com.solmerex.hmcx.util.Utils;
import com.solmerex.hmcx.widget.PasswordWidgetHolder;
import com.solmerex.hmcx.widget.PhoneWidgetHolder;

import galsazo.mvp.MvpBinder;

@MvpBinder(model = LoginModelImpl.class, presenter = LoginPresenterImpl.class)
@BindTitle(R.string.login_title)
public class LoginFragment extends BackTitleLoadFragment<LoginPresenter> implements LoginView {

    @BindView(R.id.phone_widget)
    View mPhoneWidget;
    @BindView(R.id.password_widget)
    View mPasswordWidget;
    @BindView(R.id.commit)
    View mCommit;

    private PhoneWidgetHolder mPhoneWidgetHolder;
    private PasswordWidgetHolder mPasswordWidgetHolder;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // initView must run before initViewEvent because the listeners are attached to the holders
        // that initView builds; in the other order the holders are still null.
        initView();
        initViewEvent();
    }

    private void initView() {
        mPhoneWidgetHolder = new PhoneWidgetHolder.Builder(mPhoneWidget)
                .label(R.string.phone)
                .hint(R.string.phone_hint)
                .build();
        mPasswordWidgetHolder = new PasswordWidgetHolder.Builder(mPasswordWidget)
                .label(R.string.password)
                .hint(R.string.password_hint)
                .build();
        // The button starts disabled and is only re-evaluated from the change listeners below, so
        // it stays off until the user edits a field.
        mCommit.setEnabled(false);
    }

    private void initViewEvent() {
        mPhoneWidgetHolder.setOnPhoneChangedListener(new PhoneWidgetHolder.OnPhoneChangedListener() {
            @Override
            public void onPhoneChanged(String phone) {
                // The value goes into the model before checkCommitEnable runs, so the check sees
                // the new input. For example, an 11-digit phone with a 6-character password
                // already stored turns the button on.
                getPresenter().getModel().setPhone(phone);
                mCommit.setEnabled(getPresenter().checkCommitEnable());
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

    private boolean isPhone(String phone) {
        return phone.length() == 11;
    }

    /**
     * One handler serves three views, chosen by view id.
     */
    @OnClick({R.id.login_password_forget, R.id.protocol, R.id.commit})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.login_password_forget:
                Utils.startActivity(getContext(), ResetLoginPasswordActivity.class);
                break;
            case R.id.protocol:
                WebPageActivity.startActivity(getContext(), R.string.web_page_title_user_login_protocol, AppConfig.DOCUMENT_USER_LOGIN_PROTOCOL);
                break;
            case R.id.commit:
                getPresenter().login();
                break;
        }
    }

    @Override
    public int initTitle() {
        return R.string.login_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_login;
    }

    /**
     * The home activity is started first, then the loading dialog is dismissed and the hosting
     * activity is finished, so pressing back does not return to the login screen.
     */
    @Override
    public void loginSuccess() {
        Utils.startActivity(getContext(), HomeActivity.class);
        hideLoadingDialog();
        getActivity().finish();
    }
}
