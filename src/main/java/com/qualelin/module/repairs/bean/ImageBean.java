/*
 * Holds one image entry: a boolean isAdd flag, an image URL string and an optional Uri. The
 * no-argument constructor leaves isAdd false and both references null, and the two-argument
 * constructor leaves uri null.
 */
package com.qualelin.module.repairs.bean;

import android.net.Uri;

public class ImageBean {

    private boolean isAdd;
    private String imageUrl;
    private Uri uri;

    public ImageBean() {
    }

    public ImageBean(boolean isAdd, String imageUrl) {
        this.isAdd = isAdd;
        this.imageUrl = imageUrl;
    }

    public ImageBean(boolean isAdd, String imageUrl,Uri uri) {
        this.isAdd = isAdd;
        this.imageUrl = imageUrl;
        this.uri = uri;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
