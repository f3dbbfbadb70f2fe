/*
 * Lets the user supply a photo of the front of an ID card and view a sample card. Tapping upload
 * opens a bottom dialog to take a photo or pick one; CaptureHolder then calls back with the image
 * Uri, which setIdCardImage shows in the drawee and passes to the presenter's uploadImage. Tapping
 * the sample opens a centred dialog. onActivityResult forwards activity results to CaptureHolder
 * so that capture and pick results can reach the callback.
 */
package com.solmerex.hmcx.ui.authen.customer.realname;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.dialog.ImageSelectDialogHolder;
import com.solmerex.hmcx.util.CaptureHolder;

import java.io.File;

import galsazo.dialogger.Dialogger;
import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = RealNameModelImpl.class, presenter = RealNamePresenterImpl.class)
public class RealNameFragment extends BaseFragment<RealNamePresenter> implements RealNameView {

    /**
     * Built on first use and reused for later taps; while mPhotoDialog is null, mCaptureHolder and
     * mIdCardFile have not been created either.
     */
    private Dialogger mPhotoDialog;
    private Dialogger mShiLiDialog;
    private CaptureHolder mCaptureHolder;

    /**
     * Camera target, id_card.png in the external cache dir, made once and reused for every shot.
     */
    private File mIdCardFile;

    @BindView(R.id.id_card_front_image)
    SimpleDraweeView mIdCardView;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_real_name;
    }

    @OnClick({R.id.upload_id_card, R.id.ic_card_shili})
    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.upload_id_card) {
            showPhotoDialog();
        } else if (id == R.id.ic_card_shili) {
            showShiLiDialog();
        }
    }

    private void showPhotoDialog() {
        if (mPhotoDialog == null) {
            mIdCardFile = new File(getContext().getExternalCacheDir() + File.separator + "id_card.png");
            mCaptureHolder = new CaptureHolder(this);
            // Only the two Uri callbacks act, so camera shots and gallery picks both end in
            // setIdCardImage; bitmap, crop and cancel results are ignored.
            mCaptureHolder.setCaptureCallBack(new CaptureHolder.CaptureCallBack() {

                @Override
                public void onCaptureImage(Bitmap bitmap) {
                }

                @Override
                public void onCaptureImage(Uri imageUri) {
                    setIdCardImage(imageUri);
                }

                @Override
                public void onCapturePhoto(Bitmap data) {
                }

                @Override
                public void onCapturePhoto(Uri data) {
                    setIdCardImage(data);
                }

                @Override
                public void onCaptureCancel(int currentRequestCode) {
                }

                @Override
                public void onCaptureCropImage(Bitmap bitmap) {
                }

                @Override
                public void onCaptureCropImage(Uri imageUri) {
                }
            });
            final ImageSelectDialogHolder selectDialog = new ImageSelectDialogHolder();
            selectDialog.setCallback(new ImageSelectDialogHolder.Callback() {
                @Override
                public void onTakePhoto() {
                    // Camera capture is given mIdCardFile as its target; the gallery path below
                    // takes no file.
                    mCaptureHolder.captureImage(mIdCardFile);
                }

                @Override
                public void onSelectPhoto() {
                    mCaptureHolder.capturePhoto();
                }

                @Override
                public void onCancel() {
                }
            });
            mPhotoDialog = Dialogger.newDialog(getContext())
                    .holder(selectDialog)
                    .gravity(Gravity.BOTTOM);
        }
        mPhotoDialog.show();
    }

    /**
     * Shows the local image at once, before any upload, then starts the upload through the
     * presenter.
     */
    private void setIdCardImage(Uri idCard) {
        mIdCardView.setImageURI(idCard);
        getPresenter().uploadImage(idCard);
    }

    /**
     * Sample dialog, created once with the sample layout and reused; its cancel button closes it.
     */
    private void showShiLiDialog() {
        if (mShiLiDialog == null) {
            mShiLiDialog = Dialogger.newDialog(getContext())
                    .holder(new IdCardDialogHolder(R.layout.dialog_id_card_shili))
                    .gravity(Gravity.CENTER);
        }
        mShiLiDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mCaptureHolder is null until the photo dialog first opens, so results arriving before
        // then are handled only by the superclass.
        if (mCaptureHolder != null) {
            mCaptureHolder.onActivityResult(requestCode, resultCode, data);
        }
    }
}
