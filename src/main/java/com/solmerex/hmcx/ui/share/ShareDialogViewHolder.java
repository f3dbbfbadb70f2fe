/*
 * Bottom-dialog view holder that turns taps on its share targets into calls on one
 * OnShareListener, then closes itself. The owner creates it with the share layout passed to the
 * superclass, and registers a listener through onShare before showing it. Each tap forwards at
 * most one callback.
 */
package com.solmerex.hmcx.ui.share;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

public class ShareDialogViewHolder extends BaseDialogViewHolder {
    @BindView(R.id.share_wechat_pyq) TextView mShareWechatPyq;
    @BindView(R.id.share_wechat_friend) TextView mShareWechatFriend;
    @BindView(R.id.share_sina) TextView mShareSina;
    @BindView(R.id.share_qq) TextView mShareQq;
    @BindView(R.id.share_qzone) TextView mShareQzone;
    @BindView(R.id.share_meaage) TextView mShareMessage;
    @BindView(R.id.share_email) TextView mShareEmail;
    @BindView(R.id.share_face) TextView mShareFace;

    private OnShareListener mOnShareListener;

    public ShareDialogViewHolder() {
        super(R.layout.dialog_share);
    }

    @OnClick({R.id.share_wechat_pyq, R.id.share_wechat_friend, R.id.share_sina
            , R.id.share_qq, R.id.share_qzone, R.id.share_meaage, R.id.share_email, R.id.share_face
            , R.id.cancel})
    public void onViewClicked(View view) {
        // Every bound view, cancel included, ends in cancel(), so the dialog closes after any tap.
        // With no listener set, a tap only closes the dialog and nothing is forwarded.
        if (mOnShareListener != null) {
            switch (view.getId()) {
                case R.id.share_wechat_pyq:
                    mOnShareListener.onShareWechatPengYouQuan();
                    break;
                case R.id.share_wechat_friend:
                    mOnShareListener.onShareWechatFriend();
                    break;
                case R.id.share_sina:
                    mOnShareListener.onShareSina();
                    break;
                case R.id.share_qq:
                    mOnShareListener.onShareQQ();
                    break;
                case R.id.share_qzone:
                    mOnShareListener.onShareQZone();
                    break;
                case R.id.share_meaage:
                    mOnShareListener.onShareMessage();
                    break;
                case R.id.share_email:
                    mOnShareListener.onShareEmail();
                    break;
                case R.id.share_face:
                    mOnShareListener.onShareFace();
                    break;
                // Cancel has a case only so that it forwards nothing; closing still happens after
                // the switch.
                case R.id.cancel:
                    break;
            }
        }
        cancel();
    }

    /**
     * Stores the listener, replacing any earlier one, and returns this holder so it can be chained
     * into the dialog builder, as ShareFragment does.
     */
    public ShareDialogViewHolder onShare(OnShareListener onShareListener){
        mOnShareListener = onShareListener;
        return this;
    }

    /**
     * Callback set with one method per share button; each is called at most once per tap, before
     * the dialog is cancelled.
     */
    public interface OnShareListener{
        void onShareWechatPengYouQuan();
        void onShareWechatFriend();
        void onShareSina();
        void onShareQQ();
        void onShareQZone();
        void onShareMessage();
        void onShareEmail();
        void onShareFace();
    }
}
