/*
 * Gives typed access to the views of the topic layout: a FrameLayout root holding two images and
 * five text views. inflate builds R.layout.module_home_layout_topic and hands its root to bind.
 * bind checks seven child ids in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The binding caches these references so callers can set the content
 * text, the counts and times, and the images directly. getRoot returns the FrameLayout to add to a
 * container.
 */
package com.qualelin.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.home.R;

/**
 * Created only by bind, either directly or through inflate, because the constructor is private.
 */
public final class ModuleHomeLayoutTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTopicTalkGif;

  /**
   * Field names follow the ids exactly, so the module_home_ prefix on some ids shows up here as
   * moduleHome.
   */
  @NonNull
  public final ImageView moduleHomeIvFire;

  @NonNull
  public final TextView moduleHomeTopicContent;

  @NonNull
  public final TextView moduleHomeTvTopicFireNum;

  @NonNull
  public final TextView moduleHomeTvTopicFireTime;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final TextView tvTopicTalk;

  private ModuleHomeLayoutTopicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivTopicTalkGif, @NonNull ImageView moduleHomeIvFire,
      @NonNull TextView moduleHomeTopicContent, @NonNull TextView moduleHomeTvTopicFireNum,
      @NonNull TextView moduleHomeTvTopicFireTime, @NonNull TextView tvParentTitle,
      @NonNull TextView tvTopicTalk) {
    this.rootView = rootView;
    this.ivTopicTalkGif = ivTopicTalkGif;
    this.moduleHomeIvFire = moduleHomeIvFire;
    this.moduleHomeTopicContent = moduleHomeTopicContent;
    this.moduleHomeTvTopicFireNum = moduleHomeTvTopicFireNum;
    this.moduleHomeTvTopicFireTime = moduleHomeTvTopicFireTime;
    this.tvParentTitle = tvParentTitle;
    this.tvTopicTalk = tvTopicTalk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLayoutTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: without a parent, the caller decides where the returned root goes and
    // with which layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLayoutTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when the caller wants attachment, means the inflater returns the
    // layout root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.module_home_layout_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLayoutTopicBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The order of checks decides which id is reported when several are absent: iv_topic_talk_gif
    // first, tv_topic_talk last.
    missingId: {
      id = R.id.iv_topic_talk_gif;
      ImageView ivTopicTalkGif = rootView.findViewById(id);
      if (ivTopicTalkGif == null) {
        break missingId;
      }

      id = R.id.module_home_iv_fire;
      ImageView moduleHomeIvFire = rootView.findViewById(id);
      if (moduleHomeIvFire == null) {
        break missingId;
      }

      id = R.id.module_home_topic_content;
      TextView moduleHomeTopicContent = rootView.findViewById(id);
      if (moduleHomeTopicContent == null) {
        break missingId;
      }

      id = R.id.module_home_tv_topic_fire_num;
      TextView moduleHomeTvTopicFireNum = rootView.findViewById(id);
      if (moduleHomeTvTopicFireNum == null) {
        break missingId;
      }

      id = R.id.module_home_tv_topic_fire_time;
      TextView moduleHomeTvTopicFireTime = rootView.findViewById(id);
      if (moduleHomeTvTopicFireTime == null) {
        break missingId;
      }

      id = R.id.tvParentTitle;
      TextView tvParentTitle = rootView.findViewById(id);
      if (tvParentTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_talk;
      TextView tvTopicTalk = rootView.findViewById(id);
      if (tvTopicTalk == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new ModuleHomeLayoutTopicBinding((FrameLayout) rootView, ivTopicTalkGif,
          moduleHomeIvFire, moduleHomeTopicContent, moduleHomeTvTopicFireNum,
          moduleHomeTvTopicFireTime, tvParentTitle, tvTopicTalk);
    }
    // For example, if module_home_tv_topic_fire_num is absent, the first three lookups pass, id
    // equals R.id.module_home_tv_topic_fire_num, and getResourceName gives a name of the form
    // package:id/module_home_tv_topic_fire_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
