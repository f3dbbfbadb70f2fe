/*
 * Phone-number change form with three widgets: the old number, an SMS code and the new number.
 * Each widget's edits are copied into the presenter's model as they happen. The old number must be
 * exactly 11 characters before the code request button is enabled. The fragment itself listens to
 * the code widget: it forwards code edits and request taps to the presenter and shows the
 * countdown on the button. Commit triggers updateDriverPhone only on the driver client, and on
 * success the activity is closed.
 */
package com.solmerex.hmcx.ui.phone.update;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.widget.PhoneWidgetHolder;
import com.solmerex.hmcx.widget.VaiCodeWidgetHolder;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = PhoneUpdateModelImpl.class, presenter = PhoneUpdatePresenterImpl.class)
public class PhoneUpdateFragment extends BaseFragment<PhoneUpdatePresenter> implements PhoneUpdateView,
        VaiCodeWidgetHolder.OnVaiCodeListener {

    @BindView(R.id.widget_phone)
    View mWidgetPhoneView;
    @BindView(R.id.widget_vai_code)
    View mWidgetVaiCodeView;
    @BindView(R.id.widget_phone_new)
    View mWidgetPhoneNewView;

    private PhoneWidgetHolder mPhoneWidgetHolder;
    private VaiCodeWidgetHolder mVaiCodeWidgetHolder;
    private PhoneWidgetHolder mPhoneNewWidgetHolder;

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        this.initView();
        this.initEvent();
    }

    private void initView() {
        mPhoneWidgetHolder = new PhoneWidgetHolder.Builder(mWidgetPhoneView)
                .label(R.string.phone_update_phone_old)
                .hint(R.string.phone_update_phone_old_hint)
                .build();
        mVaiCodeWidgetHolder = new VaiCodeWidgetHolder.Builder(mWidgetVaiCodeView)
                .label(R.string.val_code)
                .hint(R.string.val_code_hint)
                .build();
        mPhoneNewWidgetHolder = new PhoneWidgetHolder.Builder(mWidgetPhoneNewView)
                .label(R.string.phone_update_phone_new)
                .hint(R.string.phone_update_phone_new_hint)
                .build();
    }

    private void initEvent() {
        mPhoneWidgetHolder.setOnPhoneChangedListener(new PhoneWidgetHolder.OnPhoneChangedListener() {
            @Override
            public void onPhoneChanged(String phone) {
                getPresenter().getModel().setOldPhone(phone);
                // The code button is enabled only at exactly 11 characters, so 10 or 12 digits
                // keep it disabled, and a null value disables it as well.
                mVaiCodeWidgetHolder.setGetSmsCodeEnable(phone != null && phone.length() == 11);
            }
        });
        // The fragment implements OnVaiCodeListener, so its own onVaiCodeChanged,
        // onGetSmsCodeClick and onTimeChanged below receive the widget's events.
        mVaiCodeWidgetHolder.setOnVaiCodeListener(this);
        mPhoneNewWidgetHolder.setOnPhoneChangedListener(new PhoneWidgetHolder.OnPhoneChangedListener() {
            @Override
            public void onPhoneChanged(String phone) {
                getPresenter().getModel().setNewPhone(phone);
            }
        });
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_phone_update;
    }

    @Override
    public void onVaiCodeChanged(String vaiCode) {
        getPresenter().getModel().setVaiCode(vaiCode);
    }

    @Override
    public void onGetSmsCodeClick(View view) {
        getPresenter().getSmsCode();
    }

    @Override
    public void onTimeChanged(int time) {
        // Ticks arriving after detach are dropped, because getString needs an attached host. Time
        // zero restores the plain request label.
        if (getActivity() != null) {
            if (time == 0) {
                mVaiCodeWidgetHolder.setGetSmsCodeText(getString(R.string.val_code_req));
            } else {
                mVaiCodeWidgetHolder.setGetSmsCodeText(getString(R.string.val_code_req_time, time));
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Runs after the fragment leaves its activity. Stopping the code widget here pairs with
        // the activity check in onTimeChanged.
        mVaiCodeWidgetHolder.stop();
    }

    @Override
    public void setVaiCodeText(String vaiCode) {
        // Lets the presenter push a code into the code widget.
        mVaiCodeWidgetHolder.setVaiCode(vaiCode);
    }

    @Override
    public void onUpdateDriverPhoneSuccess() {
        getActivity().finish();
    }

    @OnClick(R.id.commit)
    void onViewClick(View view) {
        int id = view.getId();

        if (id == R.id.commit) {
            if (AppConfig.isDriverClient()) {
                getPresenter().updateDriverPhone();
            }
        }
    }
}
