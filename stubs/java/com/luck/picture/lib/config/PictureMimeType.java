// Stand-in for PictureSelector's PictureMimeType (not the real library): the media kind the app picks.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
