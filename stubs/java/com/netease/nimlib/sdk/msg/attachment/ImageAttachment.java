// Stand-in for the NIM instant-messaging SDK (not the real library): a picture: the local file before sending, the URL once uploaded.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment implements MsgAttachment {
    private String path;
    private String url;

    public ImageAttachment(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
