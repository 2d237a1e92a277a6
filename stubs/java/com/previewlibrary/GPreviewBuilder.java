// Stand-in for ZoomPreviewPicture (com.previewlibrary), which no registry serves: shows the pictures full screen in a
// black dialog, one page each (a ViewPager), loaded by the app's image loader, with a "1/3" counter; a tap closes it
// when single fling is on.
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.List;

public class GPreviewBuilder {
    private final Activity mActivity;
    private List<? extends IThumbViewInfo> mData;
    private int mCurrentIndex;
    private boolean mSingleFling;
    private boolean mShowNumber;

    /**
     * Only Number exists here, while the library also offers a dot indicator.
     */
    public enum IndicatorType {
        Number
    }

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        mData = data;
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        return this;
    }

    /** 点一下关闭 */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mSingleFling = singleFling;
        return this;
    }

    /** 拖动关闭，这里没有 */
    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mShowNumber = type == IndicatorType.Number;
        return this;
    }

    /**
     * Shows a full-screen Dialog over this Activity instead of launching the library's own preview
     * Activity. There is no zoom-in or zoom-out animation from the thumbnail, and the plain
     * ImageViews cannot be pinch-zoomed.
     */
    public void start() {
        Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(mActivity);
        ViewPager pager = new ViewPager(mActivity);
        TextView counter = new TextView(mActivity);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        counter.setVisibility(mShowNumber ? View.VISIBLE : View.GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(mActivity);
                ZoomMediaLoader.getInstance().getLoader().displayImage(mActivity, mData.get(position).getUrl(), image);
                if (mSingleFling) {
                    image.setOnClickListener(v -> dialog.dismiss());
                }
                container.addView(image, -1, -1);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + mData.size());
            }
        });
        pager.setCurrentItem(mCurrentIndex);
        counter.setText((mCurrentIndex + 1) + "/" + mData.size());
        root.addView(pager, -1, -1);
        int top = (int) (24 * mActivity.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = top;
        root.addView(counter, lp);
        dialog.setContentView(root);
        dialog.show();
    }
}
