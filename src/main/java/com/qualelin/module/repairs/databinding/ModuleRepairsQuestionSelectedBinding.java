/*
 * Wraps the selected question layout with a RelativeLayout root and one text field. bind uses the
 * root itself as the layout reference, looks up the text by id, and throws a NullPointerException
 * naming it if absent.
 */
package com.qualelin.module.repairs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.repairs.R;

public final class ModuleRepairsQuestionSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view; both come from one cast of rootView in bind.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvSelected;

  private ModuleRepairsQuestionSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsQuestionSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsQuestionSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off so bind receives the root; when attachToParent is true the root is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.module_repairs_question_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsQuestionSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup, so this step never breaks out; a root of another type fails with
      // ClassCastException.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tvSelected;
      TextView tvSelected = (TextView) rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      return new ModuleRepairsQuestionSelectedBinding((RelativeLayout) rootView, layoutRoot,
          tvSelected);
    }
    // tvSelected is the only lookup that can fail, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
