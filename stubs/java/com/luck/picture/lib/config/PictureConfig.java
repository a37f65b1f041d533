// Stand-in for PictureSelector's PictureConfig (not the real library): the constants the app names.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
