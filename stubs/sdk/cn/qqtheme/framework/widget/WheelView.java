/*
 * Stand-in for AndroidPicker: a wheel of text items, a vertical ScrollView showing five rows with
 * the selected item in the middle row and in the focus colour. Tapping a row or scrolling (it snaps
 * to the nearest row when it stops) selects an item and tells the OnWheelListener.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    private static final int VISIBLE_ROWS = 5;
    private final LinearLayout mList;
    private List<String> mItems = new ArrayList<String>();
    private int mSelectedIndex;
    private int mFocusColor = 0xFF0288CE;
    private int mNormalColor = 0xFFBBBBBB;
    private float mTextSize = 16;
    private boolean mScrollPending;
    private int mLastY = -1;
    private OnWheelListener mOnWheelListener;

    /** Waits until the scroll has stopped, then selects the row nearest the middle. */
    private final Runnable mSnap = new Runnable() {
        @Override
        public void run() {
            if (mLastY != getScrollY()) {
                mLastY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            mLastY = -1;
            select(Math.round(getScrollY() / (float) itemHeight()), true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnWheelListener {
        void onSelected(boolean isUserScroll, int index, String item);
    }

    public void setOnWheelListener(OnWheelListener listener) {
        mOnWheelListener = listener;
    }

    /** Replaces the items and selects the first, telling the listener (not a user scroll). */
    public void setItems(List<String> items) {
        mItems = new ArrayList<String>(items);
        mSelectedIndex = 0;
        rebuild();
        if (!mItems.isEmpty() && mOnWheelListener != null) {
            mOnWheelListener.onSelected(false, 0, mItems.get(0));
        }
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int index) {
        select(index, false);
        mScrollPending = true;
        requestLayout();
    }

    public void setTextColor(int focusColor) {
        setTextColor(focusColor, mNormalColor);
    }

    public void setTextColor(int focusColor, int normalColor) {
        mFocusColor = focusColor;
        mNormalColor = normalColor;
        paint();
    }

    /** In sp; the row height follows it. */
    public void setTextSize(float size) {
        mTextSize = size;
        rebuild();
    }

    private int itemHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize * 2.5f,
                getResources().getDisplayMetrics());
    }

    private void rebuild() {
        mList.removeAllViews();
        int h = itemHeight();
        mList.setPadding(0, h * (VISIBLE_ROWS / 2), 0, h * (VISIBLE_ROWS / 2));
        for (int i = 0; i < mItems.size(); i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(mItems.get(i));
            row.setGravity(Gravity.CENTER);
            row.setSingleLine();
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index, true);
                }
            });
            mList.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, h));
        }
        paint();
        mScrollPending = true;
        requestLayout();
    }

    private void paint() {
        for (int i = 0; i < mList.getChildCount(); i++) {
            ((TextView) mList.getChildAt(i)).setTextColor(i == mSelectedIndex ? mFocusColor : mNormalColor);
        }
    }

    private void select(int index, boolean user) {
        if (mItems.isEmpty()) {
            return;
        }
        index = Math.max(0, Math.min(index, mItems.size() - 1));
        boolean changed = index != mSelectedIndex;
        mSelectedIndex = index;
        paint();
        smoothScrollTo(0, index * itemHeight());
        if (changed && mOnWheelListener != null) {
            mOnWheelListener.onSelected(user, index, mItems.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight() * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrollPending) {
            mScrollPending = false;
            scrollTo(0, mSelectedIndex * itemHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(mSnap);
            mLastY = -1;
            postDelayed(mSnap, 50);
        }
        return handled;
    }
}
