package galsazo.view.repeat;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import galsazo.view.ptrl.OnLoadMoreListener;
import galsazo.view.ptrl.OnRefreshListener;
import galsazo.view.ptrl.PullToRefreshAndLoadLayout;

/**
 * A list of rows (RecyclerView) inside a PullToRefreshAndLoadLayout, with empty and retry views
 * that layoutAdapterManager() shows in place of the rows (the pull works in every state).
 * viewManager() holds the data. In a layout:
 * <pre>
 * &lt;galsazo.view.repeat.RepeatView
 *     xmlns:app="http://schemas.android.com/apk/res-auto"
 *     android:id="@+id/repeat_view"
 *     style="@style/RepeatView"                  the app's refresh header; without it the default one
 *     android:layout_width="match_parent"
 *     android:layout_height="match_parent"
 *     app:viewHolderClass="com.solmerex.hmcx.ui.contact.ContactViewHolder"   (required)
 *     app:emptyView="@layout/..."                layouts of the states, none by default
 *     app:retryView="@layout/..."
 *     app:retryId="@+id/retry"                   a view in the empty or retry view whose click
 *                                                calls OnRetryListener
 *     app:orientation="vertical"                 vertical (default) or horizontal
 *     app:canRefresh="true"                      pull down refreshes once onRefresh() is set
 *     app:hasMore="false" /&gt;                     pull up at the end loads once onLoadMore() is set
 * </pre>
 * style="@style/RepeatView" sets app:refreshHeader="@layout/repeat_refresh_header" and
 * app:refreshHolder="com.solmerex.hmcx.ui.repeeat.RefreshHeaderHolder". The rows show at first.
 */
public class RepeatView<T, VH extends RepeatViewHolder<T>> extends FrameLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * These are indices into mStateViews. REPEAT is always the RecyclerView; EMPTY and RETRY stay
     * null without a layout.
     */
    private static final int REPEAT = 0, EMPTY = 1, RETRY = 2;

    private final PullToRefreshAndLoadLayout mPullLayout;
    private final RecyclerView mRecyclerView;
    private final View[] mStateViews = new View[3];
    private final Adapter mAdapter = new Adapter();
    private final List<T> mData = new ArrayList<>();
    private final String mHolderClass;
    /**
     * This is the selected row, or NO_POSITION. bind() clears it and remove() shifts it.
     */
    private int mSelected = RecyclerView.NO_POSITION;
    private OnHolderClickListener<VH> mOnHolderClickListener;
    private OnSelectedListener<T> mOnSelectedListener;
    private OnRetryListener mOnRetryListener;
    private final ViewManager mViewManager = new ViewManager();
    private final LayoutAdapterManager mLayoutAdapterManager = new LayoutAdapterManager();

    public RepeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RepeatView);
        // The name is resolved by reflection for each created row, so a bad name fails only when
        // the first row is created.
        mHolderClass = a.getString(R.styleable.RepeatView_viewHolderClass);
        int orientation = a.getInt(R.styleable.RepeatView_orientation, LinearLayoutManager.VERTICAL);
        int retryId = a.getResourceId(R.styleable.RepeatView_retryId, 0);
        // Index 0 is the rows, which are never inflated from a layout. A value of 0 means no
        // layout for that state.
        int[] layouts = {0, a.getResourceId(R.styleable.RepeatView_emptyView, 0),
                a.getResourceId(R.styleable.RepeatView_retryView, 0)};
        a.recycle();

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        mRecyclerView.setAdapter(mAdapter);

        // The pull layout asks its content whether it can scroll: only the shown rows can.
        FrameLayout content = new FrameLayout(context) {
            @Override
            public boolean canScrollVertically(int direction) {
                // With the empty or retry view shown this answers false, so a pull can start from
                // any state.
                return mRecyclerView.getVisibility() == VISIBLE && mRecyclerView.canScrollVertically(direction);
            }
        };
        content.addView(mRecyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mStateViews[REPEAT] = mRecyclerView;
        OnClickListener retry = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRetryListener != null) {
                    mOnRetryListener.onRetry();
                }
            }
        };
        for (int i = EMPTY; i <= RETRY; i++) {
            if (layouts[i] != 0) {
                // These views are inflated against content so their root attributes apply. They
                // start hidden because the rows show first.
                View view = LayoutInflater.from(context).inflate(layouts[i], content, false);
                view.setVisibility(GONE);
                content.addView(view);
                // retryId is looked up in both the empty and the retry view; one listener serves
                // whichever holds it.
                View retryView = retryId == 0 ? null : view.findViewById(retryId);
                if (retryView != null) {
                    retryView.setOnClickListener(retry);
                }
                mStateViews[i] = view;
            }
        }

        // The layout is created in code and then set up from this view's attrs, so the style's
        // refreshHeader, refreshHolder, canRefresh and hasMore reach it.
        mPullLayout = new PullToRefreshAndLoadLayout(context);
        mPullLayout.setup(attrs);
        // Content is added after setup(), so it follows the header and footer and becomes the
        // pulled content.
        mPullLayout.addView(content);
        addView(mPullLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public RepeatView<T, VH> onClick(OnHolderClickListener<VH> listener) {
        mOnHolderClickListener = listener;
        return this;
    }

    public RepeatView<T, VH> onSelected(OnSelectedListener<T> listener) {
        mOnSelectedListener = listener;
        return this;
    }

    public RepeatView<T, VH> onRefresh(OnRefreshListener listener) {
        mPullLayout.setOnRefreshListener(listener);
        return this;
    }

    public RepeatView<T, VH> onLoadMore(OnLoadMoreListener listener) {
        mPullLayout.setOnLoadMoreListener(listener);
        return this;
    }

    public RepeatView<T, VH> onRetry(OnRetryListener listener) {
        mOnRetryListener = listener;
        return this;
    }

    /** Whether pulling up at the end loads more. */
    public void setHasMore(boolean hasMore) {
        mPullLayout.setHasMore(hasMore);
    }

    /** Ends a refresh or a load. */
    public void complete() {
        mPullLayout.complete();
    }

    public ViewManager viewManager() {
        return mViewManager;
    }

    public LayoutAdapterManager layoutAdapterManager() {
        return mLayoutAdapterManager;
    }

    private void onRowClick(VH holder) {
        int mode = holder.getClickMode();
        // A CLICK row without a listener does nothing; click modes other than CLICK and SELECT are
        // ignored.
        if (mode == RepeatViewHolder.CLICK && mOnHolderClickListener != null) {
            mOnHolderClickListener.onHolderClick(holder);
        } else if (mode == RepeatViewHolder.SELECT) {
            mViewManager.selected(holder.getPosition());
        }
    }

    /** The rows' data. */
    public class ViewManager {

        /** Shows these rows (none for null) and clears the selection. */
        public void bind(List<T> data) {
            // The elements are copied in, so later changes to the caller's list do not show.
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            // Clearing the selection does not call OnSelectedListener.
            mSelected = RecyclerView.NO_POSITION;
            mAdapter.notifyDataSetChanged();
        }

        /** Adds rows after the shown ones. */
        public void append(List<T> data) {
            // Appended rows come after the existing ones, so the selected position keeps pointing
            // to the same row.
            if (data != null) {
                mData.addAll(data);
            }
            mAdapter.notifyDataSetChanged();
        }

        /** Rebinds the row holding data (an equal element is replaced by data). */
        public void update(T data) {
            // Rows are matched with equals(), so data only has to equal the old element. Only the
            // first match is replaced.
            int i = mData.indexOf(data);
            if (i >= 0) {
                mData.set(i, data);
                mAdapter.notifyDataSetChanged();
            }
        }

        public void remove(T data) {
            // Only the first equal element is removed.
            int i = mData.indexOf(data);
            if (i >= 0) {
                mData.remove(i);
                // For example, with row 5 selected, removing row 2 moves the selection to 4, and
                // removing row 5 clears it.
                if (mSelected == i) {
                    mSelected = RecyclerView.NO_POSITION;
                } else if (mSelected > i) {
                    mSelected--;
                }
                mAdapter.notifyDataSetChanged();
            }
        }

        /** Makes the row at position the selected one and tells the OnSelectedListener. */
        public void selected(int position) {
            // Any position is stored. Outside the data, no row shows as selected and the listener
            // is not called.
            mSelected = position;
            // All rows are notified, so both the old and the new selected row rebind.
            mAdapter.notifyDataSetChanged();
            if (mOnSelectedListener != null && position >= 0 && position < mData.size()) {
                mOnSelectedListener.onSelected(position, mData.get(position));
            }
        }

        /** The live list of the rows' data. */
        public List<T> getData() {
            // This is the live list, not a copy: changes made through it show only after the next
            // call here that notifies the adapter.
            return mData;
        }
    }

    /** Which of rows, empty and retry view is shown. */
    public class LayoutAdapterManager {

        public void showRepeatView() {
            show(REPEAT);
        }

        public void showEmptyView() {
            show(EMPTY);
        }

        public void showRetryView() {
            show(RETRY);
        }

        private void show(int state) {
            // Exactly one state is shown. Showing a state that has no layout hides every view.
            for (int i = 0; i < mStateViews.length; i++) {
                if (mStateViews[i] != null) {
                    mStateViews[i].setVisibility(i == state ? VISIBLE : GONE);
                }
            }
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        final VH mHolder;

        Holder(VH holder, View itemView) {
            super(itemView);
            mHolder = holder;
        }
    }

    /**
     * There is one view type: every row uses the class named by viewHolderClass.
     */
    private class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        @SuppressWarnings("unchecked")
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            final VH holder;
            try {
                // Each created row gets a new holder. The class needs a public no-arg constructor
                // and must be a RepeatViewHolder, or this throws IllegalArgumentException.
                holder = (VH) Class.forName(mHolderClass).newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("viewHolderClass " + mHolderClass, e);
            }
            View itemView = LayoutInflater.from(parent.getContext()).inflate(holder.getViewHolderLayout(), parent, false);
            // mItemView is set before onViewCreated, so the holder can already use it there.
            holder.mItemView = itemView;
            holder.onViewCreated(itemView);
            // The listener is tied to this holder object, which stays with the item view through
            // recycling.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick(holder);
                }
            });
            return new Holder(holder, itemView);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Position and selection are set before onBindData, so the holder can draw its
            // selected state from them.
            holder.mHolder.mPosition = position;
            holder.mHolder.mSelected = position == mSelected;
            holder.mHolder.onBindData(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
