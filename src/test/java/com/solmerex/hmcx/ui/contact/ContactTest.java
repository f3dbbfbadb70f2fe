/*
 * Checks the contacts screen against the stub server: the route's drivers listed as rows with
 * masked phones, a call button dialling the full number, and a pull-down refresh that picks up a
 * phone changed by another driver. A refresh after the session ends shows the login-expired toast,
 * returns the pull layout to rest and keeps the old rows.
 */
package com.solmerex.hmcx.ui.contact;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Contacts: the drivers of the driver's route with masked phones and a call button, pulled
 * down to refresh.
 */
public class ContactTest extends AppTestBase {

    @Test
    public void listsTheRouteDriversCallsThemAndRefreshes() throws Exception {
        login("13800000001");
        View list = launch(ContactActivity.class).findViewById(R.id.fragment);
        // The first row shows no phone, while the second shows its masked phone and dials the full
        // number.
        await(() -> rows(list).getChildCount() == 2);
        assertEquals("1|王师傅|车牌号：京A12345|2|赵师傅|(138****0005)|车牌号：京D45678|", texts(rows(list)));
        click(rows(list).getChildAt(1).findViewById(R.id.call));
        assertEquals("tel:13800000005", nextStarted().getDataString());

        // The other driver changes their own phone, then the test logs back in as the first one
        // before pulling down 400 pixels.
        login("13800000005");
        call(c -> ApiUtil.apiService().updateDriverPhone("13900000005", c));
        login("13800000001");
        pull(list, 100, 400);
        await(() -> texts(rows(list)).contains("|赵师傅|(139****0005)|"));
        click(rows(list).getChildAt(1).findViewById(R.id.call));
        assertEquals("tel:13900000005", nextStarted().getDataString());

        call(c -> ApiUtil.apiService().driverExit(c));
        pull(list, 100, 400);
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The failed refresh must still return the pull layout to its resting translation, keeping
        // both rows.
        await(() -> ((View) rows(list).getParent()).getTranslationY() == 0);
        assertEquals(2, rows(list).getChildCount());
    }
}
