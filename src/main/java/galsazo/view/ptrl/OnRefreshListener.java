package galsazo.view.ptrl;

/**
 * Called when the header has been pulled out far enough and released; end it with complete().
 */
public interface OnRefreshListener {
    /**
     * This runs on the UI thread. Until complete() is called, further pulls are ignored.
     */
    void onRefresh();
}
