/*
 * Wraps the activity_default_not_open layout, a LinearLayout root holding an image, a nested title
 * layout and a text view, as typed final fields. Both inflate overloads end in bind. bind resolves
 * every child by ID once and either returns a fully populated instance or throws, so callers never
 * receive a partly bound object. getRoot hands back the root view, for example to set as activity
 * content.
 */
package com.qualelin.module.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.R;

public final class ActivityDefaultNotOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityDefaultNotOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutTitle = layoutTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // the view is then added by hand. Passing true with a null parent therefore fails on
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_default_not_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultNotOpenBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Only the title's root is checked here; any check on the title's own children is left to
      // LayoutTitleBinding.bind.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDefaultNotOpenBinding((LinearLayout) rootView, ivImage,
          binding_layoutTitle, tvContent);
    }
    // For example, if tvContent is absent, id still holds R.id.tvContent and the message ends in
    // ":id/tvContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
