/*
 * Share screen that shows reward hints, opens the rules page and sends an invitation link through
 * ShareSDK. The share button lazily builds a bottom dialog whose holder reports the chosen target
 * back to this fragment. For the WeChat, Moments, Weibo, QQ and QZone targets it fills that
 * platform's ShareParams and hands them to the matching ShareSDK platform, with this fragment
 * registered for the platform's result callbacks. The hint texts, the rules document and the
 * detail button differ between the driver client and other builds.
 */
package com.solmerex.hmcx.ui.share;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.tuijian.driver.DriverTuiJianActivity;
import com.solmerex.hmcx.ui.webpage.WebPageActivity;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;

import java.util.HashMap;

import galsazo.dialogger.Dialogger;
import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = ShareModelImpl.class, presenter = SharePresenterImpl.class)
public class ShareFragment extends BaseFragment<SharePresenter> implements ShareView, ShareDialogViewHolder.OnShareListener, PlatformActionListener {
    @BindView(R.id.share_hint_primary) TextView mShareHintPrimary;
    @BindView(R.id.money) TextView mMoney;
    @BindView(R.id.share_hint) TextView mShareHint;

    private Dialogger mShareDialog;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Only the driver client replaces the hint texts; other builds keep whatever the layout
        // sets.
        if (AppConfig.isDriverClient()){
            mShareHint.setText(R.string.share_driver_hint);
            mShareHintPrimary.setText(R.string.share_driver_hint_primary);
        }
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_share;
    }

    @OnClick({R.id.protocol, R.id.share, R.id.shou_yi_ming_xi})
    void onViewClick(View view){
        switch (view.getId()){
            case R.id.protocol:
                openRulePage();
                break;
            case R.id.share:
                shareNow();
                break;
            case R.id.shou_yi_ming_xi:
                // Outside the driver client this button does nothing.
                if (AppConfig.isDriverClient()){
                    Utils.startActivity(getContext(), DriverTuiJianActivity.class);
                }
                break;
        }
    }

    private void openRulePage(){
        // The page title is fixed; only the document address changes, using driver rules in the
        // driver client and customer rules otherwise.
        WebPageActivity.startActivity(getContext(), R.string.web_page_title_jiang_li_rules, AppConfig.isDriverClient() ? AppConfig.DOCUMENT_DRIVER_RULE : AppConfig.DOCUMENT_CUSTOMER_RULE);
    }

    private void shareNow(){
        // The dialog is built once and reused on later taps, so the same holder and listener serve
        // every show.
        if (mShareDialog == null){
            mShareDialog = Dialogger.newDialog(getContext())
                    .holder(new ShareDialogViewHolder().onShare(this))
                    .gravity(Gravity.BOTTOM);
        }
        mShareDialog.show();
    }

    @Override
    public void onShareWechatPengYouQuan() {
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        share(sp, WechatMoments.NAME);
    }

    @Override
    public void onShareWechatFriend() {
        Wechat.ShareParams sp = new Wechat.ShareParams();
        share(sp, Wechat.NAME);
    }

    @Override
    public void onShareSina() {
        share(new SinaWeibo.ShareParams(), SinaWeibo.NAME);
    }

    @Override
    public void onShareQQ() {
        share(new QQ.ShareParams(), QQ.NAME);
    }

    @Override
    public void onShareQZone() {
        share(new QZone.ShareParams(), QZone.NAME);
    }

    @Override
    public void onShareMessage() {

    }

    @Override
    public void onShareEmail() {

    }

    @Override
    public void onShareFace() {

    }

    /**
     * Every platform receives the same title, text and link, since all five share targets pass
     * through here.
     */
    private void formatShareParams(Platform.ShareParams params){
        String title = "蓝鲸打车，全民共赢";
        String text = "蓝鲸打车，你我共盈，解决线下约车难问题。选择【蓝鲸打车】方便、快捷、更正规。";
        // The share code is read from the stored driver login info whatever the client type, and
        // the same address serves as both the title link and the page URL.
        String titleUrl = "http://m.bluewhale-ride.example/driver_down/down.html?shareCode=" + SettingUtil.getDriverLoginInfo().getDriver().getShareCode();
        params.setShareType(4);
        params.setTitle(title);
        params.setTitleUrl(titleUrl);
        params.setUrl(titleUrl);
        params.setText(text);
    }

    private void share(Platform.ShareParams sp, String platName){
        // Fields are filled before the platform is fetched and shared. The listener is set again
        // on each call, so results for every platform come back to this fragment.
        formatShareParams(sp);
        Platform platform = ShareSDK.getPlatform(platName);
        platform.setPlatformActionListener(this);
        platform.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
