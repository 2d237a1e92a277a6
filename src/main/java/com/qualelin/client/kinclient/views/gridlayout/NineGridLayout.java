/*
 * Lays out image URLs as a grid of up to three rows and columns, or as one larger image, inside a
 * view group that positions each child itself. setUrlList copies the URLs. Before the first layout
 * pass, the rebuild waits for onLayout, which computes the cell width and posts the first refresh;
 * after that, setUrlList posts a refresh directly. refresh removes every child, picks a row and
 * column count, sets this view's height to fit, creates one rounded image view per URL, positions
 * it with layout and passes it to the subclass through displayImage. Clicks on a cell reach the
 * subclass through onClickImage.
 */
package com.qualelin.client.kinclient.views.gridlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualelin.client.R;
import com.velbelia.tools.views.CustomRoundAngleImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 九宫格，图片相关
 */
public abstract class NineGridLayout extends ViewGroup {

    //单张图片时高度与宽度的比例
    private float image_ratio = 1.7f;

    /**
     * Spacing in pixels between cells, used when the layout attribute is absent.
     */
    private static final float DEFUALT_SPACING = 15f;

    private float mSpacing = DEFUALT_SPACING;
    /**
     * Stays true until the first onLayout; while true, setUrlList stores URLs without rebuilding,
     * because the cell width is not known yet.
     */
    private boolean mIsFirst = true;

    private int mSingleWidth; //每个格子的宽度
    private int mTotalWidth;
    private List<String> mUrlList;
    protected Context mContext;
    private int mColumns;
    private int mRows;
    private int oneImageWidth;
    private int oneImageHeight;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mUrlList = new ArrayList<>();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mSpacing = typedArray.getDimension(R.styleable.NineGridLayout_sapcing, DEFUALT_SPACING);
        // Zero means unset, and getRealOneImageSize then derives the single-image size from the
        // cell width and the ratio.
        oneImageWidth = (int) typedArray.getDimension(R.styleable.NineGridLayout_oneImageWidth, 0);
        oneImageHeight = (int) typedArray.getDimension(R.styleable.NineGridLayout_oneImageHeight, 0);
        image_ratio = typedArray.getFloat(R.styleable.NineGridLayout_image_ratio, image_ratio);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The list is always empty at construction, so the view starts hidden until setUrlList
        // supplies URLs.
        if (getListSize(mUrlList) == 0) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are not positioned here; this only records widths. For example, width 345 and
        // spacing 15 give a cell width of (345 - 30) / 3 = 105.
        mTotalWidth = r - l;
        mSingleWidth = (int) ((mTotalWidth - 2 * mSpacing) / 3);
        if (mIsFirst) {
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }

    public void setSpacing(float spacing) {
        // Does not trigger a rebuild; the new spacing applies at the next refresh, and
        // mSingleWidth picks it up only at the next onLayout.
        mSpacing = spacing;
    }

    /**
     * 配置网格的url List
     */
    public void setUrlList(List<String> list) {
        // An empty or null list hides the view and returns before mUrlList or the existing
        // children are changed.
        if (getListSize(list) == 0) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }
        // The URLs are copied into mUrlList, so later changes to the caller's list do not affect
        // the grid.
        mUrlList.clear();
        mUrlList.addAll(list);
        if (!mIsFirst) {
            notifyDataSetChanged();
        }
    }

    public void notifyDataSetChanged() {
        // Posting defers the rebuild to the view's message queue, after the current pass has
        // finished; the TimerTask is used here only as a Runnable.
        post(new TimerTask() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {
        removeAllViews();
        int length = getListSize(mUrlList);
        if (length > 0) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
            return;
        }

        if (length == 1) {
            String url = mUrlList.get(0);
            CustomRoundAngleImageView iv = createImageView(0, url);
            // The single image is placed at the top-left corner at its own size, and this view's
            // height is set to match it.
            getRealOneImageSize();
            iv.layout(0, 0, oneImageWidth, oneImageHeight);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = oneImageHeight;
            setLayoutParams(layoutParams);
            addView(iv);
            displayImage(0, iv, url);
        } else {
            // Rows and columns must be set before layoutParams and findPosition run, because both
            // read them.
            generateChildrenLayout(length);
            layoutParams();
            for (int i = 0; i < length; i++) {
                String url = mUrlList.get(i);
                CustomRoundAngleImageView iv = createImageView(i, url);
                layoutImageView(iv, i, url);
            }
        }

    }

    private void getRealOneImageSize() {
        // Derived sizes are written back into the fields, so they are computed once and reused by
        // later single-image refreshes. For example, cell width 105 and ratio 1.7 give a height of
        // (int) 178.5 = 178.
        if (oneImageWidth == 0) {
            oneImageWidth = mSingleWidth;
        }
        if (oneImageHeight == 0) {
            oneImageHeight = (int) (oneImageWidth * image_ratio);
        }
    }

    private void layoutParams() {
        // For example, 5 URLs give 2 rows, so with cell width 105 and spacing 15 the height is 105
        // * 2 + 15 = 225.
        int totalHeight = (int) (mSingleWidth * mRows + mSpacing * (mRows - 1));
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = totalHeight;
        setLayoutParams(layoutParams);
    }

    private CustomRoundAngleImageView createImageView(final int position, final String url) {
        final CustomRoundAngleImageView imageView = new CustomRoundAngleImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Passes mUrlList itself, the same list that setUrlList later clears and refills.
                onClickImage(position, url, mUrlList, imageView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return imageView;
    }

    private void layoutImageView(CustomRoundAngleImageView imageView, int position, String url) {

        int singleWidth = (int) ((mTotalWidth - 2 * mSpacing) / 3);

        int[] position2 = findPosition(position);


        // For example, position 4 in a 3-column grid is row 1, column 1, so with cell width 105
        // and spacing 15 its box starts at left 120, top 120.
        int left = (int) ((singleWidth + mSpacing) * position2[1]);
        int top = (int) ((singleWidth + mSpacing) * position2[0]);
        int right = left + singleWidth;
        int bottom = top + singleWidth;

        imageView.layout(left, top, right, bottom);
        addView(imageView);
        displayImage(position, imageView, url);
    }

    /**
     * 查找当前图片的位置在九宫格中的横向到纵向的位置
     *
     * @param position 当前图片的位置
     * @return 长度为2的数组， index=0, 代表行数的位置，index=1，代表列数的位置。
     */

    private int[] findPosition(int position) {
        // Scans every cell for the one whose row-major index equals position; if none matches,
        // both entries stay 0.
        int[] postions = new int[2];
        for (int row = 0; row < mRows; row++) {
            for (int column = 0; column < mColumns; column++) {
                if ((row * mColumns + column) == position) {
                    postions[0] = row;
                    postions[1] = column;
                    break;
                }
            }
        }
        return postions;
    }

    /**
     * 计算格子的摆放方式
     */
    private void generateChildrenLayout(int length) {
        // For example, 2 URLs give 1 row of 2, 4 give 2 rows of 2, 5 or 6 give 2 rows of 3, and 7
        // or more give 3 rows of 3.
        if (length <= 3) {
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {
            mRows = 2;
            mColumns = 3;
            if (length == 4) {
                mColumns = 2;
            }
        } else {
            mColumns = 3;
            mRows = 3;
        }
    }

    private int getListSize(List<String> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Called after each image view is added, with that view's index in the URL list.
     */
    protected abstract void displayImage(int position, CustomRoundAngleImageView imageView, String url);

    protected abstract void onClickImage(int position, String url, List<String> urlList, ImageView imageView);

}
