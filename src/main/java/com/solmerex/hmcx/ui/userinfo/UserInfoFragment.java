/*
 * Profile screen that shows the user's head image and name and lets the head image be replaced. On
 * the driver client, the fields are filled from the stored driver login info. Tapping the head
 * opens a bottom dialog that either captures into a cache file or picks a photo through
 * CaptureHolder. CaptureHolder answers through its callback once onActivityResult forwards results
 * to it. A URI from onCaptureImage goes straight to onUpdateHeadImage. A URI from onCapturePhoto
 * is first cropped to 500x500 into a second cache file, and the cropped URI then follows the same
 * path.
 */
package com.solmerex.hmcx.ui.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.dialog.ImageSelectDialogHolder;
import com.solmerex.hmcx.util.CaptureHolder;
import com.solmerex.hmcx.util.SettingUtil;

import java.io.File;

import galsazo.dialogger.Dialogger;
import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = UserInfoModelImpl.class,
        presenter = UserInfoPresenterImpl.class)
public class UserInfoFragment extends BaseFragment<UserInfoPresenter> implements UserInfoView {
    @BindView(R.id.user_info_head)
    SimpleDraweeView mHead;//头像
    @BindView(R.id.user_info_name)
    EditText mName;//姓名
    @BindView(R.id.user_info_sex)
    TextView mSex;//性别
    @BindView(R.id.user_info_birthday)
    TextView mBirthday;//出生年月
    @BindView(R.id.user_info_xueli)
    TextView mXueLi;//学历
    @BindView(R.id.user_info_zhiye)
    TextView mZhiYe;//职业
    //选择图片的来源Dialog
    private Dialogger mPhotoDialog;
    /**
     * Null until the first head tap, so onActivityResult forwards results only after the photo
     * dialog has been built.
     */
    private CaptureHolder mCaptureHolder;
    /**
     * Capture target user_head.png in the external cache directory. The crop target
     * user_head_crop.png is created later in the same directory.
     */
    private File mHeadImageFile;
    private File mHeadImageCropFile;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Only the driver client fills the fields here; otherwise the head and name keep what the
        // layout defines.
        if (AppConfig.isDriverClient()) {
            initDriverInfo(SettingUtil.getDriverLoginInfo());
        }
    }

    private void initDriverInfo(DriverLoginInfo loginInfo) {
        // loginInfo and its account are dereferenced directly, so both must be non-null on the
        // driver client.
        setHeadImageUrl(loginInfo.getAccount().getHeadImage());
        setName(loginInfo.getAccount().getTruename());
    }


    @OnClick({R.id.user_info_head, R.id.user_info_name, R.id.user_info_sex, R.id.user_info_birthday, R.id.user_info_xueli, R.id.user_info_zhiye})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.user_info_head:
                //上传头像
                showPhotoDialog();
                break;
            case R.id.user_info_name:
                //姓名
                break;
            case R.id.user_info_sex:
                //性别
                break;
            case R.id.user_info_birthday:
                //出生日期
                break;
            case R.id.user_info_xueli:
                //学历
                break;
            case R.id.user_info_zhiye:
                //职业
                break;
        }
    }

    @OnFocusChange(R.id.user_info_name)
    void onFocusChange(View view, boolean hasFocus) {
    }


    private void onUpdateHeadImage(Uri uri) {
        // The new image is shown locally before any upload. On the driver client the presenter
        // then uploads it and, on success, sets the head to the server URL.
        mHead.setImageURI(uri);
        if (AppConfig.isDriverClient()) {
            getPresenter().updateDriverHeadImage(uri);
        }
    }

    private void showPhotoDialog() {
        if (mPhotoDialog == null) {
            mHeadImageFile = new File(getContext().getExternalCacheDir() + File.separator + "user_head.png");
            mCaptureHolder = new CaptureHolder(this);
            mCaptureHolder.setCaptureCallBack(new CaptureHolder.CaptureCallBack() {
                @Override
                public void onCaptureImage(Bitmap bitmap) {

                }

                @Override
                public void onCaptureImage(Uri imageUri) {
                    onUpdateHeadImage(imageUri);
                }

                @Override
                public void onCapturePhoto(Bitmap bitmap) {

                }

                @Override
                public void onCapturePhoto(Uri photoUri) {
                    // A single crop file is reused, so each new crop overwrites the previous one.
                    if (mHeadImageCropFile == null) {
                        mHeadImageCropFile = new File(getContext().getExternalCacheDir() + File.separator + "user_head_crop.png");
                    }
                    mCaptureHolder.captureCrop(photoUri, Uri.fromFile(mHeadImageCropFile), 500, 500);
                }

                @Override
                public void onCaptureCropImage(Bitmap bitmap) {

                }

                @Override
                public void onCaptureCropImage(Uri cropImageUri) {
                    onUpdateHeadImage(cropImageUri);
                }

                @Override
                public void onCaptureCancel(int requestCode) {

                }
            });
            ImageSelectDialogHolder selectDialog = new ImageSelectDialogHolder();
            selectDialog.setCallback(new ImageSelectDialogHolder.Callback() {
                @Override
                public void onTakePhoto() {
                    mCaptureHolder.captureImage(mHeadImageFile);
                }

                @Override
                public void onSelectPhoto() {
                    mCaptureHolder.capturePhoto();
                }

                @Override
                public void onCancel() {
                }
            });
            // Built once and cached in mPhotoDialog, so later head taps skip setup and only call
            // show().
            mPhotoDialog = Dialogger.newDialog(getContext())
                    .holder(selectDialog)
                    .gravity(Gravity.BOTTOM);
        }
        mPhotoDialog.show();
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before the first head tap there is no CaptureHolder, so results are not forwarded to
        // one.
        if (mCaptureHolder != null) {
            mCaptureHolder.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setHeadImageUrl(String url) {
        ApiUtil.setImageUrl(mHead, url);
    }

    @Override
    public void setName(String name) {
        // A null name is shown as an empty field.
        mName.setText(name == null ? "" : name);
    }
}
