/*
 * Wraps the nosense main screen layout under a ConstraintLayout root. It exposes an image, the
 * included title bar as its own binding, two LinearLayouts, a RecyclerView and an explanation text
 * view. bind checks the six children in declaration order and nests the title binding. Because
 * inflate always passes through bind, an instance either has every field or is never created.
 */
package com.qualelin.module.nosense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.nosense.R;

public final class ModuleNosenseActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Unlike the other fields this is a binding, which gives access to the title layout's own child
   * views.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvBigExplain;

  /**
   * Private, so only bind can construct it, and only after all its null checks.
   */
  private ModuleNosenseActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvBigExplain) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.linearLayout2 = linearLayout2;
    this.recyclerview = recyclerview;
    this.tvBigExplain = tvBigExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNosenseActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNosenseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflater call, so the root is attached at most once, by the addView
    // below.
    View root = inflater.inflate(R.layout.module_nosense_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNosenseActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the failing view, such as R.id.layoutTop when that container is absent.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Looked up as a plain View and then bound; LayoutTitleBinding.bind performs its own checks
      // on the title's children.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.layoutTop;
      LinearLayout layoutTop = (LinearLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvBigExplain;
      TextView tvBigExplain = (TextView) rootView.findViewById(id);
      if (tvBigExplain == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ModuleNosenseActivityMainBinding((ConstraintLayout) rootView, imageView,
          binding_layoutTitle, layoutTop, linearLayout2, recyclerview, tvBigExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
