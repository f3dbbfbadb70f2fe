/*
 * Settings screen whose rows open other screens or web documents, start a phone-number change, or
 * check for a new version; exit calls AppHandler and finishes the activity. The version check is
 * driver-client only: it compares the first returned Version with the installed app and offers a
 * dialog. Accepting downloads the APK with a progress dialog, then hands the file to the installer
 * only if its package name and signatures match the installed app. The phone change requires 11
 * characters, calls the update API, then reloads account info before closing its dialog.
 */
package com.solmerex.hmcx.ui.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.api.callback.DriverAccountInfoCallback;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.model.Version;
import com.solmerex.hmcx.ui.about.AboutActivity;
import com.solmerex.hmcx.ui.authen.customer.realname.RealNameActivity;
import com.solmerex.hmcx.ui.base.LoadFragment;
import com.solmerex.hmcx.ui.password.reset.ResetLoginPasswordActivity;
import com.solmerex.hmcx.ui.pay.password.reset.ResetPayPasswordActivity;
import com.solmerex.hmcx.ui.phone.update.PhoneUpdateDialogHolder;
import com.solmerex.hmcx.ui.webpage.WebPageActivity;
import com.solmerex.hmcx.util.AppHandler;
import com.solmerex.hmcx.util.Utils;
import com.solmerex.hmcx.util.VersionUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import galsazo.dialogger.Dialogger;
import galsazo.dollar.$;
import galsazo.mvp.MvpBinder;

@MvpBinder(
        model = SettingModelImpl.class,
        presenter = SettingPresenterImpl.class
)
public class SettingFragment extends LoadFragment<SettingPresenter> implements SettingView {
    /**
     * Hidden in onViewCreated when the app runs as the driver client.
     */
    @BindView(R.id.setting_real_name)
    View mItemRealName;

    /**
     * Created on the first download and reused for later ones; its max of 100 matches the percent
     * computed in onLoading.
     */
    private ProgressDialog mDownloadDialog;
    /**
     * Kept so a dialog already on screen is shown again rather than stacked with a second one.
     */
    private AlertDialog mNewVersionDialog;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        if (AppConfig.isDriverClient()) {
            mItemRealName.setVisibility(View.GONE);
        }
    }

    @OnClick({
            R.id.setting_phone_update, R.id.setting_real_name, R.id.setting_password_login, R.id.setting_password_pay,
            R.id.setting_version_update, R.id.setting_user_protocol, R.id.setting_about, R.id.setting_exit
    })
    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.setting_phone_update) {
            showPhoneUpdateDialog();
        } else if (id == R.id.setting_real_name) {
            Utils.startActivity(getContext(), RealNameActivity.class);
        } else if (id == R.id.setting_password_login) {
            Utils.startActivity(getContext(), ResetLoginPasswordActivity.class);
        } else if (id == R.id.setting_password_pay) {
            Utils.startActivity(getContext(), ResetPayPasswordActivity.class);
        } else if (id == R.id.setting_version_update) {
            checkUpdate();
        } else if (id == R.id.setting_user_protocol) {
            WebPageActivity.startActivity(getContext(), R.string.web_page_title_user_protocol, AppConfig.DOCUMENT_CLAUSE);
        } else if (id == R.id.setting_about) {
            AboutActivity.startActivity(getContext(), R.string.web_page_title_about, AppConfig.DOCUMENT_ABOUT);
        } else if (id == R.id.setting_exit) {
            // AppHandler's exit runs first, then the hosting activity is closed.
            AppHandler.getInstance().exit();
            getActivity().finish();
        }
    }

    private void checkUpdate() {
        // For any other client the version row does nothing when tapped.
        if (AppConfig.isDriverClient()) {
            //驾驶员端的版本
            ApiUtil.apiService().checkDriverUpdate(new Callback<List<Version>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // The loading dialog opened here is hidden on every outcome: service error,
                    // response and error.
                    showLoadingDialog();
                }

                @Override
                protected void onServiceError(int code, String msg) {
                    $.toast().text(msg).show();
                    hideLoadingDialog();
                }

                @Override
                public void onResponse(List<Version> response) {
                    hideLoadingDialog();

                    // A null or empty list counts as up to date.
                    if (response == null || response.size() == 0) {
                        $.toast().text("已是最新版本").show();
                        return;
                    }

                    // Only the first element is considered; VersionUtils decides whether its
                    // version is newer than the installed one.
                    if (VersionUtils.isNewVersion(getContext(), response.get(0).getVersion())) {
                        showNewVersionDialog(response.get(0));
                    } else {
                        $.toast().text("已是最新版本").show();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    hideLoadingDialog();
                }
            });
        }
    }

    public void showNewVersionDialog(final Version appVersion) {
        // The dialog is built anew for each version found, unless it is on screen already.
        if (mNewVersionDialog == null || !mNewVersionDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setTitle(R.string.setting_dialog_new_version_title);
            builder.setMessage(getString(R.string.setting_dialog_new_version_message, appVersion.getVersion(), appVersion.getContent()));
            // The dialog cannot be cancelled with back or an outside touch. For a mandatory update
            // there is no negative button, so tapping update is the only way to close it.
            builder.setCancelable(false);

            if (!appVersion.isMustUpdate(getContext())) {
                // The empty listener is enough because AlertDialog buttons dismiss the dialog
                // themselves.
                builder.setNegativeButton(R.string.setting_dialog_new_version_next, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }

            builder.setPositiveButton(R.string.setting_dialog_new_version_update, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    downloadNewVersion(appVersion);
                }
            });

            mNewVersionDialog = builder.create();
        }

        mNewVersionDialog.show();
    }

    private void downloadNewVersion(final Version appVersion) {
        if (mDownloadDialog == null) {
            mDownloadDialog = new ProgressDialog(getContext());
            mDownloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDownloadDialog.setMax(100);
            mDownloadDialog.setProgress(0);
            mDownloadDialog.setCancelable(false);
        }

        mDownloadDialog.show();

        HttpUtils http = new HttpUtils();
        // The arguments after the target path turn off resuming and allow xUtils to rename the
        // file from the response, so onSuccess uses responseInfo.result rather than the path.
        http.download(appVersion.getDownloadUrl(), "/sdcard/driver.apk", false, true, new RequestCallBack<File>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                // For example, current 512000 of total 2048000 gives 25. When total is 0, the
                // float division gives NaN or infinity, which casts to 0 or Integer.MAX_VALUE.
                int percent = (int) (current * 1f / total * 100);
                if (mDownloadDialog != null) {
                    mDownloadDialog.setProgress(percent);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // A missing file, or one not signed like this app, is deleted when present; the
                // error toast is shown and no install is started.
                if (responseInfo.result == null || !isSignedLikeThisApp(responseInfo.result)) {
                    if (responseInfo.result != null) {
                        responseInfo.result.delete();
                    }
                    $.toast().text(getString(R.string.download_apk_error)).show();
                    mDownloadDialog.dismiss();
                    return;
                }

                // ACTION_VIEW with the APK MIME type hands the file to the system package
                // installer. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(responseInfo.result), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                mDownloadDialog.dismiss();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                $.toast().text(getString(R.string.download_apk_error)).show();
                mDownloadDialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when the archive parses, has at least one signature, has the same package
     * name as this app, and its signature array equals the installed one element by element in
     * order. A lookup failure returns false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getContext().getPackageManager();
        String packageName = getContext().getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showPhoneUpdateDialog() {
        Dialogger.newDialog(getContext())
                .holder(new PhoneUpdateDialogHolder().setOnCommitClickListener(new PhoneUpdateDialogHolder.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(final PhoneUpdateDialogHolder holder, final String phone) {
                        // Only the length is checked, so "12345678901" passes and a 10-character
                        // number is rejected.
                        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                            $.toast().text("手机号不合法").show();
                            return;
                        }

                        // The loading dialog stays up after a successful update until the
                        // account-info call below reaches onFinish; errors in this call hide it
                        // directly.
                        ApiUtil.apiService().updateDriverPhone(phone, new Callback<String>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                showLoadingDialog();
                            }

                            @Override
                            protected void onServiceError(int code, String msg) {
                                $.toast().text(msg).show();
                                hideLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                hideLoadingDialog();
                            }

                            @Override
                            public void onResponse(String response) {

                                // The account info is reloaded after the change. Only a successful
                                // reload dismisses the phone dialog; on a service error the dialog
                                // stays open after the toast.
                                ApiUtil.apiService().getDriverAccountInfo(new DriverAccountInfoCallback() {
                                    @Override
                                    protected void onServiceError(int code, String msg) {
                                        $.toast().text(msg).show();
                                    }

                                    @Override
                                    public void onResponse(DriverLoginInfo response) {
                                        // The DriverAccountInfoCallback handling runs before the
                                        // dialog is dismissed.
                                        super.onResponse(response);
                                        holder.dismiss();
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        hideLoadingDialog();
                                    }
                                });

                            }
                        });
                    }
                }))
                .gravity(Gravity.CENTER)
                .show();
    }
}
