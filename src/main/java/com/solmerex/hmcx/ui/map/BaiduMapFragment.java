/*
 * Hosts the Baidu map. It hands the map to the shared Baidu instance, turns on the my-location
 * layer, and starts a location client plus an orientation listener whose heading is forwarded to
 * the location listener. In the driver client it builds an icon view carrying the account's head
 * image and uses it as the my-location marker, applied at once and again after two seconds.
 * Resume, pause and destroy are passed on to the MapView, and destroy also stops the location and
 * orientation sources.
 */
package com.solmerex.hmcx.ui.map;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;

import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.baidu.Baidu;
import com.solmerex.hmcx.baidu.LocationListener;
import com.solmerex.hmcx.baidu.LocationOption;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.widget.MapDriverSelfIcon;
import com.solmerex.hmcx.util.SettingUtil;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = BaiduMapModelImpl.class, presenter = BaiduMapPresenterImpl.class)
public class BaiduMapFragment extends BaseFragment<BaiduMapPresenter> implements BaiduMapView {

    @BindView(R.id.baidumap)
    MapView mMapView;

    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private MyOrientationListener mMyOrientationListener;
    private LocationListener mLocationListener;
    private MapDriverSelfIcon mDriverSelfIcon;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The map has to be fetched before anything below, since every later step uses mBaiduMap.
        mBaiduMap = mMapView.getMap();
        //设置百度地图对象
        Baidu.getInstance().setBaiduMap(mBaiduMap);

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 初始化定位
        initLocation();

        if (AppConfig.isDriverClient()) {
            initDriverSelfIcon();
            // The head image comes from the stored driver login info.
            mDriverSelfIcon.setHeadUrl(SettingUtil.getDriverLoginInfo().getAccount().getHeadImage());

            // Re-apply the location icon from the driver view after a delay; posted through the
            // map view, it does not run once the screen has gone.
            new Thread() {
                @Override
                public void run() {
                    SystemClock.sleep(2000);
                    mMapView.post(new Runnable() {
                        @Override
                        public void run() {
                            // This measures and lays out the icon view at its natural size before
                            // fromView renders it; the returned bitmap is not kept.
                            getViewBitmap(mDriverSelfIcon.getView());
                            BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromView(mDriverSelfIcon.getView());
                            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, myLocationIcon);
                            mBaiduMap.setMyLocationConfigeration(config);
                        }
                    });
                }
            }.start();

            // Applying the marker immediately means the icon shows without waiting for the delayed
            // pass.
            BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromView(mDriverSelfIcon.getView());
            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, myLocationIcon);
            mBaiduMap.setMyLocationConfigeration(config);
        }
    }

    /**
     * The view is measured with UNSPECIFIED specs so it takes its own wanted size. It is then laid
     * out at the origin, its drawing cache is built, and Bitmap.createBitmap returns an immutable
     * bitmap made from that cache.
     */
    public static Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0,
                view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        return Bitmap.createBitmap(cacheBitmap);
    }

    private void initDriverSelfIcon() {
        mDriverSelfIcon = new MapDriverSelfIcon(getContext());
    }

    private void initLocation() {
        // Using the application context ties the client to the app rather than to this fragment's
        // context.
        mLocationClient = new LocationClient(getContext().getApplicationContext());//创建定位客户端实例
        mLocationListener = new LocationListener(getContext());
        // The listener and options are set before start so the first location fix already reaches
        // the listener with those settings.
        mLocationClient.registerLocationListener(mLocationListener);
        mLocationClient.setLocOption(LocationOption.initLocationOption()); // 设置定位参数

        mLocationClient.start(); // 开启定位

        mMyOrientationListener = new MyOrientationListener(getContext());
        mMyOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // Each heading change from the sensor is passed as x to the location listener.
                mLocationListener.onOrientationChanged(x);
            }
        });
        mMyOrientationListener.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners were created in onViewCreated, and they are stopped here together with
        // the map view.
        mMyOrientationListener.stop();

        // 退出时销毁定位
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // The head image is re-read on every resume so a changed avatar is shown; this is skipped
        // when no login info is stored.
        if (AppConfig.isDriverClient()) {
            DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
            if (info != null) {
                mDriverSelfIcon.setHeadUrl(info.getAccount().getHeadImage());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_baidumap;
    }
}
