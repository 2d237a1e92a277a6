/*
 * Binds the SMS login layout, module_login_activity_login_sms, to typed view fields. inflate
 * builds the view tree and passes its root to bind. bind looks up every required child by id and
 * hands them to the private constructor. The title bar is held as its own LayoutTitleBinding, so
 * its views are reached through layoutTitle rather than directly here. Lookups stop at the first
 * missing id and throw, so any binding that is returned has every field non-null. getRoot gives
 * back the ConstraintLayout that bind received.
 */
package com.qualelin.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.login.R;

public final class ModuleLoginActivityLoginSmsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final ImageView ivAgreementCheck;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCodeLine;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutCode;

  @NonNull
  public final LinearLayout layoutTel;

  /**
   * Nested binding for the included title bar, built by LayoutTitleBinding.bind from the view
   * found under R.id.layoutTitle.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToOauth;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ModuleLoginActivityLoginSmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etTel, @NonNull ImageView ivAgreementCheck,
      @NonNull ImageView ivCode, @NonNull ImageView ivCodeLine, @NonNull ImageView ivLogo,
      @NonNull RelativeLayout layoutCode, @NonNull LinearLayout layoutTel,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextView tvAgreement,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvTitle,
      @NonNull TextView tvToOauth) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etTel = etTel;
    this.ivAgreementCheck = ivAgreementCheck;
    this.ivCode = ivCode;
    this.ivCodeLine = ivCodeLine;
    this.ivLogo = ivLogo;
    this.layoutCode = layoutCode;
    this.layoutTel = layoutTel;
    this.layoutTitle = layoutTitle;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
    this.tvToOauth = tvToOauth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true; the view is added by
    // hand below, while parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.module_login_activity_login_sms, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginActivityLoginSmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw after it.
    missingId: {
      // id is set before each lookup so that after a break it holds the id that failed; e.g. if
      // etCode is found but etTel is not, id equals R.id.etTel and the error names etTel.
      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etTel;
      EditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.ivAgreementCheck;
      ImageView ivAgreementCheck = rootView.findViewById(id);
      if (ivAgreementCheck == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ivCodeLine;
      ImageView ivCodeLine = rootView.findViewById(id);
      if (ivCodeLine == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutCode;
      RelativeLayout layoutCode = rootView.findViewById(id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layoutTel;
      LinearLayout layoutTel = rootView.findViewById(id);
      if (layoutTel == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The raw title view is wrapped straight away; only this nested binding, not the plain View,
      // is stored in the result.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToOauth;
      TextView tvToOauth = rootView.findViewById(id);
      if (tvToOauth == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a ConstraintLayout raises ClassCastException
      // here.
      return new ModuleLoginActivityLoginSmsBinding((ConstraintLayout) rootView, etCode, etTel,
          ivAgreementCheck, ivCode, ivCodeLine, ivLogo, layoutCode, layoutTel, binding_layoutTitle,
          tvAgreement, tvGetCode, tvLogin, tvTitle, tvToOauth);
    }
    // Turns the failing numeric id into its resource name, in package:type/entry form, so the
    // error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
