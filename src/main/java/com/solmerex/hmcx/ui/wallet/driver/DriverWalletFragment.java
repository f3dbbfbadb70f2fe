/*
 * Driver version of the wallet screen: it shows the balance from stored driver login info and maps
 * its buttons to other screens. Unlike WalletFragment, it reads the balance with no client check.
 * Its consume button opens the driver bill screen instead of ConsumeActivity. Model and presenter
 * come from the @MvpBinder pairing.
 */
package com.solmerex.hmcx.ui.wallet.driver;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.bill.driver.DriverBillActivity;
import com.solmerex.hmcx.ui.wallet.recharge.RechargeActivity;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = DriverWalletModelImpl.class, presenter = DriverWalletPresenterImpl.class)
public class DriverWalletFragment extends BaseFragment<DriverWalletPresenter> implements DriverWalletView {

    @BindView(R.id.wallet_money) TextView mWalletMoney;
    @BindView(R.id.wallet_consume) TextView mWalletConsume;
    @BindView(R.id.wallet_income) TextView mWalletIncome;
    @BindView(R.id.wallet_recharge) TextView mWalletRecharge;
    @BindView(R.id.wallet_withdrawals) TextView mWalletWithdrawals;
    @BindView(R.id.driver_wallet_text) TextView mTextView;

    @Override
    public void onViewCreated() {
        // The login info is read each time the view is created, so the balance shows whatever
        // SettingUtil holds at that moment.
        initDriverInfo(SettingUtil.getDriverLoginInfo());
    }

    private void initDriverInfo(DriverLoginInfo info) {
        // Two decimals with a 元 suffix, so 0.0 shows as 0.00元; info, its driver and the summary
        // must all be non-null.
        mWalletMoney.setText(String.format("%.02f元", info.getDriver().getAccountbillSummary().getSummary()));
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_driver_wallet;
    }

    @OnClick({R.id.wallet_consume, R.id.wallet_income, R.id.wallet_recharge, R.id.wallet_withdrawals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_consume://消费流水
                Utils.startActivity(getContext(), DriverBillActivity.class);
                break;
            case R.id.wallet_income:
                break;
            case R.id.wallet_recharge:
                Utils.startActivity(getContext(), RechargeActivity.class);//充值
                break;
            case R.id.wallet_withdrawals:
                break;
            default:
                break;
        }
    }

}
