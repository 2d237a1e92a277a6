/*
 * Gives typed access to the topic list layout: a CardView root holding a more image, a
 * RecyclerView, and a type title. inflate builds R.layout.module_home_layout_topic_list and passes
 * its root to bind. bind looks up the three children and either builds the binding or throws,
 * naming the first missing id.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

/**
 * This is the smallest binding in the module, with three child references and a CardView root.
 */
public final class ModuleHomeLayoutTopicListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTopicMore;

  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final TextView tvTopicTypeTitle;

  private ModuleHomeLayoutTopicListBinding(@NonNull CardView rootView,
      @NonNull ImageView ivTopicMore, @NonNull RecyclerView rvTopicList,
      @NonNull TextView tvTopicTypeTitle) {
    this.rootView = rootView;
    this.ivTopicMore = ivTopicMore;
    this.rvTopicList = rvTopicList;
    this.tvTopicTypeTitle = tvTopicTypeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayoutTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment is handled by the separate addView call.
    View root = inflater.inflate(R.layout.module_home_layout_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutTopicListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups go iv_topic_more, rv_topic_list, tv_topic_type_title; the first one that finds
    // nothing ends the block with id set to it.
    missingId: {
      id = R.id.iv_topic_more;
      ImageView ivTopicMore = rootView.findViewById(id);
      if (ivTopicMore == null) {
        break missingId;
      }

      id = R.id.rv_topic_list;
      RecyclerView rvTopicList = rootView.findViewById(id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.tv_topic_type_title;
      TextView tvTopicTypeTitle = rootView.findViewById(id);
      if (tvTopicTypeTitle == null) {
        break missingId;
      }

      // The root view passed in must itself be a CardView.
      return new ModuleHomeLayoutTopicListBinding((CardView) rootView, ivTopicMore, rvTopicList,
          tvTopicTypeTitle);
    }
    // For example, if rv_topic_list is missing, the message names R.id.rv_topic_list by its
    // resource name, in the form package:id/rv_topic_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
