/*
 * Binds two required views from the inflated layout into GroupLootingFragment's fields by id, and
 * unbind sets them back to null.
 */
package com.qualelin.client.kinclient.shop.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.velbelia.tools.views.smarttablayout.SmartTabLayout;

public class GroupLootingFragment_ViewBinding implements Unbinder {

    private GroupLootingFragment target;

    public GroupLootingFragment_ViewBinding(GroupLootingFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view has a different type. The quoted
        // string names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    }

    @Override
    public void unbind() {
        GroupLootingFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mSmartTabLayout = null;
    }
}
