/*
 * Dialog holder for the ID card sample layout; its only handled click is the cancel button, which
 * closes the dialog through the base holder's cancel().
 */
package com.solmerex.hmcx.ui.authen.customer.realname;

import android.view.View;

import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

public class IdCardDialogHolder extends BaseDialogViewHolder {

    public IdCardDialogHolder(int layoutResId) {
        super(layoutResId);
    }

    @OnClick({R.id.cancel})
    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            cancel();
        }
    }
}
