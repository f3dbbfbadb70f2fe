/*
 * Recharge amount picker that starts a payment. Five fixed amounts and an "other" entry open a
 * bottom dialog where the user picks a channel, and that click goes to the presenter's recharge
 * call. The presenter then calls onAliPay, onWechatPay or onUnionPay with the server's order data.
 * Each of these hands the data to the matching payment SDK and dismisses the dialog kept in
 * mDialogger. Alipay runs on a worker thread and reports its result through mHandler as a toast.
 */
package com.solmerex.hmcx.ui.wallet.recharge;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.AliPayResult;
import com.solmerex.hmcx.model.Recharge;
import com.solmerex.hmcx.ui.base.LoadFragment;
import com.solmerex.hmcx.ui.dialog.RechargeDialogViewHolder;
import com.solmerex.hmcx.ui.dialog.RechargeInputDialogViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.Map;

import galsazo.dialogger.Dialogger;
import galsazo.dollar.$;
import galsazo.mvp.MvpBinder;

/**
 * 充值Fragment
 *
 */
@MvpBinder(model = RechargeModelImpl.class, presenter = RechargePresenterImpl.class)
public class RechargeFragment extends LoadFragment<RechargePresenter> implements RechargeView
        , RechargeDialogViewHolder.OnRechargeClickListener {
    @BindView(R.id.recharge_item_1)
    TextView mRechargeItem1;
    @BindView(R.id.recharge_item_2)
    TextView mRechargeItem2;
    @BindView(R.id.recharge_item_3)
    TextView mRechargeItem3;
    @BindView(R.id.recharge_item_4)
    TextView mRechargeItem4;
    @BindView(R.id.recharge_item_5)
    TextView mRechargeItem5;
    @BindView(R.id.recharge_item_other)
    TextView mRechargeItemOther;
    /**
     * Format for the amount tiles: setItemText(view, 100) renders "100<small>元</small>", so the
     * currency unit shows in smaller text after the number.
     */
    private static final String ITEM_HTML = "%d<small>元</small>";
    /**
     * Message what code that mHandler uses to recognise the Alipay result posted from the pay
     * thread.
     */
    public static final int ALI_PAY_FLAG = 909090;
    /**
     * Dialog last opened by showRechargeDialog. The payment callbacks dismiss it once the SDK has
     * been started, and it stays null until the first amount is chosen.
     */
    private Dialogger mDialogger;
    private static final String WX_DRIVER_PAY = "YOUR_WECHAT_APP_ID";
    private IWXAPI mIWXAPI;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The WeChat API is created on every client type, but the app id below is registered only
        // for the driver client.
        mIWXAPI = WXAPIFactory.createWXAPI(getContext(), null);
        if (AppConfig.isDriverClient()) {
            mIWXAPI.registerApp(WX_DRIVER_PAY);
        }
        // These amounts must match those passed to showRechargeDialog in onViewClicked, or a tile
        // would show one amount and charge another.
        setItemText(mRechargeItem1, 100);
        setItemText(mRechargeItem2, 200);
        setItemText(mRechargeItem3, 300);
        setItemText(mRechargeItem4, 500);
        setItemText(mRechargeItem5, 1000);
    }

    /**
     * 设置充值Item的内容
     *
     * @param money 充值的金额
     */
    private void setItemText(TextView view, int money) {
        view.setText(Html.fromHtml(String.format(ITEM_HTML, money)));
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_recharge;
    }

    @OnClick({R.id.recharge_item_1, R.id.recharge_item_2, R.id.recharge_item_3, R.id.recharge_item_4,
            R.id.recharge_item_5, R.id.recharge_item_other})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.recharge_item_1) {
            showRechargeDialog(100f);
        } else if (viewId == R.id.recharge_item_2) {
            showRechargeDialog(200f);
        } else if (viewId == R.id.recharge_item_3) {
            showRechargeDialog(300f);
        } else if (viewId == R.id.recharge_item_4) {
            showRechargeDialog(500f);
        } else if (viewId == R.id.recharge_item_5) {
            showRechargeDialog(1000f);
        } else if (viewId == R.id.recharge_item_other) {
            showCustomRechargeInputDialog();
        }
    }

    /**
     * 显示充值金额输入Dialog
     */
    private void showCustomRechargeInputDialog() {
        Dialogger.newDialog(getContext())
                .holder(new RechargeInputDialogViewHolder().setOnCommitClickListener(new RechargeInputDialogViewHolder.OnCommitClickListener() {
                    @Override
                    public void onCommitClick(RechargeInputDialogViewHolder holder) {
                        // The input dialog is dismissed first. Its entered amount is then carried
                        // into the same channel dialog the fixed tiles use.
                        holder.dismiss();
                        //show recharge dialog
                        showRechargeDialog(holder.getRechargeMoney());
                    }
                })).gravity(Gravity.CENTER).show();
    }

    /**
     * 显示充值Dialog
     *
     * @param money 充值金额
     */
    private void showRechargeDialog(float money) {
        RechargeDialogViewHolder holder = new RechargeDialogViewHolder(money);
        holder.setOnRechargeClickListener(this);
        // Each call builds a new dialog and replaces mDialogger, so the payment callbacks dismiss
        // only the most recent one.
        mDialogger = Dialogger.newDialog(getContext())
                .holder(holder)
                .gravity(Gravity.BOTTOM);
        mDialogger.show();
    }

    /**
     * 点击充值后回调
     *
     * @param money   充值金额
     * @param payChanel 充值渠道 支付宝:1 微信支付:2
     */
    @Override
    public void onRechargeClick(float money, int payChanel) {
        // payChanel is passed through unchanged. The presenter uses it both for the request and to
        // choose which of onAliPay, onWechatPay or onUnionPay to call.
        getPresenter().recharge(money, payChanel);
    }

    @Override
    public void onAliPay(final Recharge.AliPay alipay) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on payThread
                // rather than the calling thread. Its result map is posted to mHandler.
                PayTask payTask = new PayTask(getActivity());
                Map<String, String> result = payTask.payV2(alipay.getPostBody(), true);
                Message msg = new Message();
                msg.what = ALI_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
        if (mDialogger != null) {
            mDialogger.dismiss();
        }
    }

    /**
     * A Handler built with no looper argument is bound to the looper of the thread that creates
     * the fragment, so handleMessage runs there and not on payThread.
     */
    private Handler mHandler =  new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        $.toast().text("支付成功").show();
                    } else {
                        $.toast().text("支付失败").show();
                    }
                    break;
            }

            $.debug().e(msg.obj.toString());
        }
    };

    @Override
    public void onWechatPay(Recharge.WeChatPay weixinpay) {
        PayReq request = new PayReq();
        request.appId = weixinpay.getAppId();
        request.partnerId = weixinpay.getPartnerId();
        request.prepayId= weixinpay.getPrepayId();
        request.packageValue = weixinpay.getPackageValue();
        request.nonceStr= weixinpay.getNonceStr();
        request.timeStamp= weixinpay.getTimeStamp();
        request.sign= weixinpay.getSign();
        // sendReq reports only whether the request was handed to WeChat. False gives a short
        // failure toast, and the dialog is dismissed either way.
        boolean status = mIWXAPI.sendReq(request);
        if (!status) {
            $.toast().text("失败").show();
        }
        if (mDialogger != null) {
            mDialogger.dismiss();
        }
    }

    @Override
    public void onUnionPay(Recharge.UnionPay unionpay) {
        // Starts the UnionPay payment with the transaction number from the server response, and
        // the dialog is closed right after.
        UPPayAssistEx.startPayByJAR(getContext(), PayActivity.class, null, null, unionpay.getResponse().getTn(), "00");
        if (mDialogger != null) {
            mDialogger.dismiss();
        }
    }

}
