/*
 * Loading dialog whose only content is an animated image.
 */
package com.solmerex.hmcx.ui.dialog;

import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;
import com.solmerex.hmcx.util.FrescoUtils;

public class LoadingDialogHolder extends BaseDialogViewHolder {

    @BindView(R.id.loading)
    SimpleDraweeView mLoading;

    public LoadingDialogHolder() {
        super(R.layout.dialog_loading);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The view exists only once the layout is inflated, so the animation starts here rather
        // than in the constructor.
        FrescoUtils.gif(mLoading, R.drawable.ic_loading);
    }
}
