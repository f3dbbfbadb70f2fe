package galsazo.view.ptrl;

import android.view.View;

/**
 * Drives a refresh header (or load-more footer) of PullToRefreshAndLoadLayout. An implementation
 * named by the refreshHolder attribute needs a public no-arg constructor.
 */
public interface RefreshHeaderHolder {

    /** Called once with the inflated header, before any other call. */
    void onViewCreated(View itemView);

    /** A pull starts. */
    void onRefreshPrepare();

    /** Released past the header height: refreshing (or loading) begins. */
    void onRefreshBegin();

    /** complete() ended the refresh (or load). */
    void onRefreshComplete();

    /**
     * The header moved. pullOutPercent is the shown part over the header height (1 = fully out,
     * more when over-pulled); underTouch is true while the finger drags it.
     */
    void onPullOutChanged(float pullOutPercent, boolean isRefreshing, boolean underTouch);
}
