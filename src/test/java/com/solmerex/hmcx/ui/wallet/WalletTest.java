/*
 * Covers the driver wallet and its side screens against server data. The first case reads the
 * balance, opens bills, narrows them with the type filter dialog and pulls to refresh, including a
 * refresh that fails after a server logout. The second case taps each recharge amount and pays by
 * each channel, none of which completes. The third steps the month header in ConsumeActivity
 * across year boundaries. clickIn and refresh are shared helpers for dialog buttons and pull
 * gestures.
 */
package com.solmerex.hmcx.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.solmerex.hmcx.AppTestBase;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.ui.bill.driver.DriverBillActivity;
import com.solmerex.hmcx.ui.wallet.consume.ConsumeActivity;
import com.solmerex.hmcx.ui.wallet.driver.DriverWalletActivity;
import com.solmerex.hmcx.ui.wallet.recharge.RechargeActivity;
import com.solmerex.hmcx.ui.wallet.recharge.record.RechargeRecordActivity;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * Driver wallet, bills with the type filter, recharge with each channel unpaid, recharge
 * record; the month header's wrap.
 */
@Config(qualifiers = "h2000dp")
public class WalletTest extends AppTestBase {

    /**
     * Looks the id up among the dialog's own views, not the activity's, and clicks it.
     */
    private static View clickIn(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        click(view);
        return view;
    }

    /** Pulls the list down and waits for the refresh to end. */
    private static void refresh(RecyclerView rows) throws Exception {
        // The pull layout is the list's grandparent, and its child, the list's parent, is what
        // moves.
        View pull = (View) rows.getParent().getParent();
        // Down at 1000, moves to 1100 and then 3000, and up at 3000: a 2000-pixel drag down.
        int[] ys = {1000, 1100, 3000, 3000};
        for (int i = 0; i < 4; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 0, ys[i], 0));
        }
        // Checked right after release: the list is still offset, so its later return to 0 marks
        // the refresh ending.
        assertTrue(((View) rows.getParent()).getTranslationY() > 0);
        await(() -> ((View) rows.getParent()).getTranslationY() == 0);
    }

    @Test
    public void walletAndBillsByType() throws Exception {
        login("13800000001");
        DriverWalletActivity wallet = launch(DriverWalletActivity.class);
        // The balance is shown with two decimals and the unit.
        assertEquals("182.00元", text(wallet.getWindow().getDecorView(), R.id.wallet_money));
        click(wallet.findViewById(R.id.wallet_consume));
        DriverBillActivity bills = next(DriverBillActivity.class);
        RecyclerView rows = rows(bills.getWindow().getDecorView());
        // Unfiltered there are six bills; the amount keeps one decimal and a minus sign.
        await(() -> rows.getChildCount() == 6);
        assertEquals("提现", text(rows.getChildAt(0), R.id.title));
        assertEquals("-100.0", text(rows.getChildAt(0), R.id.money));

        click(bills.findViewById(R.id.other));
        Dialog filter = ShadowDialog.getLatestDialog();
        clickIn(filter, R.id.driver_bill_code_2);
        // Picking a type closes the filter at once, before the filtered rows arrive.
        assertFalse(filter.isShowing());
        await(() -> rows.getChildCount() == 2);
        assertEquals("订单收入", text(rows.getChildAt(1), R.id.title));

        // A pull refreshes the same type.
        refresh(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        // A failed one ends too and keeps the rows.
        call(c -> ApiUtil.apiService().driverExit(c));
        refresh(rows);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows.getAdapter().getItemCount());
        login("13800000001");

        // Choosing the type already selected leaves the filter open; a type with no bills hides
        // the list.
        click(bills.findViewById(R.id.other));
        clickIn(filter, R.id.driver_bill_code_2);
        assertTrue(filter.isShowing());
        clickIn(filter, R.id.driver_bill_code_14);
        await(() -> !rows.isShown());
    }

    @Test
    public void rechargeEndsUnpaidOnEveryChannel() throws Exception {
        login("13800000001");
        RechargeActivity recharge = launch(RechargeActivity.class);
        // The item label shows 200 with no decimals, while the pay dialog formats the float amount
        // through recharge_money.
        assertEquals("200元", text(recharge.getWindow().getDecorView(), R.id.recharge_item_2));

        click(recharge.findViewById(R.id.recharge_item_2));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals(recharge.getString(R.string.recharge_money, 200f), text(pay.getWindow().getDecorView(), R.id.recharge_money));
        // With no channel tapped, commit uses the one the dialog starts on; its failure closes the
        // pay dialog.
        clickIn(pay, R.id.commit);
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isShowing());

        click(recharge.findViewById(R.id.recharge_item_1));
        pay = ShadowDialog.getLatestDialog();
        clickIn(pay, R.id.recharge_wechat);
        clickIn(pay, R.id.commit);
        await(() -> "失败".equals(ShadowToast.getTextOfLatestToast()));

        click(recharge.findViewById(R.id.recharge_item_other));
        Dialog input = ShadowDialog.getLatestDialog();
        // Empty input only toasts the hint; 12.5 then closes the input and opens a pay dialog for
        // 12.5.
        clickIn(input, R.id.commit);
        assertEquals(recharge.getString(R.string.recharge_money_hint), ShadowToast.getTextOfLatestToast());
        ((TextView) input.findViewById(R.id.recharge_money_input)).setText("12.5");
        clickIn(input, R.id.commit);
        assertFalse(input.isShowing());
        pay = ShadowDialog.getLatestDialog();
        assertEquals(recharge.getString(R.string.recharge_money, 12.5f), text(pay.getWindow().getDecorView(), R.id.recharge_money));
        clickIn(pay, R.id.recharge_unionpay);
        clickIn(pay, R.id.commit);
        // The UnionPay activity is started for a result; building it and handing its result back
        // plays the user cancelling.
        await(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(recharge).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
        Activity union = Robolectric.buildActivity(PayActivity.class, started).create().get();
        shadowOf(recharge).receiveResult(started, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
        assertEquals("用户取消了支付", ShadowToast.getTextOfLatestToast());

        click(recharge.findViewById(R.id.other));
        RechargeRecordActivity record = next(RechargeRecordActivity.class);
        // This driver has no recharge records, so the list is hidden.
        assertFalse(rows(record.getWindow().getDecorView()).isShown());
    }

    @Test
    public void monthHeaderWrapsAtYearEdges() {
        ConsumeActivity consume = launch(ConsumeActivity.class);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        String shown = consume.getString(R.string.minexi_date, year, now.get(Calendar.MONTH) + 1);
        assertEquals(shown, text(consume.getWindow().getDecorView(), R.id.date));
        // Months are 0-based, so month + 1 presses of pre reach December of last year; in March
        // (2), three presses go to February, January, then December.
        for (int i = 0; i <= now.get(Calendar.MONTH); i++) {
            click(consume.findViewById(R.id.pre));
        }
        assertEquals(consume.getString(R.string.minexi_date, year - 1, 12), text(consume.getWindow().getDecorView(), R.id.date));
        // One next wraps December to January of this year, and twelve more reach January of next
        // year.
        click(consume.findViewById(R.id.next));
        assertEquals(consume.getString(R.string.minexi_date, year, 1), text(consume.getWindow().getDecorView(), R.id.date));
        for (int i = 0; i < 12; i++) {
            click(consume.findViewById(R.id.next));
        }
        assertEquals(consume.getString(R.string.minexi_date, year + 1, 1), text(consume.getWindow().getDecorView(), R.id.date));
    }
}
