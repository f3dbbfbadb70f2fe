package com.solmerex.hmcx.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Starts the camera, the gallery and the crop screen from a fragment and hands their results
 * (from the fragment's onActivityResult) to a {@link CaptureCallBack}: camera shots as
 * onCaptureImage, gallery picks as onCapturePhoto, crops as onCaptureCropImage; a result that is
 * not OK gives onCaptureCancel with its request code. The Bitmap forms get the "data" bitmap when
 * the result carries one.
 */
public class CaptureHolder {
    /**
     * The three codes are consecutive. onActivityResult claims the whole 0x301 to 0x303 range, so
     * any new code must keep that range contiguous or the range check must change with it.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 0x301;
    public static final int REQUEST_CAPTURE_PHOTO = 0x302;
    public static final int REQUEST_CAPTURE_CROP = 0x303;

    private final Fragment mFragment;
    private CaptureCallBack mCaptureCallBack;
    /**
     * Kept because the Uri callback reports this file, not anything read from the camera result.
     */
    private Uri mImageUri;
    /**
     * Kept because return-data is off and the cropped image is read from this uri.
     */
    private Uri mCropUri;

    public CaptureHolder(Fragment fragment) {
        mFragment = fragment;
    }

    public void setCaptureCallBack(CaptureCallBack captureCallBack) {
        mCaptureCallBack = captureCallBack;
    }

    /**
     * Takes a picture with the camera into the given file.
     */
    public void captureImage(File file) {
        mImageUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        // Given as clip data too, so the platform passes the file uri on as it is.
        intent.setClipData(ClipData.newRawUri(null, mImageUri));
        // Lets the camera app write into the output uri it was given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mFragment.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    /**
     * Picks a picture from the gallery.
     */
    public void capturePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the pick to images in external storage.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mFragment.startActivityForResult(intent, REQUEST_CAPTURE_PHOTO);
    }

    /**
     * Crops the image at {@code in} to {@code width} x {@code height}, written to {@code out}.
     */
    public void captureCrop(Uri in, Uri out, int width, int height) {
        mCropUri = out;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(in, "image/*");
        intent.putExtra("crop", "true");
        // Aspect and output share the same numbers, so 200 by 200 gives a square 200-pixel crop,
        // and 400 by 200 gives a 2:1 crop of that size.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        // No bitmap is asked for in the result; the crop is written to out.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        // PNG keeps the cropped image lossless.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        // The crop screen needs read access to the input uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mFragment.startActivityForResult(intent, REQUEST_CAPTURE_CROP);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes belong to the fragment and are left alone; with no callback set the
        // result is dropped.
        if (mCaptureCallBack == null || requestCode < REQUEST_CAPTURE_IMAGE || requestCode > REQUEST_CAPTURE_CROP) {
            return;
        }
        // Any result other than RESULT_OK, including RESULT_CANCELED, counts as a cancel and
        // reports its request code.
        if (resultCode != Activity.RESULT_OK) {
            mCaptureCallBack.onCaptureCancel(requestCode);
            return;
        }
        // A thumbnail bitmap is delivered only when the result carries one under "data".
        Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        switch (requestCode) {
            case REQUEST_CAPTURE_IMAGE:
                // The bitmap comes first, then the uri, so one result can produce two callback
                // calls.
                if (bitmap != null) mCaptureCallBack.onCaptureImage(bitmap);
                // Always the uri that was handed to captureImage.
                mCaptureCallBack.onCaptureImage(mImageUri);
                break;
            case REQUEST_CAPTURE_PHOTO:
                if (bitmap != null) mCaptureCallBack.onCapturePhoto(bitmap);
                // The uri of the item picked in the gallery.
                mCaptureCallBack.onCapturePhoto(data.getData());
                break;
            case REQUEST_CAPTURE_CROP:
                if (bitmap != null) mCaptureCallBack.onCaptureCropImage(bitmap);
                // Always the out uri that was handed to captureCrop.
                mCaptureCallBack.onCaptureCropImage(mCropUri);
                break;
        }
    }

    public interface CaptureCallBack {
        void onCaptureImage(Bitmap bitmap);

        void onCaptureImage(Uri imageUri);

        void onCapturePhoto(Bitmap bitmap);

        void onCapturePhoto(Uri photoUri);

        void onCaptureCropImage(Bitmap bitmap);

        void onCaptureCropImage(Uri cropImageUri);

        /**
         * Receives one of the three REQUEST_CAPTURE codes.
         */
        void onCaptureCancel(int requestCode);
    }
}
