/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize adds
 * up both trees with getFolderSize and turns the byte count into text with getFormatSize.
 * clearAllCache walks both trees with deleteDir, which removes their contents but keeps the two
 * top directories. A null external cache directory counts as zero bytes and is skipped when
 * clearing.
 */
package com.qualelin.module.setup.view;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小的统计与清理: 应用的内部缓存与外部缓存目录
 */
public class CleanDataUtils {

    /**
     * 缓存总大小, 如 "0K"、"12.50KB"、"3.20MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Divides bytes by 1024 to get KB, then keeps dividing by 1024 while the value is at least
     * 1024 and a larger unit remains. Anything under 1024 bytes gives "0K". Example: 5,242,880
     * bytes is 5120 KB, which becomes 5.00 in MB, giving "5.00MB". Values beyond TB stay in TB, so
     * the number can exceed 1024 there.
     */
    static String getFormatSize(long size) {
        double kb = size / 1024d;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        return String.format(Locale.ROOT, "%.2f%s", kb, units[i]);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        // A directory sums its children recursively. If listFiles returns null, for example when
        // the directory cannot be read, it contributes 0.
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    // 删除目录下的全部内容, 保留目录本身
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
            // The child is deleted only after its own contents are emptied, because File.delete
            // does not remove a non-empty directory.
            child.delete();
        }
    }
}
