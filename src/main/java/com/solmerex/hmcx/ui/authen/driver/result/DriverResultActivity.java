/*
 * Shows the driver review result screen, adding a resubmit button to its title bar. Each time the
 * screen resumes it reads the stored driver login info, and it shows the button only when the
 * status is 2. Tapping the button sends a review submit request. If that succeeds, it then fetches
 * the driver account info and closes the activity once that arrives. A loading dialog covers both
 * requests.
 */
package com.solmerex.hmcx.ui.authen.driver.result;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.api.callback.DriverAccountInfoCallback;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;
import com.solmerex.hmcx.util.SettingUtil;

import galsazo.dollar.$;
import galsazo.mvp.MvpBinder;

@MvpBinder
@BindTitle(R.string.driver_result_title)
public class DriverResultActivity extends BackTitleActivity {

    @BindView(R.id.other)
    TextView mOther;


    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The title bar's extra view is reused as the resubmit action, so its label is set here
        // once the view exists.
        mOther.setText("再次提交");
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_driver_result;
    }


    @Override public void onResume() {
        super.onResume();
            DriverLoginInfo login = SettingUtil.getDriverLoginInfo();
            // The check runs in onResume rather than onViewCreated, so a status that changed while
            // another screen was open is picked up on return.
            mOther.setVisibility(login.getStatus() == 2 ?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.other)
    void onViewClick() {
        // Two requests are chained: the account info is fetched only after the submit request has
        // succeeded.
        ApiUtil.apiService().driverSubmitReiew(new Callback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            // On a service error the second request never starts, so the dialog has to be hidden
            // here.
            @Override protected void onServiceError(int errorCode, String errorMsg) {
                $.toast().text(errorMsg).show();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoadingDialog();
            }

            @Override public void onResponse(String responseBody) {
                // The loading dialog opened in the outer onStart is hidden in this inner onFinish,
                // so it stays up across both requests; a failed first request hides it at once.
                ApiUtil.apiService().getDriverAccountInfo(new DriverAccountInfoCallback() {

                    @Override protected void onServiceError(int errorCode, String errorMsg) {
                        $.toast().text(errorMsg).show();
                    }


                    @Override
                    public void onResponse(DriverLoginInfo responseBody) {
                        // The base handling runs before finish(), so it finishes with the new
                        // account info before the screen closes.
                        super.onResponse(responseBody);
                        finish();
                    }

                    @Override public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                });
            }

            // Nothing is hidden here, because the dialog belongs to the inner request or the error
            // paths.
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Returns the same string resource as the BindTitle annotation on this class.
     */
    @Override
    public int initTitle() {
        return R.string.driver_result_title;
    }

}
