/*
 * Turns a content Uri into a local file path. It takes the last segment of the Uri path as the
 * file name, copies the stream into the app cache directory under that name, and returns the
 * absolute path, or null on any failure.
 */
package com.qualelin.neighborhoodlife.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：把 Uri 指向的内容复制到缓存目录，得到可上传的文件路径
 */
public class FileUtils {

    public static String getFilePathFromURI(Context context, Uri uri) {
        String fileName = getFileName(uri);
        // A name that is null or empty gives no target file, so the method returns null before any
        // copying.
        if (fileName == null || fileName.isEmpty()) {
            return null;
        }
        // An existing cache file with the same name is overwritten.
        File copyFile = new File(context.getCacheDir(), fileName);
        // try-with-resources closes both streams even when the copy fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copyFile)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // Any exception, including a stream that cannot be opened, returns null.
            e.printStackTrace();
            return null;
        }
        return copyFile.getAbsolutePath();
    }

    /**
     * Uri 路径的最后一段
     */
    public static String getFileName(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        String path = uri.getPath();
        // Everything after the last slash, so "/media/images/42.jpg" gives "42.jpg". A path ending
        // in "/" gives an empty name, which the caller rejects.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
