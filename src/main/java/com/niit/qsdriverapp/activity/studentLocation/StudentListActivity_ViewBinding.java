/*
 * Fills StudentListActivity's recycler_view, ll_submit_att and tv_attandance fields from the
 * inflated layout, and routes clicks on btn_submit and btn_cancel to the activity's onClick.
 * unbind clears the fields and detaches both listeners. A missing or mistyped view makes the
 * constructor throw, and calling unbind twice throws.
 */
package com.niit.qsdriverapp.activity.studentLocation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.niit.qsdriverapp.R;

public class StudentListActivity_ViewBinding<T extends StudentListActivity> implements Unbinder {
  protected T target;

  private View viewSubmit;

  private View viewCancel;

  public StudentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llSumitCancel = Utils.findRequiredViewAsType(source, R.id.ll_submit_att, "field 'llSumitCancel'", LinearLayout.class);
    target.tvAttandance = Utils.findRequiredViewAsType(source, R.id.tv_attandance, "field 'tvAttandance'", TextView.class);
    View view;
    // Submit and cancel have no field in the activity; viewSubmit and viewCancel exist only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the released flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.llSumitCancel = null;
    target.tvAttandance = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
