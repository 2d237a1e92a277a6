/*
 * Binds the module_login_activity_oauth layout to typed fields for its logo, agreement checkbox
 * and text, title bar and phone, provider and verify-code labels. inflate creates the view tree
 * and passes its root to bind. bind checks each required id in a fixed order and fills the private
 * constructor. The first id not found ends the checks with a NullPointerException naming that id,
 * so a returned binding never holds a null view.
 */
package com.qualelin.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.login.R;

public final class ModuleLoginActivityOauthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgreementCheck;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Title bar kept as its own LayoutTitleBinding, so its child views are reached through this
   * field.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvOauth;

  @NonNull
  public final TextView tvServiceProvider;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerCode;

  /**
   * Only bind calls this, once every view has been found.
   */
  private ModuleLoginActivityOauthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAgreementCheck, @NonNull ImageView ivLogo,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvAgreement,
      @NonNull TextView tvOauth, @NonNull TextView tvServiceProvider, @NonNull TextView tvTel,
      @NonNull TextView tvTitle, @NonNull TextView tvVerCode) {
    this.rootView = rootView;
    this.ivAgreementCheck = ivAgreementCheck;
    this.ivLogo = ivLogo;
    this.layoutTitle = layoutTitle;
    this.tvAgreement = tvAgreement;
    this.tvOauth = tvOauth;
    this.tvServiceProvider = tvServiceProvider;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
    this.tvVerCode = tvVerCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginActivityOauthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, so the root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginActivityOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only shapes layout params here, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.module_login_activity_oauth, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginActivityOauthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break from this block lands on the throw below; only a full run of successful lookups
    // reaches the return.
    missingId: {
      // id always holds the id being looked up, so after a break it names the missing view; e.g. a
      // layout without tvOauth leaves id equal to R.id.tvOauth.
      id = R.id.ivAgreementCheck;
      ImageView ivAgreementCheck = rootView.findViewById(id);
      if (ivAgreementCheck == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is wrapped right after it is found, and only the wrapping binding goes to
      // the constructor.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvOauth;
      TextView tvOauth = rootView.findViewById(id);
      if (tvOauth == null) {
        break missingId;
      }

      id = R.id.tvServiceProvider;
      TextView tvServiceProvider = rootView.findViewById(id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerCode;
      TextView tvVerCode = rootView.findViewById(id);
      if (tvVerCode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check; any other root type fails here with
      // ClassCastException.
      return new ModuleLoginActivityOauthBinding((ConstraintLayout) rootView, ivAgreementCheck,
          ivLogo, binding_layoutTitle, tvAgreement, tvOauth, tvServiceProvider, tvTel, tvTitle,
          tvVerCode);
    }
    // The numeric id is turned into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
