package com.solmerex.hmcx.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import galsazo.view.repeat.RepeatViewHolder;

/**
 * RepeatView row of the app: binds its ButterKnife fields to the row view; overrides of
 * onViewCreated(View) call super first. Click modes: see RepeatViewHolder (1, the default, passes
 * the click to OnHolderClickListener; 2 selects the row and calls OnSelectedListener).
 */
public abstract class BaseViewHolder<T> extends RepeatViewHolder<T> {

    @Override
    protected void onViewCreated(View itemView) {
        // Binds the fields before a subclass reads them, hence super first in overrides.
        ButterKnife.bind(this, itemView);
    }
}
