/*
 * Maps the all-functions screen layout to typed fields. inflate builds the view tree, bind finds
 * each required child by id, and the private constructor stores what bind found. The title area is
 * wrapped in its own LayoutTitleBinding, and lvFunctions holds the RecyclerView. If a child is
 * missing, bind throws instead of returning a partial binding.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.home.R;

public final class ModuleHomeActivityAllFunctionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView lvFunctions;

  private ModuleHomeActivityAllFunctionsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView lvFunctions) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.lvFunctions = lvFunctions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeActivityAllFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeActivityAllFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Passing false keeps the inflater from attaching
    // the view, so the addView below does it, and root stays the layout's own top view.
    View root = inflater.inflate(R.layout.module_home_activity_all_functions, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeActivityAllFunctionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The found view is bound again as a nested binding, so its own children are checked the
      // same way before this binding exists.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.lvFunctions;
      RecyclerView lvFunctions = rootView.findViewById(id);
      if (lvFunctions == null) {
        break missingId;
      }

      // If the root passed in is not a LinearLayout, the cast throws ClassCastException.
      return new ModuleHomeActivityAllFunctionsBinding((LinearLayout) rootView, binding_layoutTitle,
          lvFunctions);
    }
    // id still holds the lookup that failed, because each step assigns id before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
