/*
 * Binds the visitor record screen, whose root is a LinearLayout, to a nested title binding, a
 * TabLayout and a CustomViewPager. The inflate overloads inflate the layout and hand the root to
 * bind. bind checks the title, tabs and pager ids in that order and throws a NullPointerException
 * naming the first one absent. All three references are final and come from one inflated tree.
 */
package com.qualelin.module.visitorin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.visitorin.R;
import com.qualelin.module.visitorin.widget.CustomViewPager;

public final class ModuleVisitorRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomViewPager vpContent;

  private ModuleVisitorRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TabLayout tabs,
      @NonNull CustomViewPager vpContent) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tabs = tabs;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVisitorRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVisitorRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_visitor_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVisitorRecordActivityBinding bind(@NonNull View rootView) {
    // The last id looked up is reported if its view is missing.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      // Found as a plain View and wrapped at once, so the field holds the nested binding rather
      // than the view.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      // If the title view exists but tabs is missing, id now holds the tabs id, and that is the
      // name the thrown message carries.
      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vpContent;
      CustomViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and a root of another container type fails with
      // ClassCastException.
      return new ModuleVisitorRecordActivityBinding((LinearLayout) rootView, binding_layoutTitle,
          tabs, vpContent);
    }
    // Reached only through a break, with id holding the first missing view's id, and
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
