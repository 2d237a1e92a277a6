/*
 * Hands work to system screens: it opens the dialer with a number filled in, and it saves a bitmap
 * to the gallery through the media store.
 */
package com.velbelia.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class SystemCallUtil {

    /**
     * 打开拨号界面
     */
    public static void callUp(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires a new task, or Android
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 保存图片到相册, 成功返回图片地址, 失败返回null
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap) {
        try {
            // The title is IMG_ plus the current time in milliseconds; insertImage returns the new
            // image's content URI as a string, or null.
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "IMG_" + System.currentTimeMillis(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
