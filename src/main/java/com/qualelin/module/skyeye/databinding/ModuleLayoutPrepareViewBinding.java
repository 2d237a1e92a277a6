/*
 * Maps module_layout_prepare_view, a FrameLayout root, onto final typed fields for six children:
 * two images, a progress bar, a nested FrameLayout and two text views. inflate builds the tree and
 * delegates to bind, which checks the children in a fixed order and constructs the holder only
 * when all are present. The ids message and status_btn are the same ones
 * ModuleCustomErrorViewBinding looks up, so each binding resolves them only within its own root.
 */
package com.qualelin.module.skyeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.skyeye.R;

public final class ModuleLayoutPrepareViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView message;

  /**
   * Found by id like the other fields. findViewById searches the whole subtree under the root, so
   * the lookups in bind do not depend on whether a child sits inside this layout or directly under
   * the root.
   */
  @NonNull
  public final FrameLayout netWarningLayout;

  @NonNull
  public final TextView statusBtn;

  @NonNull
  public final ImageView thumb;

  private ModuleLayoutPrepareViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgPlayer, @NonNull ProgressBar loading, @NonNull TextView message,
      @NonNull FrameLayout netWarningLayout, @NonNull TextView statusBtn,
      @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.imgPlayer = imgPlayer;
    this.loading = loading;
    this.message = message;
    this.netWarningLayout = netWarningLayout;
    this.statusBtn = statusBtn;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind gets this layout's FrameLayout root and never
    // the parent.
    View root = inflater.inflate(R.layout.module_layout_prepare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLayoutPrepareViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgPlayer;
      ImageView imgPlayer = rootView.findViewById(id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.net_warning_layout;
      FrameLayout netWarningLayout = rootView.findViewById(id);
      if (netWarningLayout == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = rootView.findViewById(id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      return new ModuleLayoutPrepareViewBinding((FrameLayout) rootView, imgPlayer, loading, message,
          netWarningLayout, statusBtn, thumb);
    }
    // id still holds the failed lookup here. For example, if imgPlayer, loading and message are
    // found but net_warning_layout is missing, the exception names net_warning_layout and the
    // status_btn and thumb lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
