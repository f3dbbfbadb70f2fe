/*
 * Logs in once, then launches a series of screens directly and checks one visible result each;
 * where a screen leads on, the test follows the intent it started. The wallet loop pairs each item
 * id with the screen it must start by array index, so the two arrays must stay the same length and
 * in the same order. The last part hosts the customer home fragment inside the route activity,
 * follows its request for a place search into LocationActivity, and hands that activity's result
 * back by hand with receiveResult.
 */
package com.solmerex.hmcx.ui.home.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.authen.customer.realname.RealNameActivity;
import com.solmerex.hmcx.ui.location.search.LocationActivity;
import com.solmerex.hmcx.ui.route.RouteActivity;
import com.solmerex.hmcx.ui.route.customer.CustomerRouteFragment;
import com.solmerex.hmcx.ui.suggestion.SuggestionActivity;
import com.solmerex.hmcx.ui.wallet.WalletActivity;
import com.solmerex.hmcx.ui.wallet.consume.ConsumeActivity;
import com.solmerex.hmcx.ui.wallet.income.IncomeActivity;
import com.solmerex.hmcx.ui.wallet.recharge.RechargeActivity;
import com.solmerex.hmcx.ui.wallet.tixian.TiXianActivity;
import com.solmerex.hmcx.ui.wallet.tixian.record.TiXianRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Suggestion, withdraw and its record, income, consume, customer wallet, customer home with
 * place search, customer route and customer real name open when started directly.
 */
public class CustomerScreensTest extends AppTestBase {

    @Test
    public void screensOpenWhenStartedDirectly() throws Exception {
        // All screens below run as this logged-in account, whose wallet balance is 182.00.
        login("13800000001");
        SuggestionActivity suggestion = launch(SuggestionActivity.class);
        assertEquals(suggestion.getString(R.string.suggestion_title), text(suggestion, R.id.title));

        WalletActivity wallet = launch(WalletActivity.class);
        assertEquals("182.00元", text(wallet, R.id.wallet_money));
        int[] items = {R.id.wallet_consume, R.id.wallet_income, R.id.wallet_recharge, R.id.wallet_withdrawals};
        Class<?>[] screens = {ConsumeActivity.class, IncomeActivity.class, RechargeActivity.class, TiXianActivity.class};
        // nextStarted consumes one intent per click, so each click's intent is checked before the
        // next click.
        for (int i = 0; i < 4; i++) {
            click(wallet.findViewById(items[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        IncomeActivity income = launch(IncomeActivity.class);
        assertEquals(income.getString(R.string.income_title_label), text(income, R.id.label));
        // The expected label is built from the current year and month; Calendar months count from
        // 0, so +1 gives the month as shown.
        Calendar now = Calendar.getInstance();
        assertEquals(income.getString(R.string.minexi_date, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), text(income, R.id.date));

        TiXianActivity tiXian = launch(TiXianActivity.class);
        assertEquals(tiXian.getString(R.string.withdrawals_record), text(tiXian, R.id.other));
        click(tiXian.findViewById(R.id.other));
        TiXianRecordActivity record = next(TiXianRecordActivity.class);
        assertEquals(record.getString(R.string.tixianrecord_title), text(record, R.id.title));
        // The withdraw record list is not shown for this account.
        assertFalse(rows(record.getWindow().getDecorView()).isShown());

        RealNameActivity realName = launch(RealNameActivity.class);
        // The sample card opens a dialog whose cancel closes it; the upload button opens a dialog
        // with the photo picker option shown.
        click(realName.findViewById(R.id.ic_card_shili));
        Dialog sample = ShadowDialog.getLatestDialog();
        click(sample.findViewById(R.id.cancel));
        assertFalse(sample.isShowing());
        click(realName.findViewById(R.id.upload_id_card));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.image_select_photo).isShown());

        RouteActivity route = launch(RouteActivity.class);
        // commitNow attaches the fragment at once, so its view exists when the next line reads it.
        CustomerRouteFragment trip = new CustomerRouteFragment();
        route.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, trip).commitNow();
        assertTrue(trip.getView().isShown());

        HomeFragment home = new HomeFragment();
        route.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, home).commitNow();
        click(route.findViewById(R.id.route_from));
        // The from field asks for a result, so its intent is taken from the for-result queue and
        // launched as LocationActivity by the test.
        Intent search = shadowOf(route).getNextStartedActivityForResult().intent;
        assertEquals(LocationActivity.class.getName(), search.getComponent().getClassName());
        LocationActivity location = launch(search, LocationActivity.class);
        TextView box = (TextView) location.findViewById(R.id.search_box);
        RecyclerView places = rows(location.getWindow().getDecorView());
        // Each query triggers a search; the awaits expect one result for the first query, none
        // once the box is empty, and two for the airport query.
        box.setText("王府井");
        await(() -> places.getChildCount() == 1);
        View place = places.getChildAt(0);
        assertEquals("北京市东城区王府井大街", ((TextView) place.findViewById(R.id.info)).getText().toString());
        box.setText("");
        await(() -> places.getChildCount() == 0);
        box.setText("首都国际机场");
        await(() -> places.getChildCount() == 2);
        // Choosing the second airport result finishes the search screen; its result, passed back
        // by hand, sets route_from to the city and place name joined by a dot and hides
        // route_other.
        click(places.getChildAt(1));
        assertTrue(location.isFinishing());
        shadowOf(route).receiveResult(search, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals("北京市.北京首都国际机场T2", text(route, R.id.route_from));
        assertFalse(route.findViewById(R.id.route_other).isShown());
    }
}
