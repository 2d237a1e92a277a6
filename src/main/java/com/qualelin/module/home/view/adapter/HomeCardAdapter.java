/*
 * Binds HomeCardBean.HomeCard entries into cards that show an image, a title, a subtitle and an
 * English title image. getEnglishTitle picks the English title drawable from the card's type and
 * from whether ThemeManager reports a light theme at bind time. Taps on the card root are
 * forwarded, with the layout position, to the base adapter's item click listener when one is set.
 */
package com.qualelin.module.home.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualelin.module.base.adapter.BaseRecyclerViewAdapter;
import com.qualelin.module.home.R;
import com.qualelin.module.home.databinding.ModuleHomeAdapterCardBinding;
import com.qualelin.module.home.model.bean.HomeCardBean;
import com.qualelin.sdk.theme.ThemeManager;

public class HomeCardAdapter extends BaseRecyclerViewAdapter<HomeCardBean.HomeCard, ModuleHomeAdapterCardBinding,
        HomeCardAdapter.ViewHolder> {

    @Override
    protected ModuleHomeAdapterCardBinding getViewBinding(ViewGroup parent) {
        return ModuleHomeAdapterCardBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected ViewHolder getViewHolder(ModuleHomeAdapterCardBinding binding) {
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeCardBean.HomeCard homeCard = getDatas().get(position);
        // The image is loaded as a bitmap with no crop or rounding, so it keeps the scaling set on
        // the image view in the layout.
        Glide.with(getContext())
                .asBitmap()
                .load(homeCard.getImgUrl())
                .into(holder.imageView);
        holder.tvTitle.setText(homeCard.getTitle());
        holder.tvSubTitle.setText(homeCard.getSubTitle());
        // The theme is checked again on every bind, so cards bound after a theme change get the
        // matching variant.
        holder.ivEnglishTitle.setImageResource(getEnglishTitle(homeCard.getType()));
    }

    /**
     * 按卡片类型和主题返回英文标题图片
     */
    private int getEnglishTitle(int type) {
        // Types 1, 4, 5, 7, 9 and 10 pick a light or dark drawable from isLight. Types 3, 6 and 8
        // return one drawable in either theme. For example, type 4 in a dark theme gives
        // module_home_bind_bg_english_dark.
        boolean isLight = ThemeManager.isLightTheme(getContext());
        // Any type not listed, such as 0 or 2, falls through to the dark czbl drawable. That is
        // the same image type 10 gets in a dark theme.
        switch (type) {
            case 1:
                return isLight ? R.drawable.module_home_rzfc_bg_english_light : R.drawable.module_home_rzfc_bg_english_dark;
            case 3:
                return R.drawable.module_home_ic_equity_dark;
            case 4:
                return isLight ? R.drawable.module_home_bind_bg_english_light : R.drawable.module_home_bind_bg_english_dark;
            case 5:
                return isLight ? R.drawable.module_home_face_bg_english_light : R.drawable.module_home_face_bg_english_dark;
            case 6:
                return R.drawable.module_home_rzss_bg_english;
            case 7:
                return isLight ? R.drawable.module_home_gdkf_bg_english_light : R.drawable.module_home_gdkf_bg_english_dark;
            case 8:
                return R.drawable.module_home_jfyy_bg_english;
            case 9:
                return isLight ? R.drawable.module_home_book_bg_english_light : R.drawable.module_home_book_bg_english_dark;
            case 10:
                return isLight ? R.drawable.module_home_czbl_bg_english_light : R.drawable.module_home_czbl_bg_english_dark;
        }
        //默认
        return R.drawable.module_home_czbl_bg_english_dark;
    }

    /**
     * Holds the four views that onBindViewHolder fills. It sets the root's click listener once,
     * when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvSubTitle;
        ImageView imageView;
        ImageView ivEnglishTitle;

        public ViewHolder(ModuleHomeAdapterCardBinding binding) {
            super(binding.getRoot());
            tvTitle = binding.tvParentTitle;
            tvSubTitle = binding.tvChildTitle;
            imageView = binding.ivImage;
            ivEnglishTitle = binding.ivEnglishTitle;

            // getLayoutPosition is read at click time, so the reported position is the card's
            // place as currently laid out.
            binding.getRoot().setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(v, getLayoutPosition());
                }
            });
        }
    }

}
