/*
 * Binds six views of GroupLootingTabActivity on top of whatever BaseNewActivity_ViewBinding binds,
 * and clears them again on unbind. The superclass constructor runs first on the same root. The
 * subclass unbind nulls its own fields before it delegates, so the base cleanup always runs last.
 */
package com.qualelin.client.kinclient.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseNewActivity_ViewBinding;
import com.velbelia.tools.views.viewpager.ScrollableViewPager;

public class GroupLootingTabActivity_ViewBinding extends BaseNewActivity_ViewBinding {
  private GroupLootingTabActivity target;

  @UiThread
  public GroupLootingTabActivity_ViewBinding(GroupLootingTabActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupLootingTabActivity_ViewBinding(GroupLootingTabActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRgTabs = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mRgTabs'", RadioGroup.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", FrameLayout.class);
    target.layoutCart = Utils.findRequiredViewAsType(source, R.id.layout_cart, "field 'layoutCart'", FrameLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_action_bar_back, "field 'ivBack'", ImageView.class);
    // Every lookup throws if an id is missing or the view has the wrong type, so the layout must
    // contain all six.
    target.groupViewPager = Utils.findRequiredViewAsType(source, R.id.group_vp, "field 'groupViewPager'", ScrollableViewPager.class);
  }

  @Override
  public void unbind() {
    GroupLootingTabActivity target = this.target;
    // This check comes before super.unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgTabs = null;
    target.layoutRoot = null;
    target.layoutCart = null;
    target.ivTitle = null;
    target.ivBack = null;
    target.groupViewPager = null;

    super.unbind();
  }
}
