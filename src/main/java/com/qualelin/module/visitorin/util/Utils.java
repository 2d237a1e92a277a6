/*
 * Writes a bitmap as a PNG into a folder under the shared DCIM directory and returns a Uri for it.
 * On Android 10 and later the image is inserted through MediaStore with a relative path, so the
 * media store itself records it. On older versions the image is written straight to a file, the
 * media scanner is asked to index that file, and a file Uri is returned. The short overload
 * supplies a default folder and a time-based name.
 */
package com.qualelin.module.visitorin.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Utils {

    public static Uri saveImage(Activity activity, Bitmap bitmap) throws IOException {
        // The default name is a fixed prefix plus System.currentTimeMillis(), so two calls in the
        // same millisecond produce the same name.
        return saveImage(activity, bitmap, "qualelin", "jm" + System.currentTimeMillis());
    }

    public static Uri saveImage(
            Activity activity,
            Bitmap bitmap,
            @NonNull String folderName,
            @NonNull String fileName) throws IOException {
        OutputStream fos;
        Uri savePath = null;
        File outFile = null;
        // Q is API 29; from that level on the location is given as RELATIVE_PATH rather than as a
        // direct file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The display name has no extension, and the MIME type below marks the entry as PNG.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + folderName);

            savePath = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(savePath);

        } else {
            String imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + folderName;
            File file = new File(imageDir);
            if (!file.exists()) {
                file.mkdir();
            }
            // ".png" is added here because on this branch the file name alone carries the type.
            outFile = new File(imageDir, fileName + ".png");
            fos = new FileOutputStream(outFile);
        }
        // The quality value 100 has no effect for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.flush();
        fos.close();
        // outFile is set only on the pre-Q branch, so only that branch scans the file and switches
        // to a file Uri. On Q and later, savePath is already the content Uri returned by insert.
        if (outFile != null) {
            // 保存图片后通知媒体库扫描此文件
            MediaScannerConnection.scanFile(activity, new String[]{outFile.toString()}, null, null);

            savePath = Uri.fromFile(outFile);
        }
        return savePath;
    }

}
