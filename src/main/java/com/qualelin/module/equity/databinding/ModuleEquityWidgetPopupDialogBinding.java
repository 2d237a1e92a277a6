/*
 * Binds the five views of the module_equity_widget_popup_dialog layout to typed final fields on a
 * LinearLayout root. The inflate overloads build the tree and delegate to bind. bind looks up each
 * id in order and throws on the first one it cannot find, so a successful binding always has every
 * field set. Unlike the receive-activity binding, this layout has no included sub-binding.
 */
package com.qualelin.module.equity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.equity.R;

public final class ModuleEquityWidgetPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgWinClose;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvToFinish;

  private ModuleEquityWidgetPopupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ImageView imgWinClose,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull ImageView tvToFinish) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgWinClose = imgWinClose;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvToFinish = tvToFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEquityWidgetPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEquityWidgetPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects; attachToParent
    // true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.module_equity_widget_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEquityWidgetPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it names the view that failed; if tvSubtitle is
    // absent, the message reports R.id.tvSubtitle and the lookups for tvTitle and tvToFinish are
    // skipped.
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgWinClose;
      ImageView imgWinClose = rootView.findViewById(id);
      if (imgWinClose == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToFinish;
      ImageView tvToFinish = rootView.findViewById(id);
      if (tvToFinish == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout.
      return new ModuleEquityWidgetPopupDialogBinding((LinearLayout) rootView, imgBackground,
          imgWinClose, tvSubtitle, tvTitle, tvToFinish);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the
    // failing name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
