// Stand-in for ZoomPreviewPicture (com.previewlibrary), which no registry serves: the app's image loader, which puts a
// picture's url into an ImageView of the preview.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
