package com.meldelix.seller.views.piechart;

/**
 * One slice of the pie chart: its label, its value and its colour ("#RRGGBB").
 */
public class CakeValue {
    private String itemType;
    private Double itemValue;
    private String colors;

    public CakeValue(String itemType, Double itemValue, String colors) {
        this.itemType = itemType;
        this.itemValue = itemValue;
        this.colors = colors;
    }

    public String getItemType() {
        return itemType;
    }

    public Double getItemValue() {
        return itemValue;
    }

    public String getColors() {
        return colors;
    }
}
