/*
 * Wraps the prompt footer layout, a RelativeLayout holding one TextView for the prompt text.
 * inflate turns the layout resource into views, and bind checks for the text view before creating
 * the binding, throwing with the view's resource name if it is missing.
 */
package com.qualelin.module.nosense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.nosense.R;

public final class ModuleItemNosensePromptFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The text view that callers fill with prompt content; it is never null on a built binding.
   */
  @NonNull
  public final TextView tvPromptContent;

  private ModuleItemNosensePromptFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPromptContent) {
    this.rootView = rootView;
    this.tvPromptContent = tvPromptContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemNosensePromptFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemNosensePromptFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching, if asked for, happens on the next line
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_item_nosense_prompt_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemNosensePromptFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPromptContent;
      TextView tvPromptContent = (TextView) rootView.findViewById(id);
      if (tvPromptContent == null) {
        break missingId;
      }

      return new ModuleItemNosensePromptFooterBinding((RelativeLayout) rootView, tvPromptContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
