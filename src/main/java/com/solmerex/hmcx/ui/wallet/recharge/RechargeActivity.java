/*
 * Recharge screen with a back title bar. It shows the title bar's "other" view as a link to the
 * recharge record screen. It also turns a payment result that comes back as an activity result
 * into a toast. The layout comes from initLayoutResId and the title from initTitle, both read by
 * BackTitleActivity.
 */
package com.solmerex.hmcx.ui.wallet.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;
import com.solmerex.hmcx.ui.wallet.recharge.record.RechargeRecordActivity;
import com.solmerex.hmcx.util.Utils;

import galsazo.dollar.$;
import galsazo.mvp.MvpBinder;

/**
 * 充值界面
 *
 */
@BindTitle(2131099867)
@MvpBinder
public class RechargeActivity extends BackTitleActivity {
    @BindView(R.id.other)
    TextView mOther;

    @Override
    public int initTitle() {
        return R.string.recharge_title;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The title bar's "other" view has to be made visible here so it can serve as the link to
        // the recharge record list.
        mOther.setVisibility(View.VISIBLE);
        mOther.setText(R.string.recharge_record);
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_recharge;
    }

    @OnClick(R.id.other)
    public void onViewClicked() {
        Utils.startActivity(getContext(),RechargeRecordActivity.class);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        $.debug().e("onActivityResult:fromActivity");
        // A null intent shows no toast at all. Otherwise the "pay_result" extra is compared
        // case-insensitively, so "SUCCESS" takes the success branch. Any value other than success,
        // fail or cancel leaves msg empty, and an empty toast is still shown.
        if (data != null) {
            String msg = "";
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
                // 支付成功后，extra中如果存在result_data，则取出
                if (data.hasExtra("result_data")) {
                    data.getExtras().getString("result_data");
                    boolean ret = true;
                    if (ret) {
                        msg = "支付成功！";
                    } else {
                        msg = "支付失败！";
                    }
                } else {
                    msg = "支付成功！";
                }
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
            }
            $.toast().text(msg).show();
        }
    }
}
