// Stand-in for ZoomPreviewPicture (com.previewlibrary), which no registry serves: one picture to preview.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    /** 缩略图在屏幕上的位置 */
    Rect getBounds();

    String getVideoUrl();
}
