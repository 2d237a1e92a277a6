/*
 * Helpers for the face photo: one takes the bitmap a crop screen returns in its result Intent, the
 * other writes a bitmap to the app cache as a JPEG file ready for upload.
 */
package com.qualelin.module.nosense.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 人脸照片的读取与保存
 */
public class NoSenseUtils {

    /**
     * 裁剪返回的图片（return-data）
     */
    public static Bitmap getBitmapFromData(Intent data) {
        // Both a null Intent and a missing "data" extra give null.
        return data == null ? null : data.getParcelableExtra("data");
    }

    /**
     * 保存为待上传的 JPEG 文件，失败返回 null
     */
    public static File saveImage(Context context, Bitmap bitmap) {
        // The millisecond timestamp keeps the names of repeated saves apart; the system may clear
        // files in the cache directory.
        File file = new File(context.getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 out of 100; try-with-resources closes the stream before either the file
            // or null is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
