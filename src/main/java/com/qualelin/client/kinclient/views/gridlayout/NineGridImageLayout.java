/*
 * Supplies the image loading and click handling that NineGridLayout leaves abstract. Each cell
 * loads its URL through GlideUtil with a placeholder, and a tapped cell is reported to the
 * listener given to setListener.
 */
package com.qualelin.client.kinclient.views.gridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qualelin.client.R;
import com.velbelia.tools.glide.GlideUtil;
import com.velbelia.tools.views.CustomRoundAngleImageView;

import java.util.List;

public class NineGridImageLayout extends NineGridLayout {

    private Context context;
    private OnItemPictureClickListener listener;
    private int itemPosition;

    public NineGridImageLayout(Context context) {
        this(context, null);
    }

    public NineGridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void displayImage(int position, CustomRoundAngleImageView imageView, String url) {
        // Skips loading when context is unset, and tags each view with its position as a string.
        if (context == null) return;
        GlideUtil.loadImage(context, url, imageView, R.drawable.pic_image_placeholder);
        imageView.setTag(position + "");
    }

    @Override
    protected void onClickImage(int position, String url, List<String> urlList, ImageView view) {
        // setListener must have been called before any cell is clicked, since the listener is
        // called directly.
        listener.onItemPictureClick(position, url, urlList, view);
    }

    public void setListener(OnItemPictureClickListener listener) {
        this.listener = listener;
    }
}
