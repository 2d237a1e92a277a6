/*
 * Gives typed access to the views of the module_deliver_payment_main_activity layout, so callers
 * can use them without repeated lookups. inflate builds the layout and may attach it to a parent,
 * then passes the root to bind; bind can also be called directly on a root that is already
 * inflated. bind finds each child by ID, wraps the three included sub-layouts in their own binding
 * objects, and passes everything to the private constructor. Any absent ID makes bind throw rather
 * than return a partly filled object. The instance keeps no state beyond the final view references
 * it was built with.
 */
package com.qualelin.module.deliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualelin.module.base.databinding.LayoutDividerBinding;
import com.qualelin.module.base.databinding.LayoutTitleBinding;
import com.qualelin.module.deliver.R;

/**
 * Holds one final reference per bound view. All of them are set once in the constructor and never
 * reassigned, so they stay valid for as long as the caller keeps the inflated hierarchy.
 */
public final class ModuleDeliverPaymentMainActivityBinding implements ViewBinding {
    /**
     * The layout's top-level view, which getRoot returns. bind casts whatever root it is given to
     * ConstraintLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAmount;

    @NonNull
    public final TextView btnLookInvoice;

    @NonNull
    public final TextView btnToPay;

    /**
     * Declared as ImageView, not CheckBox, so it has no checked state of its own; the code using
     * it has to track the checked state itself.
     */
    @NonNull
    public final ImageView checkboxPrepayment;

    @NonNull
    public final LinearLayout layoutArea;

    @NonNull
    public final LinearLayout layoutAreaNoData;

    /**
     * A nested binding rather than a plain View, because this ID names an included divider layout.
     * Its children are reached through this object.
     */
    @NonNull
    public final LayoutDividerBinding layoutDiv;

    @NonNull
    public final RelativeLayout layoutEnergyFee;

    @NonNull
    public final RelativeLayout layoutPayable;

    @NonNull
    public final LinearLayout layoutPaymentNoData;

    @NonNull
    public final LinearLayout layoutRefundTip;

    /**
     * Also a nested binding, for the included title layout. Its children, not its root View, are
     * what callers reach through this field.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout layoutWeChatParent;

    @NonNull
    public final LinearLayout layoutZhangDan;

    @NonNull
    public final LinearLayout llEmptyBill;

    @NonNull
    public final NestedScrollView nestSv;

    /**
     * The second divider include. It is bound the same way as layoutDiv but from a separate ID, so
     * the two fields wrap different view instances.
     */
    @NonNull
    public final LayoutDividerBinding pageLine;

    /**
     * Only the view reference is held here. The caller must give this and recyclerPrepayment an
     * adapter and a layout manager before any rows appear.
     */
    @NonNull
    public final RecyclerView recyclerPayable;

    @NonNull
    public final RecyclerView recyclerPrepayment;

    @NonNull
    public final TextView tvActualBuildingArea;

    @NonNull
    public final TextView tvActualCarpetArea;

    @NonNull
    public final TextView tvAdvanceBuildingArea;

    @NonNull
    public final TextView tvAdvanceCarpetArea;

    @NonNull
    public final TextView tvEmptyBillTip;

    @NonNull
    public final TextView tvEnergyFeeAmount;

    @NonNull
    public final TextView tvEnergyFeePeriod;

    @NonNull
    public final TextView tvItemTitle0;

    @NonNull
    public final TextView tvPayableAmount;

    @NonNull
    public final TextView tvPayablePeriod;

    @NonNull
    public final TextView tvPrepaymentAmount;

    @NonNull
    public final TextView tvPrepaymentPeriod;

    @NonNull
    public final TextView tvRmbye;

    @NonNull
    public final TextView tvRoom;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalAmount1;

    @NonNull
    public final TextView tvTotalAmount2;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. The argument order must match the call in bind exactly: many parameters share the
     * TextView type, so a swap would still compile and would silently bind the wrong view.
     */
    private ModuleDeliverPaymentMainActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnAmount, @NonNull TextView btnLookInvoice,
            @NonNull TextView btnToPay, @NonNull ImageView checkboxPrepayment,
            @NonNull LinearLayout layoutArea, @NonNull LinearLayout layoutAreaNoData,
            @NonNull LayoutDividerBinding layoutDiv, @NonNull RelativeLayout layoutEnergyFee,
            @NonNull RelativeLayout layoutPayable, @NonNull LinearLayout layoutPaymentNoData,
            @NonNull LinearLayout layoutRefundTip, @NonNull LayoutTitleBinding layoutTitle,
            @NonNull LinearLayout layoutWeChatParent, @NonNull LinearLayout layoutZhangDan,
            @NonNull LinearLayout llEmptyBill, @NonNull NestedScrollView nestSv,
            @NonNull LayoutDividerBinding pageLine, @NonNull RecyclerView recyclerPayable,
            @NonNull RecyclerView recyclerPrepayment, @NonNull TextView tvActualBuildingArea,
            @NonNull TextView tvActualCarpetArea, @NonNull TextView tvAdvanceBuildingArea,
            @NonNull TextView tvAdvanceCarpetArea, @NonNull TextView tvEmptyBillTip,
            @NonNull TextView tvEnergyFeeAmount, @NonNull TextView tvEnergyFeePeriod,
            @NonNull TextView tvItemTitle0, @NonNull TextView tvPayableAmount,
            @NonNull TextView tvPayablePeriod, @NonNull TextView tvPrepaymentAmount,
            @NonNull TextView tvPrepaymentPeriod, @NonNull TextView tvRmbye, @NonNull TextView tvRoom,
            @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount1,
            @NonNull TextView tvTotalAmount2) {
        this.rootView = rootView;
        this.btnAmount = btnAmount;
        this.btnLookInvoice = btnLookInvoice;
        this.btnToPay = btnToPay;
        this.checkboxPrepayment = checkboxPrepayment;
        this.layoutArea = layoutArea;
        this.layoutAreaNoData = layoutAreaNoData;
        this.layoutDiv = layoutDiv;
        this.layoutEnergyFee = layoutEnergyFee;
        this.layoutPayable = layoutPayable;
        this.layoutPaymentNoData = layoutPaymentNoData;
        this.layoutRefundTip = layoutRefundTip;
        this.layoutTitle = layoutTitle;
        this.layoutWeChatParent = layoutWeChatParent;
        this.layoutZhangDan = layoutZhangDan;
        this.llEmptyBill = llEmptyBill;
        this.nestSv = nestSv;
        this.pageLine = pageLine;
        this.recyclerPayable = recyclerPayable;
        this.recyclerPrepayment = recyclerPrepayment;
        this.tvActualBuildingArea = tvActualBuildingArea;
        this.tvActualCarpetArea = tvActualCarpetArea;
        this.tvAdvanceBuildingArea = tvAdvanceBuildingArea;
        this.tvAdvanceCarpetArea = tvAdvanceCarpetArea;
        this.tvEmptyBillTip = tvEmptyBillTip;
        this.tvEnergyFeeAmount = tvEnergyFeeAmount;
        this.tvEnergyFeePeriod = tvEnergyFeePeriod;
        this.tvItemTitle0 = tvItemTitle0;
        this.tvPayableAmount = tvPayableAmount;
        this.tvPayablePeriod = tvPayablePeriod;
        this.tvPrepaymentAmount = tvPrepaymentAmount;
        this.tvPrepaymentPeriod = tvPrepaymentPeriod;
        this.tvRmbye = tvRmbye;
        this.tvRoom = tvRoom;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.tvTotalAmount1 = tvTotalAmount1;
        this.tvTotalAmount2 = tvTotalAmount2;
    }

    /**
     * Returns the same ConstraintLayout that was passed into bind, so a caller can set it as the
     * screen's content view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleDeliverPaymentMainActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment. The XML root's layout parameters are
        // therefore not resolved against any container, and the caller places the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDeliverPaymentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, and the root is attached by
        // hand afterwards. Inflating with attach true would return the parent instead of the
        // layout root, and bind needs the layout root. Passing parent still lets the inflater
        // create layout params of the parent's type.
        View root = inflater.inflate(R.layout.module_deliver_payment_main_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so when attachToParent is true the returned binding refers
        // to views that are already inside the parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds every required ID, whether that view was inflated here
     * or somewhere else. findViewById searches the root and all its descendants, so nesting depth
     * does not matter. Each call builds a new binding object.
     */
    @NonNull
    public static ModuleDeliverPaymentMainActivityBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one aborts binding.
        int id;
        // id is reassigned before each lookup, so when a break leaves this labelled block it still
        // holds the ID that failed. The label gives every failure one shared exit to the error
        // code after the block.
        missingId: {
            id = R.id.btnAmount;
            TextView btnAmount = rootView.findViewById(id);
            if (btnAmount == null) {
                break missingId;
            }

            id = R.id.btnLookInvoice;
            TextView btnLookInvoice = rootView.findViewById(id);
            if (btnLookInvoice == null) {
                break missingId;
            }

            id = R.id.btnToPay;
            TextView btnToPay = rootView.findViewById(id);
            if (btnToPay == null) {
                break missingId;
            }

            id = R.id.checkboxPrepayment;
            ImageView checkboxPrepayment = rootView.findViewById(id);
            if (checkboxPrepayment == null) {
                break missingId;
            }

            id = R.id.layoutArea;
            LinearLayout layoutArea = rootView.findViewById(id);
            if (layoutArea == null) {
                break missingId;
            }

            id = R.id.layoutAreaNoData;
            LinearLayout layoutAreaNoData = rootView.findViewById(id);
            if (layoutAreaNoData == null) {
                break missingId;
            }

            // The include is looked up as a plain View and then passed to
            // LayoutDividerBinding.bind. The constructor stores that binding, not the raw View.
            id = R.id.layoutDiv;
            View layoutDiv = rootView.findViewById(id);
            if (layoutDiv == null) {
                break missingId;
            }
            LayoutDividerBinding binding_layoutDiv = LayoutDividerBinding.bind(layoutDiv);

            id = R.id.layoutEnergyFee;
            RelativeLayout layoutEnergyFee = rootView.findViewById(id);
            if (layoutEnergyFee == null) {
                break missingId;
            }

            id = R.id.layoutPayable;
            RelativeLayout layoutPayable = rootView.findViewById(id);
            if (layoutPayable == null) {
                break missingId;
            }

            id = R.id.layoutPaymentNoData;
            LinearLayout layoutPaymentNoData = rootView.findViewById(id);
            if (layoutPaymentNoData == null) {
                break missingId;
            }

            id = R.id.layoutRefundTip;
            LinearLayout layoutRefundTip = rootView.findViewById(id);
            if (layoutRefundTip == null) {
                break missingId;
            }

            // Same pattern as the divider: the title include is found as a View and passed to
            // LayoutTitleBinding.bind. Only the resulting binding is kept.
            id = R.id.layoutTitle;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.layoutWeChatParent;
            LinearLayout layoutWeChatParent = rootView.findViewById(id);
            if (layoutWeChatParent == null) {
                break missingId;
            }

            id = R.id.layoutZhangDan;
            LinearLayout layoutZhangDan = rootView.findViewById(id);
            if (layoutZhangDan == null) {
                break missingId;
            }

            // The resource ID is ll_empty_bill while the field is llEmptyBill. Renaming the ID in
            // the XML means changing this lookup; the field name can stay.
            id = R.id.ll_empty_bill;
            LinearLayout llEmptyBill = rootView.findViewById(id);
            if (llEmptyBill == null) {
                break missingId;
            }

            id = R.id.nestSv;
            NestedScrollView nestSv = rootView.findViewById(id);
            if (nestSv == null) {
                break missingId;
            }

            // The underscored resource ID page_line maps to the field pageLine. Like layoutDiv, it
            // is wrapped with LayoutDividerBinding.bind straight after the null check.
            id = R.id.page_line;
            View pageLine = rootView.findViewById(id);
            if (pageLine == null) {
                break missingId;
            }
            LayoutDividerBinding binding_pageLine = LayoutDividerBinding.bind(pageLine);

            id = R.id.recyclerPayable;
            RecyclerView recyclerPayable = rootView.findViewById(id);
            if (recyclerPayable == null) {
                break missingId;
            }

            id = R.id.recyclerPrepayment;
            RecyclerView recyclerPrepayment = rootView.findViewById(id);
            if (recyclerPrepayment == null) {
                break missingId;
            }

            id = R.id.tvActualBuildingArea;
            TextView tvActualBuildingArea = rootView.findViewById(id);
            if (tvActualBuildingArea == null) {
                break missingId;
            }

            id = R.id.tvActualCarpetArea;
            TextView tvActualCarpetArea = rootView.findViewById(id);
            if (tvActualCarpetArea == null) {
                break missingId;
            }

            id = R.id.tvAdvanceBuildingArea;
            TextView tvAdvanceBuildingArea = rootView.findViewById(id);
            if (tvAdvanceBuildingArea == null) {
                break missingId;
            }

            id = R.id.tvAdvanceCarpetArea;
            TextView tvAdvanceCarpetArea = rootView.findViewById(id);
            if (tvAdvanceCarpetArea == null) {
                break missingId;
            }

            // The resource ID tv_empty_bill_tip maps to the field tvEmptyBillTip, following the
            // same underscore-to-camel-case rule as ll_empty_bill.
            id = R.id.tv_empty_bill_tip;
            TextView tvEmptyBillTip = rootView.findViewById(id);
            if (tvEmptyBillTip == null) {
                break missingId;
            }

            id = R.id.tvEnergyFeeAmount;
            TextView tvEnergyFeeAmount = rootView.findViewById(id);
            if (tvEnergyFeeAmount == null) {
                break missingId;
            }

            id = R.id.tvEnergyFeePeriod;
            TextView tvEnergyFeePeriod = rootView.findViewById(id);
            if (tvEnergyFeePeriod == null) {
                break missingId;
            }

            id = R.id.tvItemTitle0;
            TextView tvItemTitle0 = rootView.findViewById(id);
            if (tvItemTitle0 == null) {
                break missingId;
            }

            id = R.id.tvPayableAmount;
            TextView tvPayableAmount = rootView.findViewById(id);
            if (tvPayableAmount == null) {
                break missingId;
            }

            id = R.id.tvPayablePeriod;
            TextView tvPayablePeriod = rootView.findViewById(id);
            if (tvPayablePeriod == null) {
                break missingId;
            }

            id = R.id.tvPrepaymentAmount;
            TextView tvPrepaymentAmount = rootView.findViewById(id);
            if (tvPrepaymentAmount == null) {
                break missingId;
            }

            id = R.id.tvPrepaymentPeriod;
            TextView tvPrepaymentPeriod = rootView.findViewById(id);
            if (tvPrepaymentPeriod == null) {
                break missingId;
            }

            id = R.id.tvRmbye;
            TextView tvRmbye = rootView.findViewById(id);
            if (tvRmbye == null) {
                break missingId;
            }

            id = R.id.tvRoom;
            TextView tvRoom = rootView.findViewById(id);
            if (tvRoom == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount1;
            TextView tvTotalAmount1 = rootView.findViewById(id);
            if (tvTotalAmount1 == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount2;
            TextView tvTotalAmount2 = rootView.findViewById(id);
            if (tvTotalAmount2 == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The cast assumes the root
            // passed in is a ConstraintLayout, which holds for roots coming from this layout
            // through inflate.
            return new ModuleDeliverPaymentMainActivityBinding((ConstraintLayout) rootView,
                    btnAmount, btnLookInvoice, btnToPay, checkboxPrepayment, layoutArea,
                    layoutAreaNoData, binding_layoutDiv, layoutEnergyFee, layoutPayable,
                    layoutPaymentNoData, layoutRefundTip, binding_layoutTitle, layoutWeChatParent,
                    layoutZhangDan, llEmptyBill, nestSv, binding_pageLine, recyclerPayable,
                    recyclerPrepayment, tvActualBuildingArea, tvActualCarpetArea,
                    tvAdvanceBuildingArea, tvAdvanceCarpetArea, tvEmptyBillTip, tvEnergyFeeAmount,
                    tvEnergyFeePeriod, tvItemTitle0, tvPayableAmount, tvPayablePeriod,
                    tvPrepaymentAmount, tvPrepaymentPeriod, tvRmbye, tvRoom, tvTag, tvTitle,
                    tvTotalAmount1, tvTotalAmount2);
        }
        // Runs only after a break. getResourceName turns the numeric ID into its package:type/name
        // form, so a failed btnToPay lookup reports a name ending in id/btnToPay instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers are not forced to catch it. Binding a root from a different layout
        // therefore fails here at once instead of leaving null fields for later code to hit.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
