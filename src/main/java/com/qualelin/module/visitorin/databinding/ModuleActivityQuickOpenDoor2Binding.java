/*
 * Typed view holder for the module_activity_quick_open_door2 layout. inflate builds the view tree
 * and then calls bind. bind looks up the status image, the included title and the door list by id,
 * and fails at the first one it cannot find. The views are exposed as final fields, and getRoot
 * returns the root LinearLayout.
 */
package com.qualelin.module.visitorin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.visitorin.R;

public final class ModuleActivityQuickOpenDoor2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerDoor;

  /**
   * Private, so only bind creates instances, and every field is therefore a view that was found.
   */
  private ModuleActivityQuickOpenDoor2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgState,
      @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RecyclerView recyclerDoor) {
    this.rootView = rootView;
    this.imgState = imgState;
    this.layoutTitle = layoutTitle;
    this.recyclerDoor = recyclerDoor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityQuickOpenDoor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityQuickOpenDoor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. The root is
    // added afterwards only when attachToParent is true; passing true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.module_activity_quick_open_door2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityQuickOpenDoor2Binding bind(@NonNull View rootView) {
    // The last id looked up is reported if its view is missing.
    int id;
    // Each lookup sets id before searching, and break leaves the labeled block for the throw
    // below. So the exception names exactly the view that was missing, and reaching the return
    // means all three views exist.
    missingId: {
      id = R.id.imgState;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title gets its own binding, which checks that include's children.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.recyclerDoor;
      RecyclerView recyclerDoor = rootView.findViewById(id);
      if (recyclerDoor == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ModuleActivityQuickOpenDoor2Binding((LinearLayout) rootView, imgState, binding_layoutTitle, recyclerDoor);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

