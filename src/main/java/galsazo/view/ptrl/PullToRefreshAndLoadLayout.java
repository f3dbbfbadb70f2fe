/*
 * Places a header above the content and a footer below it, both off-screen, and moves all children
 * together by a translation while the finger drags. Touches reach the content until
 * onInterceptTouchEvent sees a move past the slop that startPull accepts. From then on,
 * onTouchEvent turns finger travel into an offset through setOffset. On release, the layout either
 * snaps back or enters a refreshing or loading state and calls the listener, staying there until
 * complete(). Each stage is reported to the holder of the header or the footer, chosen by
 * mPullDown.
 */
package galsazo.view.ptrl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds one content view with a refresh header above it and a load-more footer below it. Pulling
 * down while the content cannot scroll up (canRefresh, a refresh listener set) shows the header;
 * released past its height it starts refreshing and calls OnRefreshListener. Pulling up while the
 * content cannot scroll down (hasMore, a load-more listener set) does the same with the footer
 * and OnLoadMoreListener. complete() ends either.
 * <p>
 * Attributes: refreshHeader (layout, default ptrl_default_header), refreshHolder (class name of
 * its RefreshHeaderHolder; give both or neither), canRefresh (default true), hasMore (default
 * false).
 */
public class PullToRefreshAndLoadLayout extends ViewGroup {
    /**
     * A pull goes from IDLE to PULL, then on release back to IDLE or on to REFRESHING or LOADING;
     * only complete() returns from those two to IDLE.
     */
    private static final int IDLE = 0, PULL = 1, REFRESHING = 2, LOADING = 3;

    private View mHeader, mFooter;
    private RefreshHeaderHolder mRefreshHolder, mLoadHolder;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * mPullDown picks the header or the footer, and its holder, for every later step of the
     * current pull and for complete().
     */
    private boolean mCanRefresh = true, mHasMore, mPullDown = true;
    private int mState = IDLE;
    /**
     * mDownY is the touch-down y, moved to the y where a pull begins; mOffset is the translation
     * now applied to all children.
     */
    private float mDownY, mOffset;
    private final int mTouchSlop;

    /** For code: call setup() before use. */
    public PullToRefreshAndLoadLayout(Context context) {
        // This constructor does not call setup, so the header, footer and holders stay null until
        // setup runs.
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public PullToRefreshAndLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setup(attrs);
    }

    /** Reads this layout's attributes from attrs and adds the header and the footer. */
    public void setup(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PullToRefreshAndLoadLayout);
        int header = a.getResourceId(R.styleable.PullToRefreshAndLoadLayout_refreshHeader, R.layout.ptrl_default_header);
        String holder = a.getString(R.styleable.PullToRefreshAndLoadLayout_refreshHolder);
        mCanRefresh = a.getBoolean(R.styleable.PullToRefreshAndLoadLayout_canRefresh, true);
        mHasMore = a.getBoolean(R.styleable.PullToRefreshAndLoadLayout_hasMore, false);
        a.recycle();
        try {
            // Without a refreshHolder attribute the default holder drives the header. A named
            // class is loaded by reflection and needs a public no-arg constructor; any failure
            // becomes an IllegalArgumentException that names the attribute value.
            mRefreshHolder = holder == null ? new DefaultHolder(true) : (RefreshHeaderHolder) Class.forName(holder).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("refreshHolder " + holder, e);
        }
        mHeader = addHeader(header, mRefreshHolder);
        // The footer always uses the default layout and holder, whatever the attributes say.
        mLoadHolder = new DefaultHolder(false);
        mFooter = addHeader(R.layout.ptrl_default_footer, mLoadHolder);
    }

    private View addHeader(int layout, RefreshHeaderHolder holder) {
        // Inflating against this layout generates matching layout params; addView then attaches
        // the view as a child.
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(view);
        holder.onViewCreated(view);
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    /** Ends a refresh or a load and hides the header or footer; does nothing otherwise. */
    public void complete() {
        if (mState == REFRESHING || mState == LOADING) {
            (mPullDown ? mRefreshHolder : mLoadHolder).onRefreshComplete();
            mState = IDLE;
            setOffset(0, false);
        }
    }

    private View getContent() {
        // The content is the first child that is neither the header nor the footer; with no such
        // child, canPull refuses every pull.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean canPull(float dy) {
        View content = getContent();
        // A positive dy is a downward pull; canScrollVertically(-1) false means the content is at
        // its top, and canScrollVertically(1) false means it is at its bottom.
        if (dy > 0) {
            return mCanRefresh && mOnRefreshListener != null && content != null && !content.canScrollVertically(-1);
        }
        return mHasMore && mOnLoadMoreListener != null && content != null && !content.canScrollVertically(1);
    }

    /** Starts a pull when idle and the move passed the slop in a direction that can pull. */
    private boolean startPull(float y) {
        float dy = y - mDownY;
        // Example: with a slop of 8 and a touch-down at y 100, a move to 105 starts nothing, while
        // a move to 110 starts a downward pull if canPull agrees.
        if (mState == IDLE && Math.abs(dy) > mTouchSlop && canPull(dy)) {
            mState = PULL;
            mPullDown = dy > 0;
            // Resetting the start to this point makes the offset begin at 0 instead of jumping by
            // the slop.
            mDownY = y;
            (mPullDown ? mRefreshHolder : mLoadHolder).onRefreshPrepare();
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only records where the gesture starts; children keep getting the events.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Returning true takes the rest of the gesture from the content, which then receives
            // ACTION_CANCEL.
            return startPull(ev.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // While refreshing or loading, the down is not consumed, so this view receives no
                // more of that gesture.
                return mState == IDLE;
            case MotionEvent.ACTION_MOVE:
                // Lets a gesture that reached this view directly, with no child taking it, still
                // start a pull.
                startPull(ev.getY());
                if (mState == PULL) {
                    // Half the finger's travel, never past the start.
                    float offset = (ev.getY() - mDownY) / 2;
                    // Example: pulling down 120 px past the start gives an offset of 60; moving
                    // back above the start clamps to 0 instead of showing the footer.
                    setOffset(mPullDown ? Math.max(0, offset) : Math.min(0, offset), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == PULL) {
                    // Lifting the finger and a cancelled gesture settle the pull the same way.
                    release();
                }
                return true;
        }
        return true;
    }

    private void release() {
        int height = (mPullDown ? mHeader : mFooter).getMeasuredHeight();
        // Example: with a header 100 high, an offset of 60 snaps back to idle and 130 starts
        // refreshing. The zero check keeps a header of height 0 from starting a refresh at offset
        // 0.
        if (Math.abs(mOffset) < height || mOffset == 0) {
            mState = IDLE;
            setOffset(0, false);
            return;
        }
        mState = mPullDown ? REFRESHING : LOADING;
        // The header or footer is held exactly fully out while the work runs, which setOffset
        // reports as a percent of 1.
        setOffset(mPullDown ? height : -height, false);
        (mPullDown ? mRefreshHolder : mLoadHolder).onRefreshBegin();
        if (mPullDown) {
            // canPull required this listener to be set when the pull began.
            mOnRefreshListener.onRefresh();
        } else {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    private void setOffset(float offset, boolean underTouch) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, header and footer included, moves by the same amount, so the header
            // slides in above the content.
            getChildAt(i).setTranslationY(offset);
        }
        // Math.max(1, ...) avoids dividing by zero before measuring; example: an offset of -30
        // with a 60-high footer reports 0.5.
        View header = mPullDown ? mHeader : mFooter;
        (mPullDown ? mRefreshHolder : mLoadHolder).onPullOutChanged(Math.abs(offset) / Math.max(1, header.getMeasuredHeight()),
                mState == REFRESHING || mState == LOADING, underTouch);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int vertical = getPaddingTop() + getPaddingBottom();
        // Every child is given exactly the inner width.
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter) {
                // The header and footer are measured at their own layout height with no limit,
                // independent of this layout's height.
                child.measure(childWidth, getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                        child.getLayoutParams().height));
            } else {
                // The content gets this layout's height less padding; its measured height plus
                // padding becomes this layout's height.
                child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, vertical, LayoutParams.MATCH_PARENT));
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, resolveSize(height + vertical, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int height = child.getMeasuredHeight();
            // The header ends at the top padding and the footer starts at the bottom padding, so
            // both sit outside the visible area until translated.
            int top = child == mHeader ? getPaddingTop() - height
                    : child == mFooter ? b - t - getPaddingBottom() : getPaddingTop();
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + height);
        }
    }

    /** The default header and footer: an arrow, a progress bar and a title. */
    private static class DefaultHolder implements RefreshHeaderHolder {
        /**
         * True for the refresh header and false for the footer; it picks the refresh texts or the
         * load texts.
         */
        private final boolean mHeader;
        private View mArrow, mProgress;
        private TextView mTitle;

        DefaultHolder(boolean header) {
            mHeader = header;
        }

        @Override
        public void onViewCreated(View itemView) {
            mArrow = itemView.findViewById(R.id.ptr_classic_header_rotate_view);
            mProgress = itemView.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
            // The same three ids are looked up in both the header and the footer layout, so each
            // layout must contain them.
            mTitle = (TextView) itemView.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        }

        @Override
        public void onRefreshPrepare() {
            mArrow.setVisibility(VISIBLE);
            mProgress.setVisibility(GONE);
        }

        @Override
        public void onRefreshBegin() {
            mArrow.setVisibility(GONE);
            mProgress.setVisibility(VISIBLE);
            mTitle.setText(mHeader ? R.string.cube_ptr_refreshing : R.string.cube_ptr_loading);
        }

        @Override
        public void onRefreshComplete() {
            mProgress.setVisibility(GONE);
            mTitle.setText(mHeader ? R.string.cube_ptr_refresh_complete : R.string.cube_ptr_load_complete);
        }

        @Override
        public void onPullOutChanged(float pullOutPercent, boolean isRefreshing, boolean underTouch) {
            // setOffset passes underTouch false after release and in complete(), so the refreshing
            // or completed text set there stays.
            if (underTouch) {
                boolean release = pullOutPercent >= 1;
                // The arrow turns round once releasing would start.
                mArrow.setRotation(release ? 180 : 0);
                mTitle.setText(mHeader ? (release ? R.string.cube_ptr_release_to_refresh : R.string.cube_ptr_pull_down_to_refresh)
                        : (release ? R.string.ptrl_release_to_load : R.string.ptrl_pull_up_to_load));
            }
        }
    }
}
