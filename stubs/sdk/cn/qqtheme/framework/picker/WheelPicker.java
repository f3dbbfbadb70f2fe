/*
 * Stand-in for AndroidPicker: base of the pickers; builds its wheels once as the content view, with
 * the text colours and size set before.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {
    private final Activity mActivity;
    private int mFocusColor = 0xFF0288CE;
    private int mNormalColor = 0xFFBBBBBB;
    private int mTextSize = 16;
    private View mContentView;

    public WheelPicker(Activity activity) {
        mActivity = activity;
    }

    public Context getContext() {
        return mActivity;
    }

    /** Colour of the selected item, then of the others. */
    public void setTextColor(int focusColor, int normalColor) {
        mFocusColor = focusColor;
        mNormalColor = normalColor;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public View getContentView() {
        if (mContentView == null) {
            mContentView = makeCenterView();
        }
        return mContentView;
    }

    protected abstract View makeCenterView();

    /** A new wheel added to row with an equal share of its width. */
    protected WheelView addWheel(LinearLayout row) {
        WheelView wheel = new WheelView(mActivity);
        wheel.setTextColor(mFocusColor, mNormalColor);
        wheel.setTextSize(mTextSize);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }
}
