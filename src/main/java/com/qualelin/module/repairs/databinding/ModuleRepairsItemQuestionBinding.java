/*
 * Wraps one question item with a RelativeLayout root and a single text field. bind looks up that
 * text by id and throws a NullPointerException naming it if absent.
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

public final class ModuleRepairsItemQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTops;

  private ModuleRepairsItemQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTops) {
    this.rootView = rootView;
    this.tvTops = tvTops;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleRepairsItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied; the three-argument form
    // takes a container for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleRepairsItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind receives; when attachToParent is true it is added to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.module_repairs_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleRepairsItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any missing-view message names tvTops.
      id = R.id.tvTops;
      TextView tvTops = (TextView) rootView.findViewById(id);
      if (tvTops == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ModuleRepairsItemQuestionBinding((RelativeLayout) rootView, tvTops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
