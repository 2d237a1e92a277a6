/*
 * Binds the personal-center fragment layout, whose root is a NestedScrollView. bind resolves a
 * card image, a greeting text, a tools RecyclerView and two nested sections for the logged-in and
 * logged-out states. It wraps both sections in their own bindings, so their inner views are
 * checked in the same pass. A view missing inside either section throws from that section's bind,
 * not from here.
 */
package com.qualelin.module.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.personal.R;

public final class ModulePersonalFragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ModulePersonalLayoutHaveLoginBinding layoutHaveLogin;

  @NonNull
  public final ModulePersonalLayoutNotLoginBinding layoutNotLogin;

  @NonNull
  public final RecyclerView lvTools;

  @NonNull
  public final TextView tvHello;

  private ModulePersonalFragmentPersonalBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivCard, @NonNull ModulePersonalLayoutHaveLoginBinding layoutHaveLogin,
      @NonNull ModulePersonalLayoutNotLoginBinding layoutNotLogin, @NonNull RecyclerView lvTools,
      @NonNull TextView tvHello) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.layoutHaveLogin = layoutHaveLogin;
    this.layoutNotLogin = layoutNotLogin;
    this.lvTools = lvTools;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalFragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must match the NestedScrollView cast in bind, or binding fails with
    // ClassCastException.
    View root = inflater.inflate(R.layout.module_personal_fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalFragmentPersonalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so the exception names only that one even if several
    // are absent.
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.layoutHaveLogin;
      View layoutHaveLogin = rootView.findViewById(id);
      if (layoutHaveLogin == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind, which throws its own NullPointerException if the
      // logged-in section lacks any of its views.
      ModulePersonalLayoutHaveLoginBinding binding_layoutHaveLogin = ModulePersonalLayoutHaveLoginBinding.bind(layoutHaveLogin);

      id = R.id.layoutNotLogin;
      View layoutNotLogin = rootView.findViewById(id);
      if (layoutNotLogin == null) {
        break missingId;
      }
      // Same for the logged-out section, whose bind requires only the login text view.
      ModulePersonalLayoutNotLoginBinding binding_layoutNotLogin = ModulePersonalLayoutNotLoginBinding.bind(layoutNotLogin);

      id = R.id.lvTools;
      RecyclerView lvTools = rootView.findViewById(id);
      if (lvTools == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = rootView.findViewById(id);
      if (tvHello == null) {
        break missingId;
      }

      return new ModulePersonalFragmentPersonalBinding((NestedScrollView) rootView, ivCard,
          binding_layoutHaveLogin, binding_layoutNotLogin, lvTools, tvHello);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
