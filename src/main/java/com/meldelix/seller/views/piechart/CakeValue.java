/*
 * Holds one pie slice. CakeSurfaceView reads only the value, for the slice's share, and the colour
 * string, which it passes to Color.parseColor.
 */
package com.meldelix.seller.views.piechart;

/**
 * 饼图的一块: label, value and colour ("#RRGGBB").
 */
public class CakeValue {
    private String itemType;
    private double itemValue;
    private String colors;

    public CakeValue(String itemType, double itemValue, String colors) {
        this.itemType = itemType;
        this.itemValue = itemValue;
        this.colors = colors;
    }

    public double getItemValue() {
        return itemValue;
    }

    public String getColors() {
        return colors;
    }
}
