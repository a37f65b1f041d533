// Stand-in for PictureSelector's PictureSelectionModel (not the real library): the pick's settings; forResult opens the system's picker.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private boolean compress;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    // Only images are picked (the app asks for nothing else).
    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    // isCamera, isZoomAnim, setOutputCameraPath, synOrAsy, glideOverride and minimumCompressSize shape the
    // library's own picker screen; the system's picker has none of them, so they change nothing here.
    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selectionMedia = media != null ? new ArrayList<>(media) : new ArrayList<LocalMedia>();
        return this;
    }

    /** Opens the system's image picker; its answer comes to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        boolean multiple = selectionMode == PictureConfig.MULTIPLE;
        PictureSelector.compress = compress;
        PictureSelector.maxCount = multiple ? maxSelectNum : 1;
        PictureSelector.preselected = multiple ? selectionMedia : new ArrayList<LocalMedia>();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        selector.activity.startActivityForResult(intent, requestCode);
    }
}
