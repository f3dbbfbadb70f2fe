package com.solmerex.hmcx.widget;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Wraps a part of a layout: binds the given view to the holder, then calls onViewCreated().
 */
public abstract class BaseWidgetHolder {
    private final View mView;

    public BaseWidgetHolder(View view) {
        mView = view;
        ButterKnife.bind(this, view);
        // This runs after binding, so injected views are set. It runs inside the constructor,
        // before subclass field initializers.
        onViewCreated();
    }

    protected void onViewCreated() {
    }

    public Context getContext() {
        return mView.getContext();
    }
}
