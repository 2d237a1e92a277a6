/*
 * Connects RepairEvaluateNewActivity to its layout. The constructor looks up each view by id,
 * assigns it to the activity's fields and attaches click and long-click listeners that call the
 * activity's handlers; unbind undoes all of it. Views that carry listeners are also kept in this
 * object's own fields so unbind can detach them. Construction must run on the UI thread before the
 * activity uses its bound fields, and unbind may run only once per binding.
 */
package com.qualelin.client.kinclient.repair;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qualelin.client.R;

public class RepairEvaluateNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RepairEvaluateNewActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners attached to them. The
   * activity's fields do not cover every such view; for example, action_back and btn_submit have
   * no field.
   */
  private View viewActionBack;

  private View viewActionMenu;

  private View viewIvPic1;

  private View viewIvPic2;

  private View viewIvPic3;

  private View viewBtnSubmit;

  private View viewCbDutyYes;

  private View viewCbDutyNo;

  @UiThread
  public RepairEvaluateNewActivity_ViewBinding(RepairEvaluateNewActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairEvaluateNewActivity_ViewBinding(final RepairEvaluateNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change shows up at bind time rather than later.
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.ratingGrade = Utils.findRequiredViewAsType(source, R.id.rating_grade, "field 'ratingGrade'", RatingBar.class);
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'tvActionTitle'", TextView.class);
    // action_menu is both stored as tvActionMenu and wired to release(). The same View goes into
    // viewActionMenu so unbind can find it.
    view = Utils.findRequiredView(source, R.id.action_menu, "field 'tvActionMenu' and method 'release'");
    target.tvActionMenu = Utils.castView(view, R.id.action_menu, "field 'tvActionMenu'", TextView.class);
    viewActionMenu = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each handler call is wrapped between
    // NBSActionInstrumentation.onClickEventEnter and onClickEventExit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.release();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.vActionBar = Utils.findRequiredView(source, R.id.v_actionbar, "field 'vActionBar'");
    target.v_duty = Utils.findRequiredView(source, R.id.v_duty, "field 'v_duty'");
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tv_duty_time = Utils.findRequiredViewAsType(source, R.id.tv_duty_time, "field 'tv_duty_time'", TextView.class);
    // Each duty checkbox calls its own handler on click, dutyYes or dutyNo; this binding does not
    // link the two boxes.
    view = Utils.findRequiredView(source, R.id.cb_duty_yes, "field 'cb_duty_yes' and method 'dutyYes'");
    target.cb_duty_yes = Utils.castView(view, R.id.cb_duty_yes, "field 'cb_duty_yes'", CheckBox.class);
    viewCbDutyYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.dutyYes();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_duty_no, "field 'cb_duty_no' and method 'dutyNo'");
    target.cb_duty_no = Utils.castView(view, R.id.cb_duty_no, "field 'cb_duty_no'", CheckBox.class);
    viewCbDutyNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.dutyNo();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // action_back has no field in the activity; only its click listener to back() is bound.
    view = Utils.findRequiredView(source, R.id.action_back, "method 'back'");
    viewActionBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.back();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // All three photo views share the same handlers: a click passes the clicked view to
    // repairPhotos, and a long press passes it to delPhotos. The View argument is the only thing
    // in these calls that tells the slots apart.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "method 'repairPhotos' and method 'delPhotos'");
    viewIvPic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.repairPhotos(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // delPhotos's boolean is returned as is; true consumes the long press, so no click follows
        // it.
        return target.delPhotos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "method 'repairPhotos' and method 'delPhotos'");
    viewIvPic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.repairPhotos(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.delPhotos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "method 'repairPhotos' and method 'delPhotos'");
    viewIvPic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.repairPhotos(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.delPhotos(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.submit();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The same three photo views are collected in the order pic1, pic2, pic3, so ivPhotos[0] is
    // iv_pic1. arrayFilteringNull builds the array from the non-null arguments.
    target.ivPhotos = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPhotos'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPhotos'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_pic3, "field 'ivPhotos'", ImageView.class));
  }

  @Override
  public void unbind() {
    RepairEvaluateNewActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this object stops referring to the activity at the
    // start of the teardown.
    this.target = null;

    // Nulls every view field assigned in the constructor, so the activity holds no view references
    // after unbind.
    target.etDesc = null;
    target.ratingGrade = null;
    target.tvActionTitle = null;
    target.tvActionMenu = null;
    target.vActionBar = null;
    target.v_duty = null;
    target.tvEvaluate = null;
    target.tv_duty_time = null;
    target.cb_duty_yes = null;
    target.cb_duty_no = null;
    target.ivPhotos = null;

    // Each anonymous listener holds the activity, so every listener is removed. The photo views
    // also need their long-click listeners cleared.
    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
    viewActionMenu.setOnClickListener(null);
    viewActionMenu = null;
    viewIvPic1.setOnClickListener(null);
    viewIvPic1.setOnLongClickListener(null);
    viewIvPic1 = null;
    viewIvPic2.setOnClickListener(null);
    viewIvPic2.setOnLongClickListener(null);
    viewIvPic2 = null;
    viewIvPic3.setOnClickListener(null);
    viewIvPic3.setOnLongClickListener(null);
    viewIvPic3 = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewCbDutyYes.setOnClickListener(null);
    viewCbDutyYes = null;
    viewCbDutyNo.setOnClickListener(null);
    viewCbDutyNo = null;
  }
}
