/*
 * Measures and empties the app's internal cache directory and, only while external storage is
 * mounted, its external cache directory as well. getTotalCacheSize adds up file lengths
 * recursively through getFolderSize and turns the byte count into short text with getFormatSize.
 * clearAllCache walks the same two directories with deleteChildren, which removes their contents
 * but keeps the directories themselves.
 */
package com.meldelix.seller.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除: the app's internal cache dir plus its external cache dir when storage is
 * mounted.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    /**
     * Depth first: a directory's children are removed before the directory itself, because
     * File.delete fails on a non-empty directory. A null argument or a plain file reached by the
     * recursion returns at once and is then deleted by the caller's loop; a null from listFiles
     * (an I/O error) also ends this branch.
     */
    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            deleteChildren(file);
            file.delete();
        }
    }

    /**
     * A null or missing file counts as 0 bytes, and a directory whose listing fails (listFiles
     * null) adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小, 如 512Byte, 12.5KB, 3.25MB
     */
    private static String getFormatSize(double size) {
        String[] units = {"Byte", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value drops below 1024 or the unit reaches TB. For example,
        // 1536 bytes becomes 1.5 with unit 1, giving "1.5KB", while 5 * 1024^5 bytes stops at
        // "5120TB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Plain bytes are shown as a whole number, for example 512 gives "512Byte".
        if (unit == 0) {
            return (long) size + units[0];
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
