/*
 * Connects a RouteMapActivity to the views of its inflated layout through ButterKnife. The
 * constructor looks up each required view by id, casts it into the activity's fields, and wires
 * five clickable views to the activity's viewClick method. unbind later reverses all of it. The
 * clicked views are also kept in this object's own fields so that unbind can detach their
 * listeners. The constructor must run before the activity reads any bound field, and unbind may
 * run only once.
 */
package com.niit.qsdriverapp.activity.studentLocation;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.niit.qsdriverapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RouteMapActivity_ViewBinding<T extends RouteMapActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four View fields have the
   * same role.
   */
  private View viewEmergency;

  private View viewSubmit;

  private View viewStartStop;

  private View viewDirection;

  private View viewStudentList;

  public RouteMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent from source, so a layout without ll_emergency fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.ll_emergency, "field 'llEmergency' and method 'viewClick'");
    // castView fails in the same way, naming the field, when the found view is not a LinearLayout.
    target.llEmergency = Utils.castView(view, R.id.ll_emergency, "field 'llEmergency'", LinearLayout.class);
    viewEmergency = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches viewClick once. Each view passes itself, so the receiver can
    // tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_start_stop, "field 'bt_start_stop' and method 'viewClick'");
    target.bt_start_stop = Utils.castView(view, R.id.bt_start_stop, "field 'bt_start_stop'", Button.class);
    viewStartStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'viewClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // These views get no listener, so unbind only has to null their fields.
    target.radioButton_1 = Utils.findRequiredViewAsType(source, R.id.rb_msg1, "field 'radioButton_1'", RadioButton.class);
    target.radioButton_2 = Utils.findRequiredViewAsType(source, R.id.rb_msg2, "field 'radioButton_2'", RadioButton.class);
    target.radioButton_3 = Utils.findRequiredViewAsType(source, R.id.rb_msg3, "field 'radioButton_3'", RadioButton.class);
    target.radioButton_4 = Utils.findRequiredViewAsType(source, R.id.rb_msg4, "field 'radioButton_4'", RadioButton.class);
    target.rg_msgContainer = Utils.findRequiredViewAsType(source, R.id.msgContainer, "field 'rg_msgContainer'", RadioGroup.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvRouteNo = Utils.findRequiredViewAsType(source, R.id.tv_route_no, "field 'tvRouteNo'", TextView.class);
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.imgProfilePicture, "field 'ivProfilePic'", CircleImageView.class);
    target.starting = Utils.findRequiredViewAsType(source, R.id.start_dirc, "field 'starting'", AutoCompleteTextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", AutoCompleteTextView.class);
    target.tvTotalDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'tvTotalDistance'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTotalTime'", TextView.class);
    target.tvPickTime = Utils.findRequiredViewAsType(source, R.id.tvPickTime, "field 'tvPickTime'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tvRemainingTime, "field 'tvRemainingTime'", TextView.class);
    // ll_student_list and ll_direction get a click listener but no activity field, so
    // viewStudentList and viewDirection are the only references to them.
    view = Utils.findRequiredView(source, R.id.ll_student_list, "method 'viewClick'");
    viewStudentList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_direction, "method 'viewClick'");
    viewDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local means the null check and the field clearing below act on the
    // same value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the activity drop its references to the view tree.
    target.llEmergency = null;
    target.bt_start_stop = null;
    target.btn_submit = null;
    target.radioButton_1 = null;
    target.radioButton_2 = null;
    target.radioButton_3 = null;
    target.radioButton_4 = null;
    target.rg_msgContainer = null;
    target.tvDriverName = null;
    target.tvTime = null;
    target.tvDate = null;
    target.tvSchoolName = null;
    target.tvRouteNo = null;
    target.ivProfilePic = null;
    target.starting = null;
    target.destination = null;
    target.tvTotalDistance = null;
    target.tvTotalTime = null;
    target.tvPickTime = null;
    target.tvRemainingTime = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener holds.
    viewEmergency.setOnClickListener(null);
    viewEmergency = null;
    viewStartStop.setOnClickListener(null);
    viewStartStop = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewStudentList.setOnClickListener(null);
    viewStudentList = null;
    viewDirection.setOnClickListener(null);
    viewDirection = null;

    // Cleared last; a null target is what the check above treats as already released.
    this.target = null;
  }
}
