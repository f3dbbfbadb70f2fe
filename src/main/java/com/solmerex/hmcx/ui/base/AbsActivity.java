/*
 * Gives activities a context getter and a centred loading dialog that is built on the first show
 * and reused afterwards.
 */
package com.solmerex.hmcx.ui.base;

import android.content.Context;
import android.view.Gravity;

import com.solmerex.hmcx.ui.dialog.LoadingDialogHolder;

import galsazo.dialogger.Dialogger;
import galsazo.mvp.BaseActivity;
import galsazo.mvp.Presenter;

/**
 * App activity base with the shared loading dialog (built on first use).
 */
public abstract class AbsActivity extends BaseActivity<Presenter> implements LoadingView {
    private Dialogger mLoadingDialog;

    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingDialog() {
        // Built once per activity and reused, so repeated shows do not stack new dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = Dialogger.newDialog(this)
                    .holder(new LoadingDialogHolder())
                    .gravity(Gravity.CENTER);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // Hiding before any show does nothing, so failure paths can call it without a prior show.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
