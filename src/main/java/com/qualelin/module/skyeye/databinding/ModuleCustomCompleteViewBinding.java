/*
 * Gives typed access to the views of module_custom_complete_view. inflate creates the tree and
 * hands its root to bind. bind resolves the replay text view and the fullscreen image, and throws
 * with the missing view's resource name if either is absent. The container field is never looked
 * up: it is the root itself, so completeContainer and getRoot() return the same FrameLayout.
 */
package com.qualelin.module.skyeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.skyeye.R;

public final class ModuleCustomCompleteViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout completeContainer;

  @NonNull
  public final TextView ivReplay;

  @NonNull
  public final ImageView stopFullscreen;

  private ModuleCustomCompleteViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout completeContainer, @NonNull TextView ivReplay,
      @NonNull ImageView stopFullscreen) {
    this.rootView = rootView;
    this.completeContainer = completeContainer;
    this.ivReplay = ivReplay;
    this.stopFullscreen = stopFullscreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCustomCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCustomCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the inflater returns the layout's own root, which
    // bind then expects to be a FrameLayout.
    View root = inflater.inflate(R.layout.module_custom_complete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCustomCompleteViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // No lookup is done for the container: the root is cast directly. A root that is not a
      // FrameLayout therefore throws ClassCastException here, before any child is searched.
      FrameLayout completeContainer = (FrameLayout) rootView;

      id = R.id.iv_replay;
      TextView ivReplay = rootView.findViewById(id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.stop_fullscreen;
      ImageView stopFullscreen = rootView.findViewById(id);
      if (stopFullscreen == null) {
        break missingId;
      }

      return new ModuleCustomCompleteViewBinding((FrameLayout) rootView, completeContainer, ivReplay,
          stopFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
