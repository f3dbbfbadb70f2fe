/*
 * Offers taking a photo or picking one and reports the choice through a Callback the caller sets,
 * then the dialog cancels itself.
 */
package com.solmerex.hmcx.ui.dialog;

import android.view.View;

import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

public class ImageSelectDialogHolder extends BaseDialogViewHolder {

    private Callback mCallback;

    public ImageSelectDialogHolder() {
        super(R.layout.dialog_image_selecte);
    }

    @OnClick({R.id.image_take_photo, R.id.image_select_photo, R.id.cancel})
    void onViewClick(View view) {
        // With no callback set, none of the three buttons does anything and the dialog stays open.
        if(mCallback!=null){
            switch (view.getId()) {
                case R.id.image_take_photo:
                    mCallback.onTakePhoto();
                    break;
                case R.id.image_select_photo:
                    mCallback.onSelectPhoto();
                    break;
                case R.id.cancel:
                    mCallback.onCancel();
                    break;
            }
            // Every handled click, cancel included, closes the dialog after the callback runs.
            cancel();
        }
    }


    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void onTakePhoto();

        void onSelectPhoto();

        void onCancel();
    }
}
