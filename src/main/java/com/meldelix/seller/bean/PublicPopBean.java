package com.meldelix.seller.bean;

/**
 * 排序弹窗的一项: title is shown, content is the sort value the caller keeps, checked marks the
 * current choice.
 */
public class PublicPopBean {
    private String title;
    private String content;
    private boolean checked;

    public PublicPopBean(String title, String content, boolean checked) {
        this.title = title;
        this.content = content;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }
}
