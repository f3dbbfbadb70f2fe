/*
 * Drives the home activity for several driver accounts and checks what it shows and starts. Each
 * test reaches home through home(...) with an account, waits on asynchronous work with await or
 * settle, then reads views, dialogs, started intents, map overlays or server state. Helpers find a
 * list row by its visible text, drain the started-activity queue down to its last intent, and read
 * an order's state back through the same API service the app uses. Several tests change state on
 * the server (verification steps, order states, the driver's location), so later checks read that
 * state back instead of trusting the screen alone. The location fix reaches the location client
 * through a system property that tests set before starting home and the @After method clears.
 */
package com.solmerex.hmcx.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.model.LatLng;
import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.api.Callback;
import com.solmerex.hmcx.api.callback.DriverAccountInfoCallback;
import com.solmerex.hmcx.baidu.Baidu;
import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.model.Driver;
import com.solmerex.hmcx.model.OtherDriver;
import com.solmerex.hmcx.ui.authen.driver.license.DriverDrivingLicenseActivity;
import com.solmerex.hmcx.ui.authen.driver.realname.DriverRealNameActivity;
import com.solmerex.hmcx.ui.authen.driver.result.DriverResultActivity;
import com.solmerex.hmcx.ui.route.RouteActivity;
import com.solmerex.hmcx.util.SettingUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: drawer menu and its gated verification row, status dialogs by driver
 * status, open orders, navigation, map overlays, dispatch call and update check; location
 * reporting.
 */
public class HomeTest extends AppTestBase {
    /**
     * Runs after every test, so a fix set by one test never leaks into the next; tests that need a
     * fix set the property before starting home.
     */
    @After
    public void clearLocation() {
        System.clearProperty(LocationClient.LOCATION_PROPERTY);
    }

    /**
     * The list row that shows the text.
     */
    private static View row(View root, String text) {
        // Depth-first search in child order. A hit must be a TextView that is shown and whose
        // whole text equals the given text; a hidden match is skipped, so a closed drawer or a
        // hidden list yields null.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            // Climbs from the matching text to the ancestor whose parent is the RecyclerView,
            // which is the row view the list's click handling is attached to. The match must sit
            // inside a RecyclerView for this climb to end.
            while (!(root.getParent() instanceof RecyclerView)) {
                root = (View) root.getParent();
            }
            return root;
        }
        // The loop runs zero times for a view that is not a ViewGroup, so a leaf that did not
        // match returns null; the first matching row in layout order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = row(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The last activity started since the previous call.
     */
    private static Intent started() {
        // nextStarted consumes each intent it returns, so this keeps only the newest and leaves
        // the queue empty; a second call right after gives null, which tests use to prove nothing
        // new was started.
        Intent last = null;
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            last = next;
        }
        return last;
    }

    /**
     * Throws a NullPointerException when nothing was started, so a missing navigation fails the
     * test at this point.
     */
    private static String startedClass() {
        return started().getComponent().getClassName();
    }

    /**
     * The state the server holds for the open order, 0 when it is no longer open.
     */
    private static int serverState(int id) throws Exception {
        // -1 means no answer yet; await polls until onResponse writes 0 or more. onServiceError
        // writes nothing, so an error answer leaves -1 and the wait goes on.
        int[] state = {-1};
        ApiUtil.apiService().getDriverUndoneDingDan(new Callback<List<DingDan>>() {
            @Override
            protected void onServiceError(int code, String message) {
            }

            @Override
            public void onResponse(List<DingDan> response) {
                // Starts at 0 so an order missing from the undone list reads as closed; for
                // example, after order 101 is finished the list holds only 102 and the result for
                // 101 stays 0.
                state[0] = 0;
                for (DingDan order : response) {
                    // Each element that carries the id overwrites the result with its state; other
                    // elements keep the value already there.
                    state[0] = order.getId() == id ? order.getState() : state[0];
                }
            }
        });
        await(() -> state[0] >= 0);
        return state[0];
    }

    @Test
    public void drawerRowsOpenTheirScreensAndVerificationAsksForTheFirstMissingStep() throws Exception {
        // This account starts with no verification step done, so both the drawer's verification
        // row and the driver_status_none view lead to the real-name step.
        HomeActivity home = home("13800000004").get();
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Lets the drawer finish its layout so its rows count as shown, since row() skips views
        // that are not shown.
        settle();
        View menu = home.findViewById(R.id.drawer_menu);
        // The first drawer row opens the route screen.
        click(row(menu, str(R.string.home_menu_nav_xch)));
        assertEquals(RouteActivity.class.getName(), startedClass());

        // The same row view is clicked again after each server step, so the screen it opens is
        // chosen at click time from the stored login info.
        View verify = row(menu, str(R.string.home_menu_nav_sjrz));
        click(verify);
        assertEquals(DriverRealNameActivity.class.getName(), startedClass());
        click(home.findViewById(R.id.driver_status_none));
        assertEquals(DriverRealNameActivity.class.getName(), startedClass());

        // Real name is completed on the server, then account info is reloaded into SettingUtil;
        // the await waits for the stored ID number, because the verification row reads local login
        // info and would still ask for real name before that reload lands.
        call(c -> ApiUtil.apiService().driverUpdateRealName("孙强", "110101199001011111", "", c));
        ApiUtil.apiService().getDriverAccountInfo(new DriverAccountInfoCallback());
        await(() -> !SettingUtil.getDriverLoginInfo().getAccount().getIdNo().isEmpty());
        click(verify);
        assertEquals(DriverDrivingLicenseActivity.class.getName(), startedClass());
        click(home.findViewById(R.id.driver_status_none));
        assertEquals(DriverDrivingLicenseActivity.class.getName(), startedClass());

        // Gives the stored driver a plate number and sends it as the driving-licence step; once
        // the reloaded driver carries a plate, both steps are done and the row leads to the result
        // screen.
        Driver driver = SettingUtil.getDriverLoginInfo().getDriver();
        driver.setCarNo("京E56789");
        call(c -> ApiUtil.apiService().driverUpdateDrivingLicense(driver, c));
        ApiUtil.apiService().getDriverAccountInfo(new DriverAccountInfoCallback());
        await(() -> SettingUtil.getDriverLoginInfo().getDriver().getCarNo() != null);
        // With both steps done the row opens the result screen.
        click(verify);
        assertEquals(DriverResultActivity.class.getName(), startedClass());
    }

    @Test
    public void statusDialogsFollowTheDriverStatus() throws Exception {
        // Expects the title and then the message in the shown dialog, each followed by a '|'.
        HomeActivity home = home("13800000002").get();
        assertTrue(dialog().contains(str(R.string.home_dialog_driver_status_doing_title) + "|"
                + str(R.string.home_dialog_driver_status_doing_message) + "|"));
        assertEquals(str(R.string.home_driver_status_doing), text(home, R.id.home_car_status_text));

        // A rejected account shows the server's reason as the message; its commit button opens the
        // result screen and closes the dialog, so dialog() is empty afterwards.
        home("13800000003");
        assertTrue(dialog().contains(str(R.string.home_dialog_driver_status_reject_title) + "|驾驶证照片不清晰，请重新上传|"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commit));
        assertEquals(DriverResultActivity.class.getName(), startedClass());
        assertEquals("", dialog());

        // This account shows no dialog but a not-passed status, with driver_status_none visible.
        home = home("13800000004").get();
        assertEquals("", dialog());
        assertEquals("未通过", text(home, R.id.home_car_status_text));
        assertTrue(home.findViewById(R.id.driver_status_none).isShown());

        // A verified account shows no dialog, the done status, and no driver_status_none view.
        home = home("13800000001").get();
        assertEquals("", dialog());
        assertEquals(str(R.string.home_driver_status_done), text(home, R.id.home_car_status_text));
        assertFalse(home.findViewById(R.id.driver_status_none).isShown());
    }

    @Test
    public void openOrdersAreCalledPickedUpAndFinishedInTurn() throws Exception {
        // This account has two open orders, listed in the order the server returns them; the first
        // is shown in the detail, and get-in stays disabled until the customer has been called.
        HomeActivity home = home("13800000001").get();
        View list = home.findViewById(R.id.dingdan_repeater);
        // texts(rows(list)) joins the rows' names with '|', so this waits until both rows are
        // bound in this order.
        await(() -> texts(rows(list)).equals("刘女士|陈先生|"));
        assertEquals("刘女士", text(home, R.id.dingdan_detail_customer_name));
        View getIn = home.findViewById(R.id.dingdan_detail_jiedaochengke);
        assertFalse(getIn.isEnabled());

        // Calling the customer starts a dial to the customer's number and moves order 101 to state
        // 2 on the server, after which get-in is enabled; a second call dials the same number
        // again.
        click(home.findViewById(R.id.dingdan_detail_call));
        await(() -> getIn.isEnabled());
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        // Reads the state straight from the server, not from the screen.
        assertEquals(2, serverState(101));
        click(home.findViewById(R.id.dingdan_detail_call));
        assertEquals("tel:13900000001", started().getDataString());

        // Get-in moves 101 to state 3, hides the get-in button in favour of commit and shows the
        // waiting-for-payment status.
        click(getIn);
        await(() -> home.findViewById(R.id.dingdan_detail_commit).isShown());
        assertFalse(getIn.isShown());
        assertEquals("等待付款", text(home, R.id.dingdan_detail_pay_status));
        assertEquals(3, serverState(101));

        // Commit finishes 101: it drops out of the server's undone list and out of the screen's
        // list, and the detail switches to the remaining order.
        click(home.findViewById(R.id.dingdan_detail_commit));
        await(() -> texts(rows(list)).equals("陈先生|"));
        assertEquals("陈刚", text(home, R.id.dingdan_detail_customer_name));
        assertEquals(0, serverState(101));

        // 102 changed on the server meanwhile: the call is refused and nothing is dialled
        call(c -> ApiUtil.apiService().driverLinked(102, c));
        // Both steps for 102 are sent straight to the server, so the screen still shows 102 as not
        // yet called while the server has already moved it to get-in.
        call(c -> ApiUtil.apiService().driverGetIn(102, c));
        click(home.findViewById(R.id.dingdan_detail_call));
        await(() -> "订单状态已变化，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        // null here also relies on the earlier started() calls having drained every dial intent.
        assertNull(started());

        // a new start shows the server's state; finishing the last order hides the order panel
        HomeActivity again = home("13800000001").get();
        // The restarted home reads 102 at its server state, so commit is shown at once and the pay
        // status is the one the server holds.
        await(() -> again.findViewById(R.id.dingdan_detail_commit).isShown());
        assertEquals("已付款", text(again, R.id.dingdan_detail_pay_status));
        click(again.findViewById(R.id.dingdan_detail_commit));
        await(() -> again.findViewById(R.id.home_car_status).isShown());
        assertFalse(again.findViewById(R.id.dingdan_layout).isShown());
        assertEquals(0, serverState(102));
    }

    @Test
    public void navigationWithoutTheMapAppOpensTheWebDirectionPage() throws Exception {
        // The fix is given as latitude, longitude and city; the expected web URL below takes its
        // origin coordinates, origin name and both region values from these three parts.
        System.setProperty(LocationClient.LOCATION_PROPERTY, "39.91,116.4,北京市");
        HomeActivity home = home("13800000001").get();
        View list = home.findViewById(R.id.dingdan_repeater);
        await(() -> texts(rows(list)).equals("刘女士|陈先生|"));
        // Selecting the second row makes that order the detail, and the detail's target is the
        // navigation destination.
        click(row(list, "陈先生"));
        assertEquals("陈刚", text(home, R.id.dingdan_detail_customer_name));

        // The nav dialog offers the start and the target; choosing the target closes it and starts
        // a browser view of the web direction page in driving mode.
        click(home.findViewById(R.id.dingdan_detail_nav));
        assertTrue(dialog().contains(str(R.string.route_nav_start) + "|" + str(R.string.route_nav_target) + "|"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.nav_target));
        assertEquals("", dialog());
        Intent web = started();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://api.map.baidu.com/direction?origin=latlng:39.91,116.4|name:北京市"
                + "&destination=latlng:40.0781,116.589|name:北京首都国际机场T2&mode=driving"
                + "&origin_region=北京市&destination_region=北京市&output=html", web.getDataString());
    }

    @Test
    public void mapShowsFreeServiceAreasTheCustomerAndOtherDriversAndCallsDispatch() throws Exception {
        // Overlays are added asynchronously, so each poll rebuilds both lists from scratch;
        // clearing first keeps earlier polls from adding duplicates.
        HomeActivity home = home("13800000001").get();
        BaiduMap map = Baidu.getInstance().getBaiduMap();
        List<Polygon> areas = new ArrayList<>();
        List<Marker> markers = new ArrayList<>();
        await(() -> {
            areas.clear();
            markers.clear();
            for (Overlay overlay : map.getOverlays()) {
                if (overlay instanceof Polygon) {
                    areas.add((Polygon) overlay);
                } else if (overlay instanceof Marker) {
                    markers.add((Marker) overlay);
                }
            }
            // The wait ends at two polygons for the free service areas and two markers, one for
            // the customer and one for another driver.
            return areas.size() == 2 && markers.size() == 2;
        });
        assertEquals(4, areas.get(0).getPoints().size());
        assertEquals(39.95, areas.get(0).getPoints().get(0).latitude, 1e-4);
        assertEquals(116.56, areas.get(1).getPoints().get(0).longitude, 1e-4);
        // The check does not rely on marker order: the customer is the marker at latitude 39.9087,
        // compared exactly, and the other marker is the other driver.
        Marker customer = markers.get(0).getPosition().latitude == 39.9087 ? markers.get(0) : markers.get(1);
        Marker other = customer == markers.get(0) ? markers.get(1) : markers.get(0);
        assertEquals(116.3975, customer.getPosition().longitude, 1e-9);
        assertEquals(39.925, other.getPosition().latitude, 1e-9);

        // a tap on the other driver's marker, as the map delivers it
        Field listener = BaiduMap.class.getDeclaredField("mOnMarkerClickListener");
        listener.setAccessible(true);
        // The customer's marker is not handled (false); the other driver's marker is handled
        // (true) and posts a dialog with the driver's name, car and plate, which idling the main
        // looper then shows.
        assertFalse(((BaiduMap.OnMarkerClickListener) listener.get(map)).onMarkerClick(customer));
        assertTrue(((BaiduMap.OnMarkerClickListener) listener.get(map)).onMarkerClick(other));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog().contains("赵强|蓝色别克 京D45678|"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.call));
        assertEquals("tel:13800000005", started().getDataString());

        // The dispatch button dials the dispatch number.
        click(home.findViewById(R.id.home_diaodu));
        assertEquals("tel:4000000001", started().getDataString());
    }

    @Test
    public void locationFixShowsOnTheMapAndReachesTheServer() throws Exception {
        // With a fix set, home puts it into the map's location data and centres the map on it;
        // after the map is moved away, home_location centres it on the fix again.
        System.setProperty(LocationClient.LOCATION_PROPERTY, "39.93,116.42,北京市");
        HomeActivity home = home("13800000001").get();
        BaiduMap map = Baidu.getInstance().getBaiduMap();
        await(() -> map.getLocationData() != null);
        assertEquals(39.93, map.getLocationData().latitude, 1e-9);
        assertEquals(116.42, map.getMapStatus().target.longitude, 1e-9);
        // Moves the map to another point and zoom so the recentring below can be observed.
        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(30, 100), 10));
        click(home.findViewById(R.id.home_location));
        assertEquals(39.93, map.getMapStatus().target.latitude, 1e-9);
        // Lets home finish its pending work, including reporting the fix to the server, before the
        // test logs in as another driver.
        settle();

        // Logged in as a second driver, the other-drivers list holds one entry whose position
        // equals the fix the first driver reported.
        login("13800000005");
        List<OtherDriver> others = new ArrayList<>();
        ApiUtil.apiService().getOtherDrivers(new Callback<List<OtherDriver>>() {
            @Override
            protected void onServiceError(int code, String message) {
            }

            @Override
            public void onResponse(List<OtherDriver> response) {
                others.addAll(response);
            }
        });
        await(() -> others.size() == 1);
        assertEquals(39.93, others.get(0).getLatitude(), 1e-9);
        assertEquals(116.42, others.get(0).getLongitude(), 1e-9);
    }

    /**
     * The update dialog home shows when the installed version is the one given.
     */
    private AlertDialog updateOffered(String installed) throws Exception {
        // Keeps the latest alert from before the start so the await waits for a new dialog instead
        // of accepting an older one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Sets versionName on the shadow package manager's own PackageInfo for the app, so the
        // version the app reads when home starts is the one given.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = installed;
        home("13800000001");
        // Compares by reference, so only a dialog created after this start ends the wait.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void homeOffersANewerVersionThatIsMandatoryBelowTheMinimum() throws Exception {
        // At installed version 0.9 the dialog names the latest version and its notes and keeps the
        // negative button, so the update can be declined.
        AlertDialog update = updateOffered("0.9");
        assertEquals(str(R.string.setting_dialog_new_version_title), shadowOf(update).getTitle().toString());
        assertEquals("最新版本：1.0.0\n首个版本", shadowOf(update).getMessage().toString());
        assertEquals(View.VISIBLE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // At 0.8 the negative button is gone, so the update cannot be declined.
        assertEquals(View.GONE, updateOffered("0.8").getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
