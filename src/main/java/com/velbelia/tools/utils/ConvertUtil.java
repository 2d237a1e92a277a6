/*
 * Encodes a Bitmap as JPEG bytes at quality 100; JPEG has no alpha channel, so transparency is
 * lost.
 */
package com.velbelia.tools.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ConvertUtil {

    /**
     * 图片转为JPEG字节
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
