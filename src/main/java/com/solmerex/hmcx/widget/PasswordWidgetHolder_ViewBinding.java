/*
 * Binds PasswordWidgetHolder's fields to views found by id under the given root and sends clicks
 * on the clean view to onViewClick. unbind releases them. The lookups are required, so a layout
 * without any of these ids fails during construction. The clean view is also kept in
 * view2131558801 so unbind can detach its listener.
 */
package com.solmerex.hmcx.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmerex.hmcx.R;

public class PasswordWidgetHolder_ViewBinding implements Unbinder {
    private PasswordWidgetHolder target;

    private View view2131558801;

    @UiThread
    public PasswordWidgetHolder_ViewBinding(final PasswordWidgetHolder target, View source) {
        this.target = target;

        View view;
        target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", TextView.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clean, "field 'mClean' and method 'onViewClick'");
        target.mClean = view;
        view2131558801 = view;
        // Clicks go through DebouncingOnClickListener before reaching target.onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mPasswordViewer = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'mPasswordViewer'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordWidgetHolder target = this.target;
        // target is cleared before the fields, so a second unbind throws here instead of nulling
        // things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLabel = null;
        target.mPassword = null;
        target.mClean = null;
        target.mPasswordViewer = null;

        // Detaches the click listener so the clean view no longer calls into the released holder.
        view2131558801.setOnClickListener(null);
        view2131558801 = null;
    }
}
