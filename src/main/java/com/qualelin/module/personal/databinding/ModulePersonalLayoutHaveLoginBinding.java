/*
 * Binds the logged-in section of the personal center: an avatar, a name, a day text and four item
 * text views. bind requires all seven under a LinearLayout root and builds the binding only after
 * every lookup succeeds. ModulePersonalFragmentPersonalBinding calls bind on the included section
 * view, so these checks also run whenever the fragment layout is bound.
 */
package com.qualelin.module.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.personal.R;

public final class ModulePersonalLayoutHaveLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvItemAssurance;

  @NonNull
  public final TextView tvItemCertification;

  @NonNull
  public final TextView tvItemElectronics;

  @NonNull
  public final TextView tvItemMyHouse;

  @NonNull
  public final TextView tvName;

  private ModulePersonalLayoutHaveLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvDay, @NonNull TextView tvItemAssurance,
      @NonNull TextView tvItemCertification, @NonNull TextView tvItemElectronics,
      @NonNull TextView tvItemMyHouse, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDay = tvDay;
    this.tvItemAssurance = tvItemAssurance;
    this.tvItemCertification = tvItemCertification;
    this.tvItemElectronics = tvItemElectronics;
    this.tvItemMyHouse = tvItemMyHouse;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalLayoutHaveLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root is inflated standalone and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalLayoutHaveLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater apply the parent's layout params to
    // the root, while the explicit addView below decides attachment; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_personal_layout_have_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalLayoutHaveLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that failed; for
    // example, a missing tvName leaves id as R.id.tvName for the message.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvItemAssurance;
      TextView tvItemAssurance = rootView.findViewById(id);
      if (tvItemAssurance == null) {
        break missingId;
      }

      id = R.id.tvItemCertification;
      TextView tvItemCertification = rootView.findViewById(id);
      if (tvItemCertification == null) {
        break missingId;
      }

      id = R.id.tvItemElectronics;
      TextView tvItemElectronics = rootView.findViewById(id);
      if (tvItemElectronics == null) {
        break missingId;
      }

      id = R.id.tvItemMyHouse;
      TextView tvItemMyHouse = rootView.findViewById(id);
      if (tvItemMyHouse == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ModulePersonalLayoutHaveLoginBinding((LinearLayout) rootView, ivAvatar, tvDay,
          tvItemAssurance, tvItemCertification, tvItemElectronics, tvItemMyHouse, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
