/*
 * Form where a driver enters a real name, ID number and ID card photo. It is prefilled from stored
 * login info. Text watchers copy every edit into the presenter's model, so the model holds current
 * values when Commit is pressed. The photo goes from camera or gallery through a 500 by 500 crop,
 * is uploaded by the presenter and is shown locally. Commit calls add or update depending on
 * whether this is the first real-name entry. The presenter then leads back to either
 * startDriverLicense or backToDriverResult.
 */
package com.solmerex.hmcx.ui.authen.driver.realname;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.authen.driver.license.DriverDrivingLicenseActivity;
import com.solmerex.hmcx.ui.base.LoadFragment;
import com.solmerex.hmcx.ui.dialog.ImageSelectDialogHolder;
import com.solmerex.hmcx.util.CaptureHolder;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;

import java.io.File;

import galsazo.dialogger.Dialogger;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = DriverRealNameModelImpl.class, presenter = DriverRealNamePresenterImpl.class)
public class DriverRealNameFragment extends LoadFragment<DriverRealNamePresenter>
        implements DriverRealNameView {

    /**
     * Created lazily in showPhotoDialog, so it is null until the photo dialog is first opened.
     */
    private CaptureHolder mCaptureHolder;

    @BindView(R.id.driver_real_name)
    EditText mRealName;
    @BindView(R.id.driver_idcard_num)
    EditText mIdCardNum;
    @BindView(R.id.driver_idcard_image)
    SimpleDraweeView mIdCardImage;
    @BindView(R.id.commit)
    TextView mCommit;
    /**
     * True when the login info marks a first real-name entry; it picks the button text and the add
     * versus update call.
     */
    boolean isAdd;

    /**
     * Camera output and crop output, both fixed names in the external cache dir, created on first
     * use and reused for every later capture.
     */
    private File mIdCardFile, mIdCardCropFile;
    /**
     * Built once on the first tap and reused afterwards.
     */
    private Dialogger mPhotoDialog;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Watchers must be attached before initDriverInfo, because its setText calls then fire
        // them and copy the prefilled name and ID number into the model.
        initEvent();
        initDriverInfo(SettingUtil.getDriverLoginInfo());
    }

    private void initEvent() {
        mRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The model gets the trimmed text after each edit.
                getPresenter().getModel().setRealName(getRealName());
            }
        });
        mIdCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getPresenter().getModel().setIdCardNum(getIdCardNum());
            }
        });
    }

    private void initDriverInfo(DriverLoginInfo loginInfo) {
        // With null info the fields and the button text stay as the layout sets them, and isAdd
        // stays false, so Commit calls update.
        if (loginInfo != null) {
            isAdd = loginInfo.isFirstRealName();
            if (isAdd) {
                mCommit.setText(R.string.next_step);
            } else {
                mCommit.setText(R.string.commit);
            }
            // A non-editable record also hides Commit, so nothing can be submitted.
            setEditable(loginInfo.isRealNameEditable());
            mRealName.setText(loginInfo.getAccount().getTruename());
            mIdCardNum.setText(loginInfo.getAccount().getIdNo());
            setIdCardImage(loginInfo.getAccount().getIdImage());
            // Seeds the model with the stored image URL before any new photo is uploaded.
            getPresenter().getModel().setIdCardImage(loginInfo.getAccount().getIdImage());
        }
    }

    @OnClick({R.id.driver_idcard_image, R.id.commit})
    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.driver_idcard_image) {
            if (mIdCardFile == null) mIdCardFile = new File(getContext().getExternalCacheDir() + File.separator + "id_card.png");
            showPhotoDialog(mIdCardFile);
        } else if (id == R.id.commit) {
            if (isAdd) {
                getPresenter().addDriverRealNameInfo();
            } else {
                getPresenter().updateDriverRealNameInfo();
            }
        }
    }

    /**
     * The callbacks capture the file passed on the first call; later calls only reshow the same
     * dialog.
     */
    private void showPhotoDialog(final File file) {
        if (mPhotoDialog == null) {
            mCaptureHolder = new CaptureHolder(this);
            mCaptureHolder.setCaptureCallBack(new CaptureHolder.CaptureCallBack() {
                @Override
                public void onCaptureImage(Bitmap bitmap) {

                }

                @Override
                public void onCaptureImage(Uri uri) {
                    // Gallery picks go to the same crop file as camera shots.
                    if (mIdCardCropFile == null) mIdCardCropFile = new File(getContext().getExternalCacheDir() + File.separator + "id_card_crop.png");
                    mCaptureHolder.captureCrop(uri, Uri.fromFile(mIdCardCropFile), 500, 500);
                }

                @Override
                public void onCaptureCropImage(Bitmap bitmap) {

                }

                @Override
                public void onCaptureCropImage(Uri uri) {
                    // Uploads the cropped image and previews it from the local crop URI without
                    // waiting for a server URL.
                    getPresenter().uploadIdCardImage(uri);
                    mIdCardImage.setImageURI(uri);
                }

                @Override
                public void onCaptureCancel(int type) {

                }

                @Override
                public void onCapturePhoto(Bitmap bitmap) {

                }

                @Override
                public void onCapturePhoto(Uri uri) {
                    // Camera shots take the same 500 by 500 crop path as gallery picks.
                    if (mIdCardCropFile == null) mIdCardCropFile = new File(getContext().getExternalCacheDir() + File.separator + "id_card_crop.png");
                    mCaptureHolder.captureCrop(uri, Uri.fromFile(mIdCardCropFile), 500, 500);
                }
            });
            ImageSelectDialogHolder selectDialog = new ImageSelectDialogHolder();
            selectDialog.setCallback(new ImageSelectDialogHolder.Callback() {
                @Override
                public void onTakePhoto() {
                    // The camera writes to the file given at dialog creation, mIdCardFile.
                    mCaptureHolder.captureImage(file);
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

    String getRealName() {
        return mRealName.getText().toString().trim();
    }

    String getIdCardNum() {
        return mIdCardNum.getText().toString().trim();
    }

    /**
     * Also disables the image, so tapping it cannot open the photo dialog.
     */
    private void setEditable(boolean editable) {
        mRealName.setEnabled(editable);
        mIdCardNum.setEnabled(editable);
        mIdCardImage.setEnabled(editable);
        mCommit.setEnabled(editable);
        mCommit.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_driver_real_name;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the capture holder handle camera, gallery and crop results; the null check covers
        // screens where no photo was ever requested.
        if (mCaptureHolder != null) mCaptureHolder.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setIdCardImage(String url) {
        ApiUtil.setImageUrl(mIdCardImage, url, 100, 150);
    }

    @Override
    public void startDriverLicense() {
        Utils.startActivity(getContext(), DriverDrivingLicenseActivity.class);
        // Finishing here removes this screen from the back stack once the flow moves on to the
        // driving license step.
        getActivity().finish();
    }

    @Override
    public void backToDriverResult() {
        getActivity().finish();
    }
}
