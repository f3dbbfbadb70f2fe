/*
 * Runs a one-page form for recovering a password from a phone number, an SMS code and a new
 * password. Each bound view is wrapped in a widget holder. Each holder's change listener stores
 * its value in the presenter's model and then asks the presenter whether commit may be enabled, so
 * the button state always follows the latest input. The SMS button is enabled only for an
 * 11-character phone. Commit hands off to the presenter, which reports back through setVaiCode and
 * onFindOutPasswordSuccess.
 */
package com.solmerex.hmcx.ui.password.findout;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.LoadFragment;
import com.solmerex.hmcx.widget.PasswordWidgetHolder;
import com.solmerex.hmcx.widget.PhoneWidgetHolder;
import com.solmerex.hmcx.widget.VaiCodeWidgetHolder;

import galsazo.mvp.MvpBinder;

@MvpBinder(model = FindOutPasswordModelImpl.class, presenter = FindOutPasswordPresenterImpl.class)
public class FindOutPasswordFragment extends LoadFragment<FindOutPasswordPresenter>
        implements FindOutPasswordView {


    @BindView(R.id.widget_phone)
    View mPhoneWidgetView;
    @BindView(R.id.widget_vai_code)
    View mVaicodeWidgetView;
    @BindView(R.id.widget_password)
    View mPasswordWidgetView;
    @BindView(R.id.commit)
    View mCommit;

    /**
     * Holders over the bound views; they stay null until initView runs from onViewCreated.
     */
    private PhoneWidgetHolder mPhoneWidgetHolder;
    private VaiCodeWidgetHolder mVaiCodeWidgetHolder;
    private PasswordWidgetHolder mPasswordWidgetHolder;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // initView must run before initEvent, because the listeners are set on holders that
        // initView creates; swapping the calls would throw a NullPointerException.
        initView();
        initEvent();
    }

    private void initView() {
        mPhoneWidgetHolder = new PhoneWidgetHolder.Builder(mPhoneWidgetView)
                .label(R.string.phone)
                .hint(R.string.phone_hint)
                .build();
        mVaiCodeWidgetHolder = new VaiCodeWidgetHolder.Builder(mVaicodeWidgetView)
                .label(R.string.val_code)
                .hint(R.string.val_code_hint)
                .build();
        mPasswordWidgetHolder = new PasswordWidgetHolder.Builder(mPasswordWidgetView)
                .label(R.string.password_reset_new)
                .hint(R.string.password_hint)
                .build();
        // Both buttons start disabled because nothing has been entered yet; the listeners below
        // turn them back on.
        mVaiCodeWidgetHolder.setGetSmsCodeEnable(false);
        mCommit.setEnabled(false);
    }

    private void initEvent() {
        mPhoneWidgetHolder.setOnPhoneChangedListener(new PhoneWidgetHolder.OnPhoneChangedListener() {
            @Override
            public void onPhoneChanged(String phone) {
                // Rechecked on every change: a 10-character phone disables the SMS button and the
                // 11th character enables it.
                mVaiCodeWidgetHolder.setGetSmsCodeEnable(isPhone(phone));
                // The value is stored before checkCommitEnable runs, so the check sees the new
                // phone and not the previous one.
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
                // Countdown ticks can arrive after the fragment has left its activity, where
                // getString would throw, so such ticks are dropped.
                if (getActivity() != null) {
                    // Zero ends the countdown and restores the request label; any other value is
                    // formatted into the label, e.g. 30 gives the timed text with 30.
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
                mCommit.setEnabled(getPresenter().checkCommitEnable());
            }
        });
    }

    /**
     * Checks the length only: any 11-character string passes, whether or not it is all digits.
     */
    private boolean isPhone(String phone) {
        return phone.length() == 11;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_find_out_password;
    }

    @OnClick(R.id.commit)
    void onCommitClick() {
        // The form values are already in the presenter's model, stored there by the listeners
        // above.
        getPresenter().findOutPassword();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the code holder once the fragment detaches, so it no longer acts on a screen that
        // is gone.
        mVaiCodeWidgetHolder.stop();
    }

    @Override
    public void setVaiCode(String code) {
        // Puts the code the presenter supplies into the code widget.
        mVaiCodeWidgetHolder.setVaiCode(code);
    }

    @Override
    public void onFindOutPasswordSuccess() {
        // The user may have left while the request ran: then there is no screen to close.
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }


}
