/*
 * Binds the module_paycost_activity_create_invoice layout: a LinearLayout root with six edit
 * fields, an image, an included title and one text view. Both inflate methods end in bind, which
 * checks all nine ids in a fixed order. bind builds the object only when every view exists, and
 * otherwise throws NullPointerException naming the first missing id. The six EditText fields are
 * exposed directly, so callers read and write their text through these references.
 */
package com.qualelin.module.paycost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.paycost.R;

public final class ModulePaycostActivityCreateInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBank;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCompanyTaxNum;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ModulePaycostActivityCreateInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etBank, @NonNull EditText etBankAccount,
      @NonNull EditText etCompanyName, @NonNull EditText etCompanyTaxNum, @NonNull EditText etTel,
      @NonNull ImageView ivSwitch, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etBank = etBank;
    this.etBankAccount = etBankAccount;
    this.etCompanyName = etCompanyName;
    this.etCompanyTaxNum = etCompanyTaxNum;
    this.etTel = etTel;
    this.ivSwitch = ivSwitch;
    this.layoutTitle = layoutTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same LinearLayout that bind cast the root to.
    return rootView;
  }

  @NonNull
  public static ModulePaycostActivityCreateInvoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePaycostActivityCreateInvoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, which is what bind needs. Passing
    // true would return the parent instead. The parent, when present, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.module_paycost_activity_create_invoice, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePaycostActivityCreateInvoiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id outlives the labelled block so that, after a break, it names the first view in this order
    // that was not found.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBank;
      EditText etBank = rootView.findViewById(id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etBankAccount;
      EditText etBankAccount = rootView.findViewById(id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etCompanyTaxNum;
      EditText etCompanyTaxNum = rootView.findViewById(id);
      if (etCompanyTaxNum == null) {
        break missingId;
      }

      id = R.id.etTel;
      EditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapped only after its null check, so LayoutTitleBinding.bind never receives null.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // All nine lookups succeeded. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ModulePaycostActivityCreateInvoiceBinding((LinearLayout) rootView, etAddress,
          etBank, etBankAccount, etCompanyName, etCompanyTaxNum, etTel, ivSwitch, binding_layoutTitle,
          tvSave);
    }
    // If etBank were the first missing view, id would be R.id.etBank and the message would end in
    // its name of the form package:id/etBank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
