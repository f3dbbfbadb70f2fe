package galsazo.view.ptrl;

/**
 * Called when the footer has been pulled up at the end of a list that has more; end it with
 * complete().
 */
public interface OnLoadMoreListener {
    /**
     * This runs on the UI thread. Until complete() is called, further pulls are ignored.
     */
    void onLoadMore();
}
