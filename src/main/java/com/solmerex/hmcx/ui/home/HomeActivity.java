/*
 * Hosts the app's main screen. It shows a toolbar with a navigation drawer, a home fragment that
 * differs between the driver and customer builds, and the driver's avatar and name in the drawer
 * header. onViewCreated wires these up in order: the action bar and drawer toggle, the drawer menu
 * from HomeMenuList, the home fragment, the header, then an update check. Drawer taps arrive
 * through onHolderClick, which starts the item's target activity and routes unverified drivers to
 * verification first. In driver builds, a newer server version opens a dialog that can download
 * the package behind a progress dialog and then launch the installer.
 */
package com.solmerex.hmcx.ui.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.model.Version;
import com.solmerex.hmcx.ui.authen.driver.license.DriverDrivingLicenseActivity;
import com.solmerex.hmcx.ui.authen.driver.realname.DriverRealNameActivity;
import com.solmerex.hmcx.ui.authen.driver.result.DriverResultActivity;
import com.solmerex.hmcx.ui.base.AbsActivity;
import com.solmerex.hmcx.ui.home.customer.HomeFragment;
import com.solmerex.hmcx.ui.home.driver.DriverHomeFragment;
import com.solmerex.hmcx.ui.message.home.MessageHomeActivity;
import com.solmerex.hmcx.ui.userinfo.UserInfoActivity;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;
import com.solmerex.hmcx.util.VersionUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.List;

import galsazo.dollar.$;
import galsazo.mvp.MvpBinder;
import galsazo.view.repeat.OnHolderClickListener;
import galsazo.view.repeat.RepeatView;

@MvpBinder
public class HomeActivity extends AbsActivity implements OnHolderClickListener<NavMenuItemViewHolder> {
    /**
     * Assigned in onViewCreated. onBackPressed and onHolderClick both use it, so they rely on
     * onViewCreated having run first.
     */
    private DrawerLayout drawer;
    @BindView(R.id.drawer_menu)
    RepeatView<HomeMenuItem, NavMenuItemViewHolder> mNavRepeater;
    @BindView(R.id.home_head)
    SimpleDraweeView mHomeHead;
    @BindView(R.id.home_name)
    TextView mHomeName;

    /**
     * Picks the fragment by client type: DriverHomeFragment when AppConfig.isDriverClient() is
     * true, otherwise HomeFragment.
     */
    private void initHomeFragment() {
        Fragment home;
        if (AppConfig.isDriverClient()) {
            home = new DriverHomeFragment();
        } else {
            home = new HomeFragment();
        }
        addHomeFragment(home);
    }

    private void addHomeFragment(Fragment fragment) {
        // Uses add rather than replace, so each call would stack another fragment in
        // R.id.container; onViewCreated calls it once.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment)
                .commit();
    }

    private void initNavMenu() {
        // Makes this activity the click listener and binds the list from HomeMenuList, whose
        // entries depend on the client type. Taps come back to onHolderClick.
        mNavRepeater.onClick(this).viewManager().bind(HomeMenuList.getMenuItem());
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be the action bar before the toggle is built with it. The empty title
        // keeps the activity label off the bar.
        setSupportActionBar(toolbar);
        setTitle("");

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the toolbar's drawer indicator match the drawer's current open or closed
        // state.
        toggle.syncState();

        initNavMenu();

        initHomeFragment();

        // The header is filled after the fragment is added, and the update check runs last; it
        // only sends a request in driver builds.
        initHeadImage();
        checkUpdate();
    }

    private void initHeadImage() {
        // Only a logged-in driver client fills the header; otherwise the layout's defaults stay.
        // The avatar is requested at 100 by 100 through ApiUtil.setImageUrl.
        if (SettingUtil.isLogin() && AppConfig.isDriverClient()) {
            DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
            if (info != null) {
                ApiUtil.setImageUrl(mHomeHead, info.getAccount().getHeadImage(), 100, 100);
                mHomeName.setText(info.getAccount()
                        .getTruename());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is already closed does it leave
        // the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.home_head, R.id.message})
    void onViewClick(View view) {
        int id = view.getId();
        // Tapping the avatar opens the user info screen; tapping the message view opens the
        // message home screen.
        if (id == R.id.home_head) {
            Utils.startActivity(getContext(), UserInfoActivity.class);
        } else if (id == R.id.message) {
            Utils.startActivity(getContext(), MessageHomeActivity.class);
        }
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public void onHolderClick(NavMenuItemViewHolder holder) {
        // The drawer closes on every tap, even for an item whose target is null.
        drawer.closeDrawer(GravityCompat.START);
        if (holder.getData().target != null) {
            // Taps on the verification result entry are gated. With no ID number saved, the driver
            // goes to real-name verification. With an ID number but no car number, the driver goes
            // to driving-license verification. Only when both are present does the result screen
            // open. Each branch returns, so just one screen starts.
            if (holder.getData().target.equals(DriverResultActivity.class)) {
                //如果实名认证和行车证认证都没有实名认证，必须先实名认证，后行车证认证
                DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
                if (TextUtils.isEmpty(info.getAccount().getIdNo())) {
                    Utils.startActivity(getContext(), DriverRealNameActivity.class);
                    return;
                }
                if (TextUtils.isEmpty(info.getDriver().getCarNo())) {
                    Utils.startActivity(getContext(), DriverDrivingLicenseActivity.class);
                    return;
                }
            }
            Utils.startActivity(getContext(), holder.getData().target);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The running flag turns true on each start and turns false only on destroy, so it stays
        // true while the activity is stopped in the background.
        AppConfig.setIsAppRunning(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConfig.setIsAppRunning(false);
    }


    /**
     * Both dialogs are created lazily on first use and reused on later calls.
     */
    private AlertDialog mNewVersionDialog;
    private ProgressDialog mDownloadDialog;

    private void checkUpdate() {
        // Customer builds skip the update check entirely.
        if (AppConfig.isDriverClient()) {
            ApiUtil.apiService()
                    .checkDriverUpdate(new Callback<List<Version>>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        protected void onServiceError(int errorCode, String errorMessage) {
                            // Service errors reach the user as a toast carrying the server's
                            // message.
                            $.toast().text(errorMessage).show();
                        }

                        @Override
                        public void onResponse(List<Version> response) {
                            // A null or empty list means there is no update. Only the first
                            // Version is compared with the installed app, through
                            // VersionUtils.isNewVersion.
                            if (response == null || response.size() == 0) {
                                return;
                            }
                            if (VersionUtils.isNewVersion(getContext(), response.get(0).getVersion())) {
                                showNewVersionDialog(response.get(0));
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }

    }


    public void showNewVersionDialog(final Version appVersion) {
        // The dialog is built once from the first Version passed in, so later calls show that same
        // text and those same buttons.
        if (mNewVersionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.setting_dialog_new_version_title);
            builder.setMessage(getString(R.string.setting_dialog_new_version_message, appVersion.getVersion(), appVersion.getContent()));
            builder.setCancelable(false);

            // A mandatory update gets no "next time" button. Because cancelling is disabled, the
            // update button is then the only way out.
            if (!appVersion.isMustUpdate(getContext())) {
                builder.setNegativeButton(R.string.setting_dialog_new_version_next, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mNewVersionDialog.dismiss();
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
        // Avoids showing the dialog on a finishing activity, or showing it again while it is
        // already visible.
        if (!isFinishing() && !mNewVersionDialog.isShowing()) {
            mNewVersionDialog.show();
        }
    }

    private void downloadNewVersion(Version appVersion) {
        if (mDownloadDialog == null) {
            // A horizontal bar from 0 to 100, matching the percentage computed in onLoading. It
            // cannot be cancelled, so it stays up until the download succeeds or fails.
            mDownloadDialog = new ProgressDialog(getContext());
            mDownloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDownloadDialog.setMax(100);
            mDownloadDialog.setProgress(0);
            mDownloadDialog.setCancelable(false);
        }
        mDownloadDialog.show();

        HttpUtils http = new HttpUtils();
        // Downloads to a fixed path on external storage; onSuccess then hands the resulting file
        // to the installer.
        http.download(appVersion.getDownloadUrl(), "/sdcard/driver.apk",
                false, true, new RequestCallBack<File>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        // Converts bytes to a truncated percentage. For example, 512 of 2048 bytes
                        // gives 0.25 × 100 = 25, and 999 of 1000 bytes gives 99.
                        int progress = (int) ((current * 1.0f / total) * 100);
                        if (mDownloadDialog != null) {
                            mDownloadDialog.setProgress(progress);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        // Opens the downloaded file with the package-archive MIME type so the
                        // system installer handles it. FLAG_ACTIVITY_NEW_TASK launches the
                        // installer as a separate task.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(responseInfo.result), "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        mDownloadDialog.dismiss();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On failure the user sees a toast and the progress dialog closes; the
                        // update dialog is not shown again here.
                        $.toast().text(getString(R.string.download_apk_error)).show();
                        mDownloadDialog.dismiss();
                    }
                });
    }
}
