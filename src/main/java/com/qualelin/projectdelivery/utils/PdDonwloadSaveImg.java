/*
 * Downloads an image URL on a new background thread into the public Pictures directory, naming it
 * with the current millisecond time and a .jpg ending. It then asks the media scanner to index the
 * file and reports the outcome with a toast posted back to the UI thread.
 */
package com.qualelin.projectdelivery.utils;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * 下载网络图片并保存到相册
 */
public class PdDonwloadSaveImg {

    public static void donwloadImg(final Activity activity, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                boolean success = false;
                try (InputStream in = new URL(url).openStream()) {
                    // The directory is created only after the connection opens, so a failed
                    // connection leaves no new folder.
                    dir.mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    // The scan runs after the output stream has closed, so the file it indexes is
                    // complete.
                    MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception from the URL, the network or the file leaves success false, and
                // the failure text is shown.
                final String msg = success ? "图片已保存到相册" : "图片保存失败";
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
