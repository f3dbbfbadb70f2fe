/*
 * Dialog on the dialog_driver_reviewed layout whose only control is an image button that cancels
 * it.
 */
package com.solmerex.hmcx.ui.dialog;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

public class DriverReviewedDialogHolder extends BaseDialogViewHolder {
    @BindView(R.id.cancel)
    ImageView mCancel;

    public DriverReviewedDialogHolder(){
        super(R.layout.dialog_driver_reviewed);
    }

    @OnClick(R.id.cancel)
    public void onViewClicked() {
        cancel();
    }
}
