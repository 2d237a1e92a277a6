/*
 * Checks how CleanDataUtils turns byte counts into text, and how it measures and clears the
 * internal and external cache directories together.
 */
package com.qualelin.module.setup.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CleanDataUtilsTest {

    @Test
    public void sizeIsShownInTheLargestFittingUnit() {
        // Below 1024 bytes the text is 0K; larger sizes get two decimals in the largest fitting
        // unit, e.g. 1536 / 1024 = 1.50KB.
        assertEquals("0K", CleanDataUtils.getFormatSize(1023));
        assertEquals("1.50KB", CleanDataUtils.getFormatSize(1536));
        assertEquals("2.00MB", CleanDataUtils.getFormatSize(2L * 1024 * 1024));
        assertEquals("3.25GB", CleanDataUtils.getFormatSize((long) (3.25 * 1024 * 1024 * 1024)));
    }

    @Test
    public void clearingEmptiesBothCachesButKeepsTheFolders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File sub = new File(context.getCacheDir(), "img");
        sub.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(sub, "a.png"))) {
            out.write(new byte[2048]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getExternalCacheDir(), "b.tmp"))) {
            out.write(new byte[1024]);
        }
        // 2048 bytes in a subfolder of the internal cache plus 1024 bytes in the external cache
        // make 3072 bytes, shown as 3.00KB, so nested folders and both caches are counted.
        assertEquals("3.00KB", CleanDataUtils.getTotalCacheSize(context));
        CleanDataUtils.clearAllCache(context);
        assertEquals("0K", CleanDataUtils.getTotalCacheSize(context));
        // list() returns no entries, so the img subfolder is removed along with its file; a
        // non-null result also shows the cache directory itself remains.
        assertEquals(0, context.getCacheDir().list().length);
    }
}
