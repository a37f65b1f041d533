// Stand-in for PictureSelector's LocalMedia (not the real library): one picked picture.
package com.luck.picture.lib.entity;

/**
 * Unlike the library's LocalMedia, this one has no setters.
 */
public class LocalMedia {

    private final String path;
    private final String compressPath;
    private final boolean compressed;

    public LocalMedia(String path, String compressPath, boolean compressed) {
        this.path = path;
        this.compressPath = compressPath;
        this.compressed = compressed;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
