package galsazo.view.repeat;

import android.content.Context;
import android.view.View;

/**
 * One row of a RepeatView. RepeatView creates it from the viewHolderClass attribute through its
 * public no-arg constructor, inflates getViewHolderLayout(), calls onViewCreated once and
 * onBindData for each bind.
 * <p>
 * Click modes (getClickMode): CLICK (1, the default) passes a row click to the
 * OnHolderClickListener; SELECT (2) makes the clicked row the single selected one, rebinds the rows
 * so isSelected() shows it, and calls the OnSelectedListener; any other value ignores row clicks.
 */
public abstract class RepeatViewHolder<T> {
    public static final int CLICK = 1;
    public static final int SELECT = 2;

    /**
     * Package-private so code in this package can set the view, position and selection; nothing in
     * this class assigns them.
     */
    View mItemView;
    int mPosition;
    boolean mSelected;
    private T mData;

    /** The row layout. */
    protected abstract int getViewHolderLayout();

    /**
     * Called once per holder; a place to look up child views that every later bind reuses.
     */
    protected void onViewCreated(View itemView) {
    }

    /** Keeps the data for getData(); overrides call super first. */
    protected void onBindData(T data) {
        mData = data;
    }

    protected int getClickMode() {
        return CLICK;
    }

    public T getData() {
        return mData;
    }

    /** The row's position in the list at its last bind. */
    public int getPosition() {
        return mPosition;
    }

    public boolean isSelected() {
        return mSelected;
    }

    /**
     * Throws NullPointerException until mItemView has been set.
     */
    public Context getContext() {
        return mItemView.getContext();
    }
}
