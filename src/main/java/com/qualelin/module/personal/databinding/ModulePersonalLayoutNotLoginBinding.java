/*
 * Binds the logged-out section of the personal center, which needs only the login text view under
 * a LinearLayout root. It follows the same path as the other bindings: inflate, optionally attach,
 * then look up by id and throw with the resource name if the view is missing.
 */
package com.qualelin.module.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.personal.R;

public final class ModulePersonalLayoutNotLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogin;

  private ModulePersonalLayoutNotLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePersonalLayoutNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePersonalLayoutNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_personal_layout_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePersonalLayoutNotLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLogin;
      // With a single lookup, a failure here always reports the tvLogin id.
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when tvLogin was found; the cast requires a LinearLayout root.
      return new ModulePersonalLayoutNotLoginBinding((LinearLayout) rootView, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
