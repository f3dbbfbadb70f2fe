package com.solmerex.hmcx.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

/**
 * Bottom sheet offering navigation to the order's start or to its target; the choice closes the
 * dialog and goes to the listener.
 */
public class RouteNavDialogHolder extends BaseDialogViewHolder {
    private OnRouteNavItemClickListener mListener;

    public RouteNavDialogHolder() {
        super(R.layout.dialog_route_nav);
    }

    /**
     * Returns this for chaining.
     */
    public RouteNavDialogHolder setOnRouteNavItemClickListener(OnRouteNavItemClickListener listener) {
        mListener = listener;
        return this;
    }

    @OnClick({R.id.nav_start, R.id.nav_target, R.id.cancel})
    void onViewClick(View view) {
        // Dismissed first, so every button closes the sheet even when no listener is set.
        dismiss();
        if (mListener == null) {
            return;
        }
        int id = view.getId();
        // Cancel matches neither id, so it only closes the sheet.
        if (id == R.id.nav_start) {
            mListener.onNavStart();
        } else if (id == R.id.nav_target) {
            mListener.onNavTarget();
        }
    }

    public interface OnRouteNavItemClickListener {
        void onNavStart();

        void onNavTarget();
    }
}
