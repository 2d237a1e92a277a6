/*
 * Binds a quick-open item layout, whose root is a RelativeLayout, to typed references for its icon
 * ImageView, CardView and title TextView. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first one absent. The fields are final, so an instance keeps pointing at the view
 * tree it was built from.
 */
package com.qualelin.module.visitorin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.visitorin.R;

public final class ModuleQuickOpenAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final CardView layoutMain;

  @NonNull
  public final TextView tvTitle;

  private ModuleQuickOpenAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull CardView layoutMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutMain = layoutMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleQuickOpenAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleQuickOpenAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view, and the add happens below only when asked.
    View root = inflater.inflate(R.layout.module_quick_open_adapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleQuickOpenAdapterBinding bind(@NonNull View rootView) {
    // The last id looked up is reported if its view is missing.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, so the throw is
    // reached only when a lookup came back null.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      CardView layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout, and a root of another type passed to bind
      // fails here with ClassCastException.
      return new ModuleQuickOpenAdapterBinding((RelativeLayout) rootView, imgIcon, layoutMain,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
