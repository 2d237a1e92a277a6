/*
 * Turns a Uri into a File. File-scheme and scheme-less Uris map straight to their path; any other
 * scheme, such as content, is streamed through the ContentResolver into a new file in the app
 * cache directory. Returns null for a null Uri or when the copy fails.
 */
package com.qualelin.module.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * Uri转为文件: file直接取路径, content复制到缓存目录
     */
    public static File uriToFile(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // A null scheme is treated as a bare path: a Uri parsed from "/sdcard/a.jpg" gives a File
        // at that path, with no copy made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        // The copy is named by the current time in milliseconds plus ".jpg", whatever the real
        // content type is.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes both streams on every path. If openInputStream returns null,
        // the read throws and the catch below returns null.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // Any failure to open, read or write gives null instead of throwing to the caller.
            return null;
        }
        return file;
    }
}
