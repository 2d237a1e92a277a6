/*
 * Feeds a banner carousel with image strings. Each page is a full-size, center-cropped ImageView
 * created in code, with no inflated layout. On bind, the string is loaded into it through
 * NlImageUtils with corner radius 8.
 */
package com.qualelin.neighborhoodlife.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.neighborhoodlife.utils.NlImageUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class TopicDetailsImageAdapter extends BannerAdapter<String, TopicDetailsImageAdapter.BannerViewHolder> {
    private Context context;

    public TopicDetailsImageAdapter(List<String> datas,Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The ImageView itself becomes the holder's item view, filling the banner page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Only data is used to load the image; position and size play no part.
        NlImageUtils.loadImageRadios(context, holder.imageView, data, 8);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(ImageView view) {
            super(view);
            // Keeps the view typed as ImageView so binding needs no lookup or cast.
            this.imageView = view;
        }
    }
}
