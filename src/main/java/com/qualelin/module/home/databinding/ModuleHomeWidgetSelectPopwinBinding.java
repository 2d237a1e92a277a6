/*
 * Binds the select pop-up layout: a title, a RecyclerView of items and a "more" area with its
 * text. inflate builds the view tree and passes the root to bind. bind resolves four views in a
 * fixed order and passes them to the private constructor, which stores them in final fields. The
 * first missing view stops binding and is named in the thrown exception.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeWidgetSelectPopwinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoreHouse;

  @NonNull
  public final RecyclerView lvItems;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ModuleHomeWidgetSelectPopwinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMoreHouse, @NonNull RecyclerView lvItems, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMoreHouse = llMoreHouse;
    this.lvItems = lvItems;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeWidgetSelectPopwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeWidgetSelectPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root. Because attachToRoot is
    // false, the root is only attached by the addView below.
    View root = inflater.inflate(R.layout.module_home_widget_select_popwin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeWidgetSelectPopwinBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ll_more_house;
      LinearLayout llMoreHouse = rootView.findViewById(id);
      if (llMoreHouse == null) {
        break missingId;
      }

      // The remaining IDs use camelCase names, unlike ll_more_house, so each must match the
      // layout's android:id exactly.
      id = R.id.lvItems;
      RecyclerView lvItems = rootView.findViewById(id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails the cast with
      // ClassCastException.
      return new ModuleHomeWidgetSelectPopwinBinding((LinearLayout) rootView, llMoreHouse, lvItems,
          tvMore, tvTitle);
    }
    // If ll_more_house is present but lvItems is not, id is R.id.lvItems here, and the message
    // names it; tvMore and tvTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
