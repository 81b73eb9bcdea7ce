// Stand-in for the RongCloud IMKit SDK's LocalMedia, written for this project (a plain data holder).
package io.rong.imkit.picture.entity;

public class LocalMedia {

    private String path;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
