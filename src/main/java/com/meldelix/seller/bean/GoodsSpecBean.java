/*
 * Holds one spec group's labels and its current pick.
 */
package com.meldelix.seller.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One spec group of a goods item (e.g. colour): its title, the labels and their ids, and which
 * label is picked.
 */
public class GoodsSpecBean implements Serializable {
    private String title;
    /**
     * label and label_id run in parallel: label.get(i) is shown and label_id.get(i) identifies the
     * same choice.
     */
    private List<String> label;
    private List<String> label_id;
    /**
     * Index into label; it defaults to 0, so the first label counts as picked until set. Setting
     * it does not update select_label_id, which the caller keeps in step, e.g. position 2 with
     * label_id.get(2).
     */
    private int select_position;
    private String select_label_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public List<String> getLabel_id() {
        return label_id;
    }

    public void setLabel_id(List<String> label_id) {
        this.label_id = label_id;
    }

    public int getSelect_position() {
        return select_position;
    }

    public void setSelect_position(int select_position) {
        this.select_position = select_position;
    }

    public String getSelect_label_id() {
        return select_label_id;
    }

    public void setSelect_label_id(String select_label_id) {
        this.select_label_id = select_label_id;
    }
}
