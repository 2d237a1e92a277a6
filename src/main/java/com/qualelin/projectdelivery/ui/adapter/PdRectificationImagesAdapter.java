/*
 * Shows the image thumbnails of a rectification detail, and a tap opens a full-screen, numbered
 * preview of all of them starting at the tapped index. Each thumbnail is loaded from its url by
 * PdImageUtils.loadImageRadios. On a tap, showImgs converts the whole image list to PdUserViewInfo
 * entries and hands them to GPreviewBuilder.
 */
package com.qualelin.projectdelivery.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualelin.projectdelivery.R;
import com.qualelin.projectdelivery.model.PdUserViewInfo;
import com.qualelin.projectdelivery.model.RectificationDetailModel;
import com.qualelin.projectdelivery.ui.activity.PdRectificationDetailsActivity;
import com.qualelin.projectdelivery.utils.PdImageUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class PdRectificationImagesAdapter extends RecyclerView.Adapter<PdRectificationImagesAdapter.MyHolder> {
    private Context context;
    private ArrayList<RectificationDetailModel.Image> images;

    public PdRectificationImagesAdapter(Context context,
                                        ArrayList<RectificationDetailModel.Image> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pd_item_rectification_imgs, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        PdImageUtils.loadImageRadios(context, holder.iv, images.get(position).url, 8);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The full list goes to the preview, not only the tapped image, so the user can
                // swipe through every image starting at position.
                showImgs(images, position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_rectification_imgs);
        }
    }

    //图片预览相关
    private void showImgs(List<RectificationDetailModel.Image> images, int position) {
        // Preview entries keep the order of images, so the tapped adapter position is also the
        // right index in the preview.
        List<PdUserViewInfo> views = new ArrayList<>();
        for (RectificationDetailModel.Image image : images) {
            PdUserViewInfo view = new PdUserViewInfo(image.url);
            views.add(view);
        }
        // The context must be a PdRectificationDetailsActivity or this cast throws
        // ClassCastException; the preview opens with a number indicator, single-fling paging and
        // dragging turned off.
        GPreviewBuilder.from((PdRectificationDetailsActivity)context)
                .setData(views)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }
}
