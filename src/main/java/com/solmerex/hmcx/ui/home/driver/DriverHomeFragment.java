/*
 * Runs the driver's home screen. On view creation it starts the car animation, wires the order
 * list to the detail widget, and reads the stored login info to pick a review dialog or, once
 * approved, start order loading. Presenter results return through the DriverHomeView callbacks,
 * which bind the order list, move an order through states 1 to 3 and draw the service regions.
 * EventBus handlers, registered between onStart and onStop, reload orders or refresh review state.
 * onResume re-checks login, the order-changed flag and any stored review. At most one status
 * dialog is held in mDialogger.
 */
package com.solmerex.hmcx.ui.home.driver;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.PushMessageType;
import com.solmerex.hmcx.baidu.Baidu;
import com.solmerex.hmcx.baidu.DriverCustomerLocation;
import com.solmerex.hmcx.baidu.OtherDriverOverlay;
import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.model.DriverMapRoute;
import com.solmerex.hmcx.model.OtherDriver;
import com.solmerex.hmcx.model.push.DriverReview200;
import com.solmerex.hmcx.ui.authen.driver.license.DriverDrivingLicenseActivity;
import com.solmerex.hmcx.ui.authen.driver.realname.DriverRealNameActivity;
import com.solmerex.hmcx.ui.authen.driver.result.DriverResultActivity;
import com.solmerex.hmcx.ui.base.LoadFragment;
import com.solmerex.hmcx.ui.dialog.DriverReviewedDialogHolder;
import com.solmerex.hmcx.ui.dialog.MessageDialogHolder;
import com.solmerex.hmcx.ui.dialog.MessageXiuGaiDialogHolder;
import com.solmerex.hmcx.ui.dialog.RouteNavDialogHolder;
import com.solmerex.hmcx.ui.start.StartActivity;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.URISyntaxException;
import java.util.List;

import galsazo.dialogger.Dialogger;
import galsazo.dollar.$;
import galsazo.mvp.MvpBinder;
import galsazo.view.repeat.OnSelectedListener;
import galsazo.view.repeat.RepeatView;

@MvpBinder(
        model = DriverHomeModelImpl.class,
        presenter = DriverHomePresenterImpl.class
)
public class DriverHomeFragment
        extends LoadFragment<DriverHomePresenter>
        implements DriverHomeView
        , DingDanWidgetHolder.EventListener
        , OnSelectedListener<DingDan>
        , OtherDriverOverlay.OnOtherDriverClickListener {
    @BindView(R.id.home_car_status_anim)
    ImageView mHomeCarAnim;
    @BindView(R.id.home_car_status)
    View mHomeCarStatus;
    @BindView(R.id.home_car_status_text)
    TextView mHomeCarStatusText;
    @BindView(R.id.driver_status_none)
    View mDriverStatusNone;
    @BindView(R.id.widget_dingdan_detail)
    View mWidgetDingDanDetail;
    @BindView(R.id.dingdan_layout)
    View mDingDanLayout;
    @BindView(R.id.dingdan_repeater)
    RepeatView<DingDan, DingDanViewHolder> mDingDanRepeater;
    /**
     * Built in initView from the detail view and holds the currently selected order; the call,
     * navigation, get-in and finish handlers all read their order from it.
     */
    DingDanWidgetHolder mDingDanWidgetHolder;
    /**
     * Guards initDriverDingDan so the tracker and overlays are created, and the first order and
     * route requests sent, only once, although checkDriverStatus runs again for every
     * DriverLoginInfo event.
     */
    private boolean hasInit;
    /**
     * Created only after status 3 is seen and null before that, which is why onDestroy checks it.
     */
    private DriverCustomerLocation mDriverCustomerLocation;
    /**
     * Last route from the presenter; the dispatch button reads its service phone, falling back to
     * a fixed number while this is null or the phone is empty.
     */
    private DriverMapRoute mDriverMapRoute;
    private DriverMapRouteOverlay mDriverMapRouteOverlay;
    /**
     * The one status dialog currently shown; dismiss() closes and clears it before a new one is
     * assigned.
     */
    private Dialogger mDialogger;
    /**
     * Kept apart from mDialogger, so opening another driver's card does not close a status dialog.
     */
    private Dialogger mOtherDriverDialog;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        initHomeCarStatusAnim();
        mDingDanRepeater.onSelected(this);
        initView();
        initDriverInfo();
    }

    private void initDriverInfo() {
        DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
        checkDriverStatus(info, true);
    }

    private void initView() {
        mDingDanWidgetHolder = new DingDanWidgetHolder(mWidgetDingDanDetail);
        mDingDanWidgetHolder.setListener(this);
    }

    /**
     * Sets the frame animation as the background and starts it at once; the cast needs the
     * drawable resource to be an animation list.
     */
    private void initHomeCarStatusAnim() {
        mHomeCarAnim.setBackgroundResource(R.drawable.anim_home_car_status);
        AnimationDrawable anim = (AnimationDrawable) mHomeCarAnim.getBackground();
        anim.start();
    }

    /**
     * Status 1 and 2 only open a dialog when showDialog is true, so EventBus updates refresh the
     * text without popping a dialog; status 3 always loads orders. Status 0 keeps the "doing" text
     * here and is handled in onResume.
     */
    private void checkDriverStatus(DriverLoginInfo info, boolean showDialog) {
        // 0未提交，1待审核，2未通过, 3通过
        mHomeCarStatusText.setText(R.string.home_driver_status_doing);
        if (info.getStatus() == 1 && showDialog) {
            // Closes any earlier status dialog so only one stays on screen.
            dismiss();
            mDialogger = Dialogger.newDialog(getContext())
                    .holder(new MessageDialogHolder.Builder()
                            .title(R.string.home_dialog_driver_status_doing_title)
                            .message(R.string.home_dialog_driver_status_doing_message)
                            .build()
                    ).gravity(Gravity.CENTER);
            mDialogger.show();
        } else if (info.getStatus() == 2 && showDialog) {
            dismiss();
            mDialogger = Dialogger.newDialog(getContext())
                    .holder(new MessageXiuGaiDialogHolder.Builder()
                            .title(R.string.home_dialog_driver_status_reject_title)
                            .message(info.getRejectContent())
                            .titleColor(R.color.textColorReject)
                            .build()
                            .setOnCommitClickListener(new MessageXiuGaiDialogHolder.OnCommitClickListener() {
                                @Override
                                public void onCommitClick() {
                                    Utils.startActivity(getContext(), DriverResultActivity.class);
                                }
                            })
                    ).gravity(Gravity.CENTER);
            mDialogger.show();
        } else if (info.getStatus() == 3) {
            mHomeCarStatusText.setText(R.string.home_driver_status_done);
            // Status 3 starts order loading; later calls are absorbed by the hasInit guard.
            initDriverDingDan();
        }
    }

    private void initDriverDingDan() {
        if (!hasInit) {
            mDriverCustomerLocation = new DriverCustomerLocation(getContext());
            mDriverMapRouteOverlay = new DriverMapRouteOverlay();
            // The other-driver overlay reports taps back to this fragment through
            // onOtherDriverClick.
            mOtherDriverOverlay = new OtherDriverOverlay(getContext());
            mOtherDriverOverlay.setOnOtherDriverClickListener(this);
            // Results arrive in bindDingDanList and bindDriverMapRoute; the latter uses
            // mDriverMapRouteOverlay, which is why it is created above before these requests.
            getPresenter().getDriverUndoneDingDan();
            getPresenter().getDriverSelfRoute();
            hasInit = true;
        }
    }

    @OnClick({R.id.home_location, R.id.home_diaodu, R.id.driver_status_none})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.home_location:
                Baidu.getInstance().moveToLocation();
                break;
            case R.id.home_diaodu:
                // Dialled when no route has arrived yet or the route's service phone is empty.
                String phone = "10000000000";
                if (mDriverMapRoute != null) {
                    if (!TextUtils.isEmpty(mDriverMapRoute.getDriverServicePhone())) {
                        phone = mDriverMapRoute.getDriverServicePhone();
                    }
                }
                Utils.call(getContext(), phone);
                break;
            // Opens the first registration step still empty: real-name entry when the ID number is
            // blank, else the driving-licence screen when the car number is blank; with both
            // filled the click does nothing.
            case R.id.driver_status_none:
                DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
                if (TextUtils.isEmpty(info.getAccount().getIdNo())) {
                    Utils.startActivity(getContext(), DriverRealNameActivity.class);
                } else if (TextUtils.isEmpty(info.getDriver().getCarNo())) {
                    Utils.startActivity(getContext(), DriverDrivingLicenseActivity.class);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user is sent to StartActivity and the host activity finished, so none of
        // the checks below run.
        if (!SettingUtil.isLogin()) {
            Utils.startActivity(getContext(), StartActivity.class);
            getActivity().finish();
        } else {
            DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
            if (info != null) {
                // Status 0 overrides the status text and shows the status-none view, whose click
                // leads to the missing registration step; any other status hides that view.
                if (info.getStatus() == 0) {
                    mHomeCarStatusText.setText("未通过");
                }
                mDriverStatusNone.setVisibility(info.getStatus() == 0 ? View.VISIBLE : View.GONE);
            }
            // Reloads orders on resume only when the changed flag is set; the EventBus order
            // handlers clear this flag when they reload directly.
            if (SettingUtil.isDingDanChanged()) {
                $.debug().i("定单发生变化了");
                getPresenter().getDriverUndoneDingDan();
            } else {
                $.debug().i("定单未发生变化了");
            }
            // Shows a review result that was stored while the screen was not in front.
            checkDriverReview();
        }
    }

    /**
     * The stored push type doubles as the config key for its JSON body; nothing is shown if the
     * type is empty, is not a driver-review type, or has no stored body.
     */
    private void checkDriverReview() {
        String driverReview = SettingUtil.getDriverReviewAndReset();
        if (!TextUtils.isEmpty(driverReview) && PushMessageType.isDriverReview(driverReview)) {
            String message = $.config().getString(driverReview);
            if (!TextUtils.isEmpty(message)) {
                DriverReview200 review = $.json().toBean(message, DriverReview200.class);
                showDriverReview200Info(review);
            }
        }
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_driver_home;
    }

    @Override
    public void bindDingDanList(List<DingDan> list) {
        if (list != null && list.size() > 0) {
            setDingDanLayoutVisibility(true);
            mDingDanRepeater.viewManager().bind(list);
            mDingDanRepeater.viewManager().selected(0);
        } else {
            mDingDanRepeater.viewManager().bind(list);
            setDingDanLayoutVisibility(false);
        }
    }

    @Override
    public void onDingDanLinked(DingDan dingDan) {
        dingDan.setState(2);
        mDingDanRepeater.viewManager().update(dingDan);
        mDingDanWidgetHolder.bindData(dingDan);
        Utils.call(getContext(), dingDan.getRealPhone());
    }

    @Override
    public void onDingDanGetIn(DingDan dingDan) {
        dingDan.setState(3);
        mDingDanRepeater.viewManager().update(dingDan);
        mDingDanWidgetHolder.bindData(dingDan);
    }

    @Override
    public void onLogistBillDone(DingDan data) {
        mDingDanRepeater.viewManager().remove(data);
        if (mDingDanRepeater.viewManager().getData().size() > 0) {
            mDingDanRepeater.viewManager().selected(0);
        } else {
            setDingDanLayoutVisibility(false);
            mDriverCustomerLocation.stop();
        }
    }

    @Override
    public void bindDriverMapRoute(DriverMapRoute response) {
        mDriverMapRoute = response;
        mDriverMapRouteOverlay.setDriverMapRoute(response);
    }

    @Override
    public void onCallClick() {
        DingDan dingDan = mDingDanWidgetHolder.getData();
        if (dingDan.getState() != 1) {
            Utils.call(getContext(), dingDan.getRealPhone());
        } else {
            getPresenter().driverLinked(dingDan);
        }
    }

    @Override
    public void onNavClick() {
        BDLocation location = Baidu.getInstance().getBDLocation();
        Dialogger.newDialog(getContext())
                .holder(new RouteNavDialogHolder()
                        .setOnRouteNavItemClickListener(new RouteNavDialogHolder.OnRouteNavItemClickListener() {
                            @Override
                            public void onNavStart() {
                                DingDan dingDan = mDingDanWidgetHolder.getData();
                                startBaiDuNav(location.getAddress().address,
                                        location.getLatitude(),
                                        location.getLongitude(),
                                        dingDan.getLogistBill().getStartAddress(),
                                        dingDan.getLogistBill().getStartLat(),
                                        dingDan.getLogistBill().getStartLng(),
                                        location.getAddress().city,
                                        dingDan.getLogistBill().getStartArea()
                                );
                            }

                            @Override
                            public void onNavTarget() {
                                DingDan dingDan = mDingDanWidgetHolder.getData();
                                startBaiDuNav(location.getAddress().address,
                                        location.getLatitude(),
                                        location.getLongitude(),
                                        dingDan.getLogistBill().getTargetAddress(),
                                        dingDan.getLogistBill().getTargetLat(),
                                        dingDan.getLogistBill().getTargetLng(),
                                        location.getAddress().city,
                                        dingDan.getLogistBill().getTargetArea()
                                );
                            }
                        })
                ).gravity(Gravity.BOTTOM).show();
    }

    /**
     * Tries the installed Baidu Map app first; when that throws
     * BaiduMapAppNotSupportNaviException, the same points, names and regions are formatted into a
     * web directions URL and opened as an intent.
     */
    private void startBaiDuNav(String startName,
                               double startLat,
                               double startLng,
                               String endName,
                               double endLat,
                               double endLng,
                               String startRegion,
                               String endRegion) {
        NaviParaOption para = new NaviParaOption();
        para.startPoint(new LatLng(startLat, startLng));
        para.startName(startName);
        para.endPoint(new LatLng(endLat, endLng));
        para.endName(endName);

        try {
            BaiduMapNavigation.openBaiduMapNavi(para, getContext());
        } catch (BaiduMapAppNotSupportNaviException e) {
            // 跳转到web版的百度地图
            String url = String.format("http://api.map.baidu.com/direction?origin=latlng:%s,%s|name:%s&destination=latlng:%s,%s|name:%s&mode=driving&origin_region=%s&destination_region=%s&output=html", String.valueOf(startLat), String.valueOf(startLng), startName, String.valueOf(endLat), String.valueOf(endLng), endName, startRegion, endRegion);
            try {
                // A URISyntaxException while parsing the URL is only printed, so no navigation
                // opens in that case.
                Intent intent = Intent.getIntent(url);
                startActivity(intent);
            } catch (URISyntaxException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onGetInClick() {
        getPresenter().driverGetIn(mDingDanWidgetHolder.getData());
    }

    @Override
    public void onFinishClick() {
        DingDan dingDan = mDingDanWidgetHolder.getData();
        getPresenter().doneLogistBill(dingDan);
    }

    @Override
    public void onSelected(int i, DingDan dingDan) {
        mDingDanWidgetHolder.bindData(dingDan);
        mDriverCustomerLocation.setDingDan(dingDan);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedJPushMsg(String msgType) {
        // 以"1"开头的消息类型与订单有关
        if (PushMessageType.isDingDan(msgType)) {
            // Orders are reloaded right here, so the flag is cleared to stop onResume from
            // reloading them again.
            SettingUtil.setDingDanChanged(false);
            getPresenter().getDriverUndoneDingDan();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedDingDan(DingDan dingDan) {
        // Any posted order causes a full reload of undone orders rather than inserting that one
        // order.
        SettingUtil.setDingDanChanged(false);
        getPresenter().getDriverUndoneDingDan();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedDriverReview200(DriverReview200 review) {
        // Clears the stored review type so checkDriverReview in onResume does not show the same
        // result again.
        SettingUtil.setDriverReview("");
        showDriverReview200Info(review);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceivedDriverLoginInfo(DriverLoginInfo info) {
        // With showDialog false a login-info update only refreshes the text and, for status 3,
        // starts order loading, never opening a dialog.
        checkDriverStatus(info, false);
    }

    /**
     * An approved review sets the text to "empty car" and shows the reviewed dialog; a rejection
     * sets "not passed" and shows the reject reason with a commit button to DriverResultActivity.
     */
    private void showDriverReview200Info(DriverReview200 review) {
        if (review.isReviewed()) {
            mHomeCarStatusText.setText("空车");
            dismiss();
            mDialogger = Dialogger.newDialog(getContext())
                    .holder(new DriverReviewedDialogHolder())
                    .gravity(Gravity.CENTER);
            mDialogger.show();
        } else {
            mHomeCarStatusText.setText("未通过");
            dismiss();
            mDialogger = Dialogger.newDialog(getContext())
                    .holder(new MessageXiuGaiDialogHolder.Builder()
                            .title(R.string.home_dialog_driver_status_reject_title)
                            .titleColor(R.color.textColorReject)
                            .message(review.getRejectContent())
                            .build()
                            .setOnCommitClickListener(new MessageXiuGaiDialogHolder.OnCommitClickListener() {
                                @Override
                                public void onCommitClick() {
                                    Utils.startActivity(getContext(), DriverResultActivity.class);
                                }
                            })
                    ).gravity(Gravity.CENTER);
            mDialogger.show();
        }
    }

    /**
     * The order panel and the car-status block are exclusive: showing one hides the other.
     */
    private void setDingDanLayoutVisibility(boolean visible) {
        mDingDanLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        mHomeCarStatus.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Handlers receive events only while started; onResume's checks of the changed flag and
        // stored review run when the screen returns.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tracker exists only for drivers who reached status 3, hence the null check.
        if (mDriverCustomerLocation != null) {
            mDriverCustomerLocation.stop();
        }
    }

    private OtherDriverDialogHolder mOtherDriverDialogHolder;
    private OtherDriverOverlay mOtherDriverOverlay;

    @Override
    public void onOtherDriverClick(OtherDriver driver) {
        mOtherDriverDialogHolder = new OtherDriverDialogHolder();
        mOtherDriverDialog = Dialogger.newDialog(getContext())
                .holder(mOtherDriverDialogHolder)
                .gravity(Gravity.CENTER);
        mOtherDriverDialogHolder
                .setOtherDriver(driver);
        mOtherDriverDialog.show();
    }

    /**
     * Does nothing when no status dialog is held; nulling the field keeps a dismissed dialog from
     * being dismissed again.
     */
    private void dismiss() {
        if (mDialogger != null) {
            mDialogger.dismiss();
            mDialogger = null;
        }
    }
}
