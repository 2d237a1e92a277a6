/*
 * Hosts two GroupLootingFragment pages in a pager, page 0 for group buying and page 1 for snap-up,
 * with a radio group kept in step with the pager. Swiping selects the matching radio button and
 * swaps the header logo and background through selectTab. Checking a radio button moves the pager,
 * which in turn reports the page change back to the listener. The cart entry in the action bar
 * opens the trolley list.
 */
package com.qualelin.client.kinclient.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseNewActivity;
import com.qualelin.client.kinclient.shop.fragment.GroupLootingFragment;
import com.velbelia.tools.views.viewpager.ScrollableViewPager;

/**
 * des: 拼团、抢购 两个标签页
 */
public class GroupLootingTabActivity extends BaseNewActivity {

    RadioGroup mRgTabs;
    FrameLayout layoutRoot;
    FrameLayout layoutCart;
    ImageView ivTitle;
    ImageView ivBack;
    ScrollableViewPager groupViewPager;

    /**
     * Static starter for callers that only need to open the screen; no extras are passed.
     */
    public static void startAc(Activity activity) {
        activity.startActivity(new Intent(activity, GroupLootingTabActivity.class));
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_looting_tab;
    }

    @Override
    protected void initVariable() {
    }

    @Override
    protected void initActionBar() {
        layoutCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GroupLootingTabActivity.this, TrolleyListActivity.class));
            }
        });
    }

    @Override
    protected void initEventAndData() {
        groupViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 builds the fragment with true and position 1 with false, matching the
                // rb_group and rb_looting buttons.
                return GroupLootingFragment.getInstance(position == 0);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        groupViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the button here also fires the checked-change listener below, which
                // asks the pager for the page it already shows.
                mRgTabs.check(position == 0 ? R.id.rb_group : R.id.rb_looting);
                selectTab(position == 0);
            }
        });
        mRgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                groupViewPager.setCurrentItem(checkedId == R.id.rb_group ? 0 : 1);
            }
        });
        // The first page gets no onPageSelected call, so the group header is set here for page 0.
        selectTab(true);
    }

    private void selectTab(boolean isGroup) {
        ivTitle.setImageResource(isGroup ? R.mipmap.ic_product_goup_logo : R.mipmap.ic_product_looting_logo);
        layoutRoot.setBackgroundResource(isGroup ? R.mipmap.bg_product_goup_start : R.mipmap.bg_product_looting_start);
    }
}
