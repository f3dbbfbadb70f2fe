/*
 * Collects a driver's car details, two licence first-issue dates and three photos, and submits
 * them through the presenter. Each input is mirrored into the presenter's model as it changes:
 * text fields through watchers, and colour, dates and image URLs through set methods that also
 * update the views. Photos go from a take-or-pick dialog through CaptureHolder to a crop step and
 * then to the presenter's upload; the resulting URL arrives in onUploadImageSuccess. Slot fields
 * record which target a shared dialog or upload serves, and they must be set before the step that
 * reads them.
 */
package com.solmerex.hmcx.ui.authen.driver.license;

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

import cn.qqtheme.framework.picker.DatePicker;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.authen.driver.result.DriverResultActivity;
import com.solmerex.hmcx.ui.base.LoadFragment;
import com.solmerex.hmcx.ui.dialog.ImageSelectDialogHolder;
import com.solmerex.hmcx.ui.dialog.PickerDialogViewHolder;
import com.solmerex.hmcx.util.CaptureHolder;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;

import java.io.File;

import galsazo.dialogger.Dialogger;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = DriverDrivingLicenseModelImpl.class, presenter = DriverDrivingLicensePresenterImpl.class)
public class DriverDrivingLicenseFragment extends LoadFragment<DriverDrivingLicensePresenter> implements DriverDrivingLicenseView {

    /**
     * Slot ids for the three photos; mImageType holds the slot last tapped and mUploadImageType
     * the slot being uploaded. Zero, the field default, matches none of them, so a switch on an
     * unset field does nothing.
     */
    private static final int IMAGE_TYPE_DRIVER_CARD = 1;
    private static final int IMAGE_TYPE_DRIVING_CARD = 2;
    private static final int IMAGE_TYPE_CAR_CARD = 3;

    /**
     * Which date label the shared date picker fills on commit, held in mDateType.
     */
    private static final int DATE_TYPE_DRIVER_CARD = 1;
    private static final int DATE_TYPE_DRIVING_CARD = 2;

    @BindView(R.id.commit)
    TextView mCommit;

    //车牌号
    @BindView(R.id.che_pai_num)
    EditText mChePaiNum;
    //车主姓名
    @BindView(R.id.che_owner)
    EditText mCheOwner;
    //车品牌
    @BindView(R.id.che_ping_pai)
    EditText mChePingPai;
    //车型号
    @BindView(R.id.che_style)
    EditText mCheStyle;

    //车颜色
    @BindView(R.id.driver_license_che_color)
    TextView mCheColor;
    //驾驶证初领日期
    @BindView(R.id.driver_license_driver_card_date)
    TextView mDriverCardDate;
    //行驶证副证初领日期
    @BindView(R.id.driver_license_driving_card_date)
    TextView mDrivingCardDate;


    //驾照图片
    @BindView(R.id.driver_license_driver_card_image)
    SimpleDraweeView mDriverCardImage;
    //行驶证照
    @BindView(R.id.driver_license_driving_card_image)
    SimpleDraweeView mDrivingCardImage;

    //车辆照
    @BindView(R.id.driver_license_car_image)
    SimpleDraweeView mCarImage;

    /**
     * Colour picker dialog, built on first use and reused.
     */
    private Dialogger mColorDialog;

    /**
     * The date dialog and its picker are assigned together on first use, and mDatePicker is the
     * only null check, so the two are either both set or both null.
     */
    private Dialogger mDateDialog;
    private DatePicker mDatePicker;

    /**
     * Set in onViewClick just before the date or photo dialog opens and read when that dialog's
     * result arrives, so each result goes to the slot last tapped.
     */
    private int mDateType;
    private int mImageType;
    // The slot of the upload that is running.
    private int mUploadImageType;

    /**
     * Created together with the photo dialog when it first opens; null until then.
     */
    private CaptureHolder mCaptureHolder;
    private Dialogger mPhotoDialog;

    /**
     * Camera target files, one per slot, each created when its slot is first tapped.
     */
    private File mDriverCardImageFile;
    private File mDrivingCardImageFile;
    private File mCarImageFile;

    /**
     * Crop output files, one per slot, each created on that slot's first crop in cropImage.
     */
    private File mDriverCardCropImageFile;
    private File mDrivingCardCropImageFile;
    private File mCarCropImageFile;

    /**
     * Taken from the login info's first-licence flag; true submits through addDriverReviewInfo
     * after setting the first-submit setting, false through updateDriverReviewInfo.
     */
    private boolean isAdd;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_driver_driving_license;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        initEvent();
        initDriverInfo(SettingUtil.getDriverLoginInfo());
    }

    /**
     * Each watcher pushes the field's trimmed text into the model after every change, so the model
     * follows the field without a separate read at submit time.
     */
    private void initEvent() {
        mChePaiNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getPresenter().getModel().setChePaiNum(getChePaiNum());
            }
        });
        mCheOwner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getPresenter().getModel().setCheOwner(getCheOwner());
            }
        });
        mChePingPai.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getPresenter().getModel().setChePingPai(getChePingPai());
            }
        });
        mCheStyle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getPresenter().getModel().setCheStyle(getCheStyle());
            }
        });
    }

    /**
     * Date and photo taps first record which slot they are for, because the shared dialogs route
     * their results by that record.
     */
    @OnClick({R.id.driver_license_che_color, R.id.driver_license_driver_card_date, R.id.driver_license_driving_card_date, R.id.driver_license_driver_card_image, R.id.driver_license_driving_card_image, R.id.driver_license_car_image, R.id.commit})
    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.driver_license_che_color) {
            showCarColorSelectDialog();
        } else if (id == R.id.driver_license_driver_card_date) {
            mDateType = DATE_TYPE_DRIVER_CARD;
            showDateSelectDialog();
        } else if (id == R.id.driver_license_driving_card_date) {
            mDateType = DATE_TYPE_DRIVING_CARD;
            showDateSelectDialog();
        } else if (id == R.id.driver_license_driver_card_image) {
            mImageType = IMAGE_TYPE_DRIVER_CARD;
            // Made lazily, once per slot, under the external cache dir with a fixed name.
            if (mDriverCardImageFile == null) {
                mDriverCardImageFile = new File(getContext().getExternalCacheDir() + File.separator + "driver_card.png");
            }
            showPhotoDialog(mDriverCardImageFile);
        } else if (id == R.id.driver_license_driving_card_image) {
            mImageType = IMAGE_TYPE_DRIVING_CARD;
            if (mDrivingCardImageFile == null) {
                mDrivingCardImageFile = new File(getContext().getExternalCacheDir() + File.separator + "driving_card.png");
            }
            showPhotoDialog(mDrivingCardImageFile);
        } else if (id == R.id.driver_license_car_image) {
            mImageType = IMAGE_TYPE_CAR_CARD;
            if (mCarImageFile == null) {
                mCarImageFile = new File(getContext().getExternalCacheDir() + File.separator + "car_card.png");
            }
            showPhotoDialog(mCarImageFile);
        } else if (id == R.id.commit) {
            // A first-time submit sets the first-submit setting before adding; otherwise the
            // existing record is updated.
            if(isAdd){
                SettingUtil.setIsFirstSubmitDriverInfo(true);
                getPresenter().addDriverReviewInfo();
            }else {
                getPresenter().updateDriverReviewInfo();
            }
        }
    }

    /**
     * Fills the form from the stored login info; with a null info the form and isAdd are left as
     * they are.
     */
    private void initDriverInfo(DriverLoginInfo driverInfo) {
        if(driverInfo != null){
            // isAdd also picks the commit label: next step for a first submission, commit for an
            // update.
            isAdd = driverInfo.isFirstDriverLicense();
            if(isAdd){
                mCommit.setText(R.string.next_step);
            }else {
                mCommit.setText(R.string.commit);
            }
            // Editability is applied before the values, and the values are set either way, so a
            // locked form still shows them.
            setEditable(driverInfo.isDriverLicenseEditable());
            // setText fires the watchers from initEvent, which copy each value into the model.
            mChePaiNum.setText(driverInfo.getDriver().getCarNo());
            mCheOwner.setText(driverInfo.getDriver().getCarCardOwner());
            mChePingPai.setText(driverInfo.getDriver().getCarBrand());
            mCheStyle.setText(driverInfo.getDriver().getCarStyle());
            // The remaining values go through setters that update the view and the model together.
            setCheColor(driverInfo.getDriver().getCarColor());
            setDriverCardDate(driverInfo.getDriver().getDriverCardCreateDate());
            setDrivingCardDate(driverInfo.getDriver().getCarCardCreateDate());
            setDriverCardImage(driverInfo.getDriver().getDriverCardImage());
            setDrivingCardImage(driverInfo.getDriver().getCarCardImage());
            setCarImage(driverInfo.getDriver().getCarImage());
        }
    }

    /**
     * Built once; each commit passes the chosen colour string to setCheColor, which updates the
     * label and the model.
     */
    private void showCarColorSelectDialog() {
        if (mColorDialog == null) {
            mColorDialog = Dialogger.newDialog(getContext())
                    .holder(new SelectCarColorDialogHolder()
                            .onCommit(new SelectCarColorDialogHolder.OnCommitListener() {
                                @Override
                                public void onCommit(String color) {
                                    setCheColor(color);
                                }
                            }))
                    .gravity(Gravity.CENTER);
        }
        mColorDialog.show();
    }

    private void showDateSelectDialog() {
        if (mDatePicker == null) {
            // Kept in a field because the commit listener reads its selected year, month and day.
            mDatePicker = new DatePicker(getActivity());
            mDateDialog = Dialogger.newDialog(getContext())
                    .holder(new PickerDialogViewHolder.Builder(mDatePicker)
                            .onCommit(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Year, month and day are joined with hyphens in that order,
                                    // in whatever form the picker returns them.
                                    String dateStr = String.format("%s-%s-%s", mDatePicker.getSelectedYear(), mDatePicker.getSelectedMonth(), mDatePicker.getSelectedDay());
                                    setCardDate(dateStr);
                                }
                            })
                            .build()
                    );
        }
        mDateDialog.show();
    }

    /**
     * Routes the date to the label named by mDateType; any other value, such as the default zero,
     * drops it.
     */
    private void setCardDate(String date) {
        switch (mDateType) {
            case DATE_TYPE_DRIVER_CARD:
                setDriverCardDate(date);
                break;
            case DATE_TYPE_DRIVING_CARD:
                setDrivingCardDate(date);
                break;
        }
    }

    /**
     * The code inside the null check runs only on the first call, so the callbacks and dialog
     * built there are reused on every later call.
     */
    private void showPhotoDialog(final File file) {
        if (mPhotoDialog == null) {
            mCaptureHolder = new CaptureHolder(this);
            // Camera and gallery results both go on to cropImage, and the Uri crop result starts
            // the upload; bitmap and cancel callbacks are ignored.
            mCaptureHolder.setCaptureCallBack(new CaptureHolder.CaptureCallBack() {

                @Override
                public void onCaptureImage(Bitmap bitmap) {
                }

                @Override
                public void onCaptureImage(Uri imageUri) {
                    cropImage(imageUri);
                }

                @Override
                public void onCapturePhoto(Bitmap data) {
                }

                @Override
                public void onCapturePhoto(Uri data) {
                    cropImage(data);
                }

                @Override
                public void onCaptureCancel(int currentRequestCode) {
                }

                @Override
                public void onCaptureCropImage(Bitmap bitmap) {

                }

                @Override
                public void onCaptureCropImage(Uri imageUri) {
                    // mImageType is copied here because a later tap on another slot changes it
                    // while this upload is running.
                    mUploadImageType = mImageType;
                    getPresenter().uploadImage(imageUri);
                }
            });
            final ImageSelectDialogHolder selectDialog = new ImageSelectDialogHolder();
            selectDialog.setCallback(new ImageSelectDialogHolder.Callback() {
                @Override
                public void onTakePhoto() {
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

    /**
     * Chooses the crop output file for the slot in mImageType, creating it on first use, and asks
     * CaptureHolder to crop into it. mImageType is one of the three slots here, since the photo
     * dialog only opens from a slot tap that sets it.
     */
    private void cropImage(Uri imageUri) {
        File cropFile = null;
        switch (mImageType) {
            case IMAGE_TYPE_DRIVER_CARD:
                if (mDriverCardCropImageFile == null) {
                    mDriverCardCropImageFile = new File(getContext().getExternalCacheDir() + File.separator + "id_driver_card_crop.png");
                }
                cropFile = mDriverCardCropImageFile;
                break;
            case IMAGE_TYPE_DRIVING_CARD:
                if (mDrivingCardCropImageFile == null) {
                    mDrivingCardCropImageFile = new File(getContext().getExternalCacheDir() + File.separator + "id_driving_card_crop.png");
                }
                cropFile = mDrivingCardCropImageFile;
                break;
            case IMAGE_TYPE_CAR_CARD:
                if (mCarCropImageFile == null) {
                    mCarCropImageFile = new File(getContext().getExternalCacheDir() + File.separator + "id_car_crop.png");
                }
                cropFile = mCarCropImageFile;
                break;
        }
        mCaptureHolder.captureCrop(imageUri, Uri.fromFile(cropFile), 500, 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets camera, gallery and crop results reach CaptureHolder's callback; it is null until
        // the photo dialog first opens.
        if (mCaptureHolder != null) {
            mCaptureHolder.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The uploaded URL goes to the slot the upload was started for, even when another slot was
     * tapped meanwhile.
     */
    @Override
    public void onUploadImageSuccess(String imageUrl) {
        switch (mUploadImageType) {
            case IMAGE_TYPE_DRIVER_CARD:
                setDriverCardImage(imageUrl);
                break;
            case IMAGE_TYPE_DRIVING_CARD:
                setDrivingCardImage(imageUrl);
                break;
            case IMAGE_TYPE_CAR_CARD:
                setCarImage(imageUrl);
                break;
        }
    }

    /**
     * Public entry that hands a Uri straight to the presenter's upload, without the crop step.
     */
    public void setImage(Uri imageUri) {
        getPresenter().uploadImage(imageUri);
    }

    /**
     * Each set method from here on updates the visible view and the model together, so the model
     * holds what the form shows.
     */
    private void setCheColor(String color) {
        mCheColor.setText(color);
        getPresenter().getModel().setCheColor(color);
    }

    private void setDriverCardDate(String date) {
        mDriverCardDate.setText(date);
        getPresenter().getModel().setDriverCardDate(date);
    }

    private void setDrivingCardDate(String date) {
        mDrivingCardDate.setText(date);
        getPresenter().getModel().setDrivingCardDate(date);
    }

    /**
     * Loads the URL into the drawee through ApiUtil and records the same URL in the model.
     */
    private void setDriverCardImage(String url) {
        ApiUtil.setImageUrl(mDriverCardImage, url, 300, 450);
        getPresenter().getModel().setDriverCardImage(url);
    }

    private void setDrivingCardImage(String url) {
        ApiUtil.setImageUrl(mDrivingCardImage, url, 300, 450);
        getPresenter().getModel().setDrivingCardImage(url);
    }

    private void setCarImage(String url) {
        ApiUtil.setImageUrl(mCarImage, url, 300, 450);
        getPresenter().getModel().setCarImage(url);
    }

    /**
     * Trimmed, so "  AB123 " becomes "AB123"; the watchers store these trimmed values.
     */
    private String getChePaiNum() {
        return mChePaiNum.getText().toString().trim();
    }

    private String getCheOwner() {
        return mCheOwner.getText().toString().trim();
    }

    private String getChePingPai() {
        return mChePingPai.getText().toString().trim();
    }

    private String getCheStyle() {
        return mCheStyle.getText().toString().trim();
    }

    /**
     * Enables or disables every input and the commit button together; when the form is locked, the
     * commit button is also removed from the layout with GONE.
     */
    private void setEditable(boolean editable) {
        mChePaiNum.setEnabled(editable);
        mCheOwner.setEnabled(editable);
        mChePingPai.setEnabled(editable);
        mCheStyle.setEnabled(editable);
        mCheColor.setEnabled(editable);
        mDriverCardDate.setEnabled(editable);
        mDrivingCardDate.setEnabled(editable);
        mDriverCardImage.setEnabled(editable);
        mDrivingCardImage.setEnabled(editable);
        mCarImage.setEnabled(editable);
        mCommit.setEnabled(editable);
        mCommit.setVisibility(editable?View.VISIBLE:View.GONE);
    }

    @Override
    public void startDriverResult() {
        Utils.startActivity(getContext(), DriverResultActivity.class);
        getActivity().finish();
    }

    @Override
    public void backToDriverResult() {
        getActivity().finish();
    }
}
