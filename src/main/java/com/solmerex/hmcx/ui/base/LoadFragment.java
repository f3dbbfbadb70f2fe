/*
 * Forwards a fragment's loading-dialog calls to its hosting activity, so every fragment on one
 * screen shares the activity's single dialog.
 */
package com.solmerex.hmcx.ui.base;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.Presenter;

/**
 * Fragment that shows the loading dialog of its hosting activity.
 */
public abstract class LoadFragment<P extends Presenter> extends BaseFragment<P> implements LoadingView {

    @Override
    public void showLoadingDialog() {
        // Does nothing when the fragment is detached (a null activity fails instanceof) or when
        // the host is not a LoadingView.
        if (getActivity() instanceof LoadingView) {
            ((LoadingView) getActivity()).showLoadingDialog();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (getActivity() instanceof LoadingView) {
            ((LoadingView) getActivity()).hideLoadingDialog();
        }
    }
}
