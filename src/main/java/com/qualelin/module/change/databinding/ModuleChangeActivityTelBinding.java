/*
 * Holds typed references to every view of the module_change_activity_tel layout: a LinearLayout
 * root with three text inputs, their labels, an image, two text actions and an included title bar
 * with its own binding. An instance comes from inflate, which inflates the layout and passes the
 * root to bind, or straight from bind on a view inflated elsewhere. bind finds each view once by
 * id and throws if any is absent, so a returned binding never holds a null field.
 */
package com.qualelin.module.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.change.R;

public final class ModuleChangeActivityTelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewTel;

  @NonNull
  public final EditText etOldTel;

  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final TextView tvOldTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all lookups succeeded, so each argument is a live view under
   * rootView.
   */
  private ModuleChangeActivityTelBinding(@NonNull LinearLayout rootView, @NonNull EditText etNewTel,
      @NonNull EditText etOldTel, @NonNull EditText etVerCode, @NonNull ImageView ivLine,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvCodeTitle,
      @NonNull TextView tvGetCode, @NonNull TextView tvNewTitle, @NonNull TextView tvOldTitle,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNewTel = etNewTel;
    this.etOldTel = etOldTel;
    this.etVerCode = etVerCode;
    this.ivLine = ivLine;
    this.layoutTitle = layoutTitle;
    this.tvCodeTitle = tvCodeTitle;
    this.tvGetCode = tvGetCode;
    this.tvNewTitle = tvNewTitle;
    this.tvOldTitle = tvOldTitle;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleChangeActivityTelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleChangeActivityTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params. Attaching is done below,
    // so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.module_change_activity_tel, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleChangeActivityTelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.etNewTel;
      EditText etNewTel = rootView.findViewById(id);
      if (etNewTel == null) {
        break missingId;
      }

      id = R.id.etOldTel;
      EditText etOldTel = rootView.findViewById(id);
      if (etOldTel == null) {
        break missingId;
      }

      id = R.id.etVerCode;
      EditText etVerCode = rootView.findViewById(id);
      if (etVerCode == null) {
        break missingId;
      }

      id = R.id.ivLine;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // The title bar is an included layout, so its root is found as a plain View and then wrapped
      // by LayoutTitleBinding.bind.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvCodeTitle;
      TextView tvCodeTitle = rootView.findViewById(id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvNewTitle;
      TextView tvNewTitle = rootView.findViewById(id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tvOldTitle;
      TextView tvOldTitle = rootView.findViewById(id);
      if (tvOldTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ModuleChangeActivityTelBinding((LinearLayout) rootView, etNewTel, etOldTel,
          etVerCode, ivLine, binding_layoutTitle, tvCodeTitle, tvGetCode, tvNewTitle, tvOldTitle,
          tvSave, tvTitle);
    }
    // Turns the numeric id into its resource name for the message; a missing tvSave, for example,
    // gives a name ending in :id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
