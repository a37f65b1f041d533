package com.meldelix.seller.bean;

/**
 * One Emoticon of assets/emoji/emoji.xml: its tag ("[name]"), image file under emoji/default and id.
 */
public class EmojiBean {
    private String tag;
    private String file;
    private String id;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(String id) {
        this.id = id;
    }
}
