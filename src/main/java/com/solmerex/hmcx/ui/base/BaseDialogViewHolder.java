package com.solmerex.hmcx.ui.base;

import android.support.annotation.LayoutRes;

import galsazo.dialogger.Dialogger;

/**
 * App dialog content: a layout shown by a Dialogger, bound to the holder, then onViewCreated(View).
 */
public abstract class BaseDialogViewHolder extends Dialogger.ViewHolder {

    /**
     * layoutResId must be a layout resource; it is handed unchanged to Dialogger.
     */
    public BaseDialogViewHolder(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
