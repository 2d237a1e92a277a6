// Stand-in for RxImagePicker 2.x (com.qingmei2.rximagepicker*), which no registry serves: one picked image.
package com.qingmei2.rximagepicker.entity;

import android.net.Uri;

public class Result {
    private final Uri mUri;

    public Result(Uri uri) {
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }
}
