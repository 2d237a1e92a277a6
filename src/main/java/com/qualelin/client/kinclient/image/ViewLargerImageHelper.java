/*
 * Collects (view, url, index) entries for a group of thumbnails and opens the full-size viewer
 * when a registered view is clicked. addImageClickListener adds entries either by view, with index
 * -1, or by a 0-based index. ImageClickListener sorts the list by index and finds the clicked
 * view's position. It then joins all urls with ImageStrUtil's separator and passes them to the
 * ViewLargerImageListener, or starts ViewLargerImageActivity. The static viewLargerImage and
 * viewLargerBitmap start the activity directly; viewLargerBitmap hands bitmaps over through a
 * static field that the activity reads and later clears.
 */
package com.qualelin.client.kinclient.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.velbelia.tools.utils.ImageStrUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 查看大图辅助类
 */

public class ViewLargerImageHelper {
    //KEY_VIEW_IMAGE_PATH键的值为String,指完整的图片路径名
    public static final String KEY_VIEW_IMAGE_PATH = "key_view_image_path";
    //KEY_VIEW_IMAGE_INDEX键值为int,指从哪个图片开始浏览，类似listview的position,从0开始
    public static final String KEY_VIEW_IMAGE_INDEX = "key_view_image_index";

    public static final String KEY_VIEW_SHOW_INDEX = "key_view_show_index";

    /**
     * After sorting, the clicked entry's position in this list becomes the start index passed on.
     */
    private List<ViewUrlInfo> mList;
    /**
     * When set, clicks go to this listener instead of starting the activity.
     */
    private ViewLargerImageListener mListener;
    private Context mContext;

    private int imageIndex = 0;
    private String imagePaths;

    private boolean showIndex; //是否显示下标

    public ViewLargerImageHelper(Context context) {
        mContext = context;
        mListener = null;
        imageIndex = 0;
        mList = new ArrayList<ViewUrlInfo>();
        showIndex = true;
    }

    public ViewLargerImageHelper(Context context, boolean showIndex) {
        mContext = context;
        mListener = null;
        imageIndex = 0;
        mList = new ArrayList<ViewUrlInfo>();
        this.showIndex = showIndex;
    }

    /**
     * Leaves mContext null, so a click with a null listener reaches viewLargerImage with a null
     * context, which does nothing.
     */
    public ViewLargerImageHelper(ViewLargerImageListener listener) {
        mListener = listener;
        imageIndex = 0;
        mList = new ArrayList<ViewUrlInfo>();
        showIndex = true;
    }

    /**
     * 设置视图点击事件和图片地址
     *
     * @param view
     * @param url  指服务器上图片的地址
     */
    public void addImageClickListener(View view, String url) {
        // A view already in the list only gets its url replaced, so the list order is kept; a new
        // view is appended with index -1 and given a click listener.
        if (view != null) {
            boolean isAdd = false;
            for (int i = 0; i < mList.size(); ++i) {
                ViewUrlInfo info = mList.get(i);
                if (info != null && info.view != null && info.view == view) {
                    info.url = url;
                    isAdd = true;
                    break;
                }
            }
            if (!isAdd) {
                mList.add(new ViewUrlInfo(view, url, -1));
                view.setOnClickListener(new ImageClickListener(-1));
            }
        } else {
            // A null view is still added with index -1, so its url joins the list even though it
            // cannot be clicked.
            mList.add(new ViewUrlInfo(view, url, -1));
        }
    }

    /**
     * 设置视图点击事件和图片地址,请确保index是从0开始
     *
     * @param view
     * @param url  指服务器上图片的地址
     */
    public void addImageClickListener(View view, String url, int index) {
        // Negative indexes are ignored entirely, leaving the list and the view unchanged.
        if (index >= 0) {
            boolean isAdd = false;
            for (int i = 0; i < mList.size(); ++i) {
                ViewUrlInfo info = mList.get(i);
                // Entries are matched by index, so adding index 2 a second time replaces that
                // entry's view and url instead of appending.
                if (info != null && info.index == index) {
                    info.url = url;
                    info.view = view;
                    isAdd = true;
                    break;
                }
            }
            if (!isAdd) {
                mList.add(new ViewUrlInfo(view, url, index));
            }

            if (view != null) {
                // onClick finds the clicked entry by matching the view, so the listener does not
                // depend on the index.
                view.setOnClickListener(new ImageClickListener(-1));
                for (int i = 0; i < mList.size(); ++i) //过滤掉可能之前设置过的值
                {
                    ViewUrlInfo info = mList.get(i);
                    // Unlinks this view from entries with other indexes. A view moved from index 1
                    // to index 3 then maps only to 3, while the old entry keeps its url and stays
                    // in the joined list.
                    if (info != null && info.view != null && info.view == view && info.index != index) {
                        info.view = null;
                    }
                }
            }
        }
    }

    public void clear() {
        // Removes the entries only; listeners already on views stay, and clicking one afterwards
        // finds no match and does nothing.
        mList.clear();
    }

    private String getImageUrls(boolean bSortedByIndex) {
        if (bSortedByIndex) {
            // Sorts ascending by index, so entries added by view (-1) come first; Collections.sort
            // is stable, so entries with equal index keep the order they were added in.
            Collections.sort(mList, new Comparator<ViewUrlInfo>() {
                @Override
                public int compare(ViewUrlInfo o1, ViewUrlInfo o2) {
                    return o1.index - o2.index;
                }
            });
        }
        // Returns null for an empty list. A null url adds an empty segment: urls a, null, c give
        // a, separator, separator, c.
        String result = null;
        for (int i = 0; i < mList.size(); ++i) {
            ViewUrlInfo imageInfo = mList.get(i);
            if (imageInfo != null) {
                if (result == null) {
                    result = (imageInfo.url != null ? imageInfo.url : "");
                } else {
                    result = result + ImageStrUtil.getImageSeparator() + (imageInfo.url != null ? imageInfo.url : "");
                }
            }
        }

        return result;
    }

    /**
     * 大图显示图片列表
     *
     * @param context
     * @param strs    图片地址列表，用ImageStrUtil的分隔符隔开
     * @param index   要开始显示的图片列表索引，从0开始，类似与listview position
     */
    public static void viewLargerImage(Context context, String strs, int index, boolean showIndex) {
        // A null context makes this do nothing.
        if (context != null) {
            Intent intent = new Intent(context, ViewLargerImageActivity.class);
            intent.putExtra(KEY_VIEW_IMAGE_PATH, strs);
            intent.putExtra(KEY_VIEW_IMAGE_INDEX, index);
            intent.putExtra(KEY_VIEW_SHOW_INDEX, showIndex);
            context.startActivity(intent);
        }
    }

    /**
     * Passes the bitmap list to ViewLargerImageActivity without putting bitmaps in the intent.
     * Only one list can be pending at a time, and the activity sets it back to null in onDestroy.
     */
    private static List<Bitmap> sBitmapList;

    public static List<Bitmap> getBitmapList() {
        return sBitmapList;
    }

    public static void setBitmapList(List<Bitmap> bitmapList) {
        sBitmapList = bitmapList;
    }

    /**
     * 大图显示图片列表
     *
     * @param context
     * @param bitmaps Bitmap列表
     * @param index   要开始显示的图片列表索引，从0开始，类似与listview position
     */
    public static void viewLargerBitmap(Context context, List<Bitmap> bitmaps, int index, boolean showIndex) {
        // The list must be set before startActivity. No path extra is added, which sends the
        // activity into bitmap mode.
        if (context != null && bitmaps != null) {
            setBitmapList(bitmaps);
            Intent intent = new Intent(context, ViewLargerImageActivity.class);
            intent.putExtra(KEY_VIEW_IMAGE_INDEX, index);
            intent.putExtra(KEY_VIEW_SHOW_INDEX, showIndex);
            context.startActivity(intent);
        }
    }

    /**
     * One thumbnail entry: view may be null, and index is -1 when the entry was added by view
     * only.
     */
    class ViewUrlInfo {
        public View view;
        public String url;
        public int index;

        public ViewUrlInfo(View v, String u, int i) {
            view = v;
            url = u;
            index = i;
        }
    }

    class ImageClickListener implements View.OnClickListener {
        private int mIndex;

        public ImageClickListener(int index) {
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // On a repeat click it returns early, but still calls the exit hook so enter and exit
            // stay paired.
            if (ResubmitUtil.isRepeatClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // Sorts in place before the search so that defaultIndex matches the order getImageUrls
            // uses. For example, with view A at index 2 and view B at index 0, clicking A gives
            // the order B, A and defaultIndex 1.
            Collections.sort(mList, new Comparator<ViewUrlInfo>() {
                @Override
                public int compare(ViewUrlInfo o1, ViewUrlInfo o2) {
                    return o1.index - o2.index;
                }
            });
            int defaultIndex = 0;
            boolean validIndex = false;
            boolean sortedByIndex = false;
            for (int i = 0; i < mList.size(); ++i) {
                ViewUrlInfo info = mList.get(i);
                if (info != null && info.view != null && info.view == v) {
                    validIndex = true;
                    defaultIndex = i;
                    // the first entry bound to the clicked view decides whether the urls get sorted by index
                    sortedByIndex = info.index >= 0;
                    break;
                }
            }

            // A click on a view that is no longer in the list opens nothing.
            if (validIndex) {
                if (mListener != null) {
                    mListener.onViewLargerImage(getImageUrls(sortedByIndex), defaultIndex);
                } else {
                    viewLargerImage(mContext, getImageUrls(sortedByIndex), defaultIndex, showIndex);
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Receives the joined url string and the 0-based start index, and replaces the default launch
     * of the activity.
     */
    public interface ViewLargerImageListener {
        /**
         * 要查看大图时回调此函数
         *
         * @param imageUrls 图片URL列表
         * @param index     要显示的图片索引，从0开始
         */
        void onViewLargerImage(String imageUrls, int index);
    }
}
