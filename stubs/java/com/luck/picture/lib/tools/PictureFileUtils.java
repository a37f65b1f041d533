// Stand-in for PictureSelector's PictureFileUtils (not the real library): clears the picker's copies of picked pictures.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    /** The folder under the app's cache where the picker keeps its copies. */
    public static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_cache");
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }
}
