/*
 * Binds one user row for the Ceb list: an icon, three text views, and a RelativeLayout root.
 * inflate builds the row from its layout, and bind finds imgIcon, tvContent, tvSubmit and tvType
 * by ID, in that order. If one of them is missing, binding ends with an exception naming the first
 * one missing. Callers fill the row through the public final fields, which are set once in the
 * private constructor.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.paycost.R;

public final class ModulePaycostAdapterCebUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvType;

  private ModulePaycostAdapterCebUserListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvContent, @NonNull TextView tvSubmit,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostAdapterCebUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostAdapterCebUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent so that it gets parent-suited layout params, but it is
    // not attached yet. Attachment waits for the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_paycost_adapter_ceb_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostAdapterCebUserListBinding bind(@NonNull View rootView) {
    // id is overwritten before each findViewById. After a break it still points at the missing
    // view, so the message reports, for example, tvSubmit when only that one is absent.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout; all four child views are
      // non-null here.
      return new ModulePaycostAdapterCebUserListBinding((RelativeLayout) rootView, imgIcon,
          tvContent, tvSubmit, tvType);
    }
    // The numeric ID is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
