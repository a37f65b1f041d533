package com.meldelix.seller.views.sweetdialog;

/**
 * An interface which defines drawable spinners
 */
public interface Indeterminate {
    /**
     * Implemented by spinner drawables to scale how fast they animate.
     */
    void setAnimationSpeed(float scale);
}
