// Stand-in for the share library's ShareEntity, written from this app's calls
// (ShareEntity(title, content), setUrl, setDrawableId) plus the getters its stand-in screen reads.
package com.xyzlf.share.library.bean;

public class ShareEntity {

    private String title;
    private String content;
    private String url;
    private int drawableId;

    public ShareEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
