/*
 * Wraps a host Activity to start the camera or the gallery picker and to turn the result into a
 * bitmap. The host calls takePhoto or selectPhoto, passes its onActivityResult arguments to
 * activityResult and, when that returns true, reads getBitmap. The bitmap is kept until the next
 * result or clear. A camera result gives the small thumbnail from the "data" extra; a gallery pick
 * is decoded from the returned URI and downsampled.
 */
package com.velbelia.tools.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * 拍照或从相册选取图片
 */
public class TakePhotoUtil {

    /**
     * Request codes that activityResult uses to tell the two flows apart.
     */
    private static final int REQUEST_TAKE_PHOTO = 0x301;
    private static final int REQUEST_SELECT_PHOTO = 0x302;
    private static final int MAX_SIZE = 1280;

    private Activity mActivity;
    private Bitmap mBitmap;

    public TakePhotoUtil(Activity activity) {
        mActivity = activity;
    }

    public void takePhoto() {
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }

    /**
     * 处理拍照/选图的返回结果, 得到图片时返回true
     */
    public boolean activityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return false;
        }
        // Cleared first so an unrecognized or failed result returns false and does not leave the
        // previous picture in place.
        mBitmap = null;
        if (requestCode == REQUEST_TAKE_PHOTO) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.get("data") instanceof Bitmap) {
                mBitmap = (Bitmap) extras.get("data");
            }
        } else if (requestCode == REQUEST_SELECT_PHOTO && data.getData() != null) {
            mBitmap = decode(data.getData());
        }
        return mBitmap != null;
    }

    public Bitmap getBitmap(Intent data) {
        return mBitmap;
    }

    public void clear() {
        mBitmap = null;
    }

    // 按最长边不超过MAX_SIZE采样解码
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits. For example, 4000x3000 goes 1,
            // 2, 4 and decodes at about 1000x750. If the bounds could not be read, outWidth is -1
            // and the sample size stays 1.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The stream is opened again because the first pass consumed it.
            try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
