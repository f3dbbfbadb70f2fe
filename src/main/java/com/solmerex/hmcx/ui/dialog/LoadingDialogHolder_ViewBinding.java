/*
 * Connects LoadingDialogHolder's mLoading field to the R.id.loading view of an inflated layout,
 * and clears it again on unbind.
 */
package com.solmerex.hmcx.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;

public class LoadingDialogHolder_ViewBinding implements Unbinder {
    private LoadingDialogHolder target;

    @UiThread
    public LoadingDialogHolder_ViewBinding(LoadingDialogHolder target, View source) {
        this.target = target;

        // Throws if the layout has no R.id.loading view or that view is not a SimpleDraweeView;
        // the string names the field in that message.
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadingDialogHolder target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoading = null;
    }
}
