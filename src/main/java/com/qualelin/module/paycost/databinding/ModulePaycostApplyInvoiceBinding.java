/*
 * Binds the apply-invoice screen layout, a LinearLayout root, to typed fields for its inputs,
 * labels, toggle image, rows and an embedded title bar. inflate creates the view tree and hands
 * the root to bind. bind looks up thirteen views by id in declaration order and wraps the title
 * bar view in its own LayoutTitleBinding. If any lookup returns null, the first missing id is
 * reported by a NullPointerException and no binding is constructed.
 */
package com.qualelin.module.paycost.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.paycost.R;

public final class ModulePaycostApplyInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivSwitch;

  /**
   * Holds a nested binding rather than a view, so callers reach the title bar's children through
   * it. It is built from the view found under the layoutTitle id.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlAddTitle;

  @NonNull
  public final RelativeLayout rlvSettingInvoice;

  /**
   * Typed as EditText despite its tv prefix, so it exposes editable text to callers.
   */
  @NonNull
  public final EditText tvAddTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitleType0;

  @NonNull
  public final TextView tvTitleType1;

  @NonNull
  public final TextView tvType;

  private ModulePaycostApplyInvoiceBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageView ivSwitch, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull RelativeLayout rlAddTitle, @NonNull RelativeLayout rlvSettingInvoice,
      @NonNull EditText tvAddTitle, @NonNull TextView tvContent, @NonNull TextView tvCost,
      @NonNull TextView tvSize, @NonNull TextView tvSubmit, @NonNull TextView tvTitleType0,
      @NonNull TextView tvTitleType1, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivSwitch = ivSwitch;
    this.layoutTitle = layoutTitle;
    this.rlAddTitle = rlAddTitle;
    this.rlvSettingInvoice = rlvSettingInvoice;
    this.tvAddTitle = tvAddTitle;
    this.tvContent = tvContent;
    this.tvCost = tvCost;
    this.tvSize = tvSize;
    this.tvSubmit = tvSubmit;
    this.tvTitleType0 = tvTitleType0;
    this.tvTitleType1 = tvTitleType1;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePaycostApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostApplyInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the screen's own LinearLayout root. Attaching, when
    // asked for, is done separately, so bind never searches from the parent.
    View root = inflater.inflate(R.layout.module_paycost_apply_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostApplyInvoiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // The order of the checks decides which id is reported when several are missing. For example,
    // if both etEmail and tvType are absent, only etEmail's id appears in the exception.
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Fetched as a plain View and handed to LayoutTitleBinding.bind before the remaining lookups
      // run. Any exception thrown inside that call propagates from there instead of through the
      // missing-id message below.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.rlAddTitle;
      RelativeLayout rlAddTitle = rootView.findViewById(id);
      if (rlAddTitle == null) {
        break missingId;
      }

      id = R.id.rlvSettingInvoice;
      RelativeLayout rlvSettingInvoice = rootView.findViewById(id);
      if (rlvSettingInvoice == null) {
        break missingId;
      }

      id = R.id.tvAddTitle;
      EditText tvAddTitle = rootView.findViewById(id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitleType0;
      TextView tvTitleType0 = rootView.findViewById(id);
      if (tvTitleType0 == null) {
        break missingId;
      }

      id = R.id.tvTitleType1;
      TextView tvTitleType1 = rootView.findViewById(id);
      if (tvTitleType1 == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The LinearLayout cast throws
      // ClassCastException if the layout root is a different class.
      return new ModulePaycostApplyInvoiceBinding((LinearLayout) rootView, etEmail, ivSwitch,
          binding_layoutTitle, rlAddTitle, rlvSettingInvoice, tvAddTitle, tvContent, tvCost, tvSize,
          tvSubmit, tvTitleType0, tvTitleType1, tvType);
    }
    // The id left over from the failed lookup is resolved to its resource name so the exception
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
