/*
 * Shows a swipeable pager of full-size images, with an optional page counter. The images come
 * either from a separator-joined path string in the intent, or from a Bitmap list passed through
 * ViewLargerImageHelper's static field. onCreate reads the intent extras, then initData picks the
 * mode (mType 0 for paths, 1 for bitmaps). After that, initView builds the matching adapter, a
 * counter listener and the start page. In bitmap mode, onDestroy empties the list and clears the
 * helper's static reference; the other lifecycle overrides only wrap their super calls with
 * monitoring hooks.
 */
package com.qualelin.client.kinclient.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseNormalActivity;
import com.qualelin.client.kinclient.image.adapter.LargerBitmapPagerAdapter;
import com.qualelin.client.kinclient.image.adapter.LargerImagePagerAdapter;
import com.velbelia.tools.utils.ImageStrUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.viewpager.ScrollableViewPager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

public class ViewLargerImageActivity extends BaseNormalActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_page_index)
    TextView tv_page_index;

    @BindView(R.id.viewpager)
    ScrollableViewPager viewPager;

    private LargerImagePagerAdapter mAdapter;
    private LargerBitmapPagerAdapter mBitmapAdapter;

    private String mImagePath;//路径
    private int mImageIndex;//当前显示的路径，默认是第一个，从0开始第一个

    /**
     * Set only in path mode; stays null in bitmap mode.
     */
    private String[] images;
    /**
     * Set only in bitmap mode, and it is the same list object the helper holds statically, so
     * clearing it here also clears the list the caller passed in.
     */
    private List<Bitmap> bitmapList;

    //显示类型，图片路径显示或bitmap集合显示
    private int mType;

    private boolean showIndex; //是否显示下标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_larger_image);
        // Binding must come after setContentView, because the generated binding searches the
        // window's decor view for tv_page_index and viewpager.
        ButterKnife.bind(this);

        // The index defaults to 0 and showIndex defaults to true when the extras are absent.
        mImageIndex = getIntent().getIntExtra(ViewLargerImageHelper.KEY_VIEW_IMAGE_INDEX, 0);
        mImagePath = getIntent().getStringExtra(ViewLargerImageHelper.KEY_VIEW_IMAGE_PATH);
        showIndex = getIntent().getBooleanExtra(ViewLargerImageHelper.KEY_VIEW_SHOW_INDEX, true);
        // initData must run before initView, which branches on the mType that initData sets.
        initData();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @OnClick({R.id.img_action_bar_back})
    public void back() {
        finish();
    }

    private void initView() {
        viewPager.setScrollable(true);
        if (mType == 0) {
            mAdapter = new LargerImagePagerAdapter(getSupportFragmentManager(), images);
            viewPager.setAdapter(mAdapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int arg0) {
                    NBSActionInstrumentation.onPageSelectedEnter(arg0, this);
                    // Shows a 1-based counter: selecting page 2 of 5 images displays "3/5".
                    tv_page_index.setText((arg0 + 1) + "/" + images.length);
                    NBSActionInstrumentation.onPageSelectedExit();
                }
            });
            // The initial "1/n" text is written only when there is more than one image; with a
            // single image, the text stays as the layout defines it.
            if (images != null && images.length > 1) {
                tv_page_index.setText("1/" + images.length);
            }
            // false jumps straight to the start page, without a scroll animation.
            viewPager.setCurrentItem(mImageIndex, false);
        } else if (mType == 1) {
            mBitmapAdapter = new LargerBitmapPagerAdapter(getSupportFragmentManager(), bitmapList);
            viewPager.setAdapter(mBitmapAdapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int arg0) {
                    NBSActionInstrumentation.onPageSelectedEnter(arg0, this);
                    tv_page_index.setText((arg0 + 1) + "/" + bitmapList.size());
                    NBSActionInstrumentation.onPageSelectedExit();
                }
            });
            if (bitmapList != null && bitmapList.size() > 1) {
                tv_page_index.setText("1/" + bitmapList.size());
            }
            viewPager.setCurrentItem(mImageIndex, false);
        }

        // Applied last, so hiding the counter wins no matter what text was set above.
        if (showIndex) {
            VisibleUtil.visible(tv_page_index);
        } else {
            VisibleUtil.gone(tv_page_index);
        }
    }

    /**
     * 获取传入的数据
     */
    private void initData() {
        // A non-empty path string always wins. The static bitmap list is read only when no path
        // was passed, which is why viewLargerBitmap intents, carrying no path extra, land in
        // bitmap mode.
        if (!TextUtils.isEmpty(mImagePath)) {
            images = ImageStrUtil.splitImageStr(mImagePath);
            mType = 0;
        } else {
            bitmapList = ViewLargerImageHelper.getBitmapList();
            mType = 1;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only bitmap mode owns the shared list. It empties the list and drops the helper's static
        // reference, so a later launch without a path does not pick up these bitmaps.
        if (mType == 1) {
            if (bitmapList != null) {
                bitmapList.clear();
                bitmapList = null;
            }
            ViewLargerImageHelper.setBitmapList(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides only bracket the super call with monitoring hooks; keep the super
     * call between the begin and end hooks.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
