/*
 * Shows picked images for a repair form. One ImageBean flagged as add acts as the add-image
 * placeholder; the rest are real images that Glide loads from a URL or a local Uri. Real images
 * can show a delete icon. Tapping it goes through setOnItemChildClick, which removes the item and
 * then appends a placeholder if none is left, before refreshing the whole list. getImageSize and
 * getNeedUploadFiles count and collect only the items that are not placeholders.
 */
package com.qualelin.module.repairs.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualelin.module.repairs.R;
import com.qualelin.module.repairs.bean.ImageBean;
import com.qualelin.sdk.theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class RepairImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    /**
     * Defaults to true; only the two-argument constructor can turn delete icons off.
     */
    private boolean isShowDelete = true;
    public RepairImageAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.module_repairs_adapter_image, data);
    }

    public RepairImageAdapter(@Nullable List<ImageBean> data, boolean isShowDelete) {
        super(R.layout.module_repairs_adapter_image, data);
        this.isShowDelete = isShowDelete;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageBean item) {
        boolean isLight = ThemeManager.isLightTheme(getContext());
        ImageView iv = holder.getView(R.id.iv_image);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        // The listener is set on every bind and reads getLayoutPosition at tap time, so it refers
        // to the row's current position.
        ivDelete.setOnClickListener(v->{
            setOnItemChildClick(v, holder.getLayoutPosition());
        });
        // The placeholder never shows a delete icon, even when deletion is enabled.
        holder.setVisible(R.id.iv_delete, isShowDelete && !item.isAdd());
        if (item.isAdd()) {
            iv.setImageResource(isLight ?
                    R.drawable.module_repairs_add_image2_light : R.drawable.module_repairs_add_image2_dark);
        }else{
            // Prefers the remote URL and falls back to the Uri only when the URL is null or empty.
            Glide.with(getContext())
                    .load(TextUtils.isEmpty(item.getImageUrl()) ? (Object) item.getUri() : (Object) item.getImageUrl())
                    .into(iv);
        }
        // Hides the spacer only after the last item.
        holder.setGone(R.id.vSpace, holder.getLayoutPosition() == getData().size() - 1);
    }

    @Override
    protected void setOnItemChildClick(@NonNull View v, int position) {
        super.setOnItemChildClick(v, position);
        // The base class handles the child click first, then the item at that position is removed.
        deleteImage(getData().get(position));
    }

    public void deleteImage(ImageBean item) {
        if (item == null){
            return;
        }
        getData().remove(item);
        // Restores the placeholder whenever the list has none. For example, deleting one image
        // from a list without a placeholder appends a new placeholder at the end.
        if (!hasAdd()){
            getData().add(new ImageBean(true, ""));
        }
        notifyDataSetChanged();
    }

    private boolean hasAdd(){
        for (ImageBean bean : getData()){
            if (bean.isAdd()){
                return true;
            }
        }
        return false;
    }

    public int getImageSize(){
        int size = 0;
        for (ImageBean bean : getData()){
            if (!bean.isAdd()){
                size ++;
            }
        }
        return size;
    }

    public List<ImageBean> getNeedUploadFiles(){
        List<ImageBean> result = new ArrayList<>();
        for (ImageBean image : getData()){
            if (!image.isAdd()){
                result.add(image);
            }
        }
        return result;
    }
}
