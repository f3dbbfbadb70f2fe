/*
 * Shows the wallet balance and sends its four buttons to the consume, income, recharge and
 * withdrawal screens. The @MvpBinder annotation pairs the fragment with WalletModelImpl and
 * WalletPresenterImpl, which add no behaviour of their own. The balance is read from stored driver
 * login info once the views exist, and only in the driver client.
 */
package com.solmerex.hmcx.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.wallet.consume.ConsumeActivity;
import com.solmerex.hmcx.ui.wallet.income.IncomeActivity;
import com.solmerex.hmcx.ui.wallet.recharge.RechargeActivity;
import com.solmerex.hmcx.ui.wallet.tixian.TiXianActivity;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = WalletModelImpl.class, presenter = WalletPresenterImpl.class)
public class WalletFragment extends BaseFragment<WalletPresenter> implements WalletView {

    @BindView(R.id.wallet_money) TextView mMoney;

    @Override public void onViewCreated() {
        super.onViewCreated();
        // In any other client the balance view keeps whatever text the layout gives it.
        if (AppConfig.isDriverClient()) {
            initDriverInfo(SettingUtil.getDriverLoginInfo());
        }
    }

    private void initDriverInfo(DriverLoginInfo info) {
        // Formats the account bill summary to two decimals with a 元 suffix, so 12.5 becomes
        // 12.50元; info, its driver and the summary must all be non-null.
        mMoney.setText(String.format("%.02f元", info.getDriver().getAccountbillSummary().getSummary()));
    }

    @Override public int initLayoutResId() {
        return R.layout.fragment_wallet;
    }

    @OnClick({R.id.wallet_consume, R.id.wallet_income, R.id.wallet_recharge, R.id.wallet_withdrawals})
    void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.wallet_consume) {//消费流水
            Utils.startActivity(getContext(), ConsumeActivity.class);
        } else if (id == R.id.wallet_income) {//收入流水
            Utils.startActivity(getContext(), IncomeActivity.class);
        } else if (id == R.id.wallet_recharge) {//充值
            Utils.startActivity(getContext(), RechargeActivity.class);
        } else if (id == R.id.wallet_withdrawals) {//提现
            Utils.startActivity(getContext(), TiXianActivity.class);
        }
    }
}
