/*
 * Wraps the topic list item layout in typed view references. The inflate overloads build the view
 * tree from R.layout.module_home_layout_topic_list_item and pass its root to bind. bind finds the
 * image view and the two text views by ID and hands them to the private constructor, which stores
 * them in final fields. If any of the three views is absent, binding throws instead of returning a
 * partial object.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

public final class ModuleHomeLayoutTopicListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moduleHomeIvTopicItem;

  @NonNull
  public final TextView moduleHomeTopicItemContent;

  @NonNull
  public final TextView moduleHomeTvTopicItemTitle;

  private ModuleHomeLayoutTopicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moduleHomeIvTopicItem, @NonNull TextView moduleHomeTopicItemContent,
      @NonNull TextView moduleHomeTvTopicItemTitle) {
    this.rootView = rootView;
    this.moduleHomeIvTopicItem = moduleHomeIvTopicItem;
    this.moduleHomeTopicItemContent = moduleHomeTopicItemContent;
    this.moduleHomeTvTopicItemTitle = moduleHomeTvTopicItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayoutTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so when attaching is wanted the explicit addView below does
    // it, and bind gets the layout root in both cases.
    View root = inflater.inflate(R.layout.module_home_layout_topic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutTopicListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.module_home_iv_topic_item;
      ImageView moduleHomeIvTopicItem = rootView.findViewById(id);
      if (moduleHomeIvTopicItem == null) {
        break missingId;
      }

      id = R.id.module_home_topic_item_content;
      TextView moduleHomeTopicItemContent = rootView.findViewById(id);
      if (moduleHomeTopicItemContent == null) {
        break missingId;
      }

      id = R.id.module_home_tv_topic_item_title;
      TextView moduleHomeTvTopicItemTitle = rootView.findViewById(id);
      if (moduleHomeTvTopicItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ModuleHomeLayoutTopicListItemBinding((ConstraintLayout) rootView,
          moduleHomeIvTopicItem, moduleHomeTopicItemContent, moduleHomeTvTopicItemTitle);
    }
    // id still holds the last ID tried, so if only the content text view is missing, the message
    // names module_home_topic_item_content and the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
