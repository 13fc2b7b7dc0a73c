/*
 * Fills the five row views of a SelectionRouteAdapter.MyViewHolder from the inflated row by id and
 * type, and clears them again on unbind. No listeners are set here, so unbind only nulls fields; a
 * second unbind throws because target is already null.
 */
package com.niit.qsdriverapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.niit.qsdriverapp.R;

public class SelectionRouteAdapter$MyViewHolder_ViewBinding<T extends SelectionRouteAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public SelectionRouteAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These are the same ids and types as StudentAdapter's holder binding, since both adapters
    // inflate row_student_list; a row missing any of these views throws here.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textViewName'", TextView.class);
    target.textViewRollNo = Utils.findRequiredViewAsType(source, R.id.tv_roll_number, "field 'textViewRollNo'", TextView.class);
    target.checkAttandance = Utils.findRequiredViewAsType(source, R.id.cb_attendance, "field 'checkAttandance'", CheckBox.class);
    target.llCheckAttandance = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheckAttandance'", LinearLayout.class);
    target.llStudentListItem = Utils.findRequiredViewAsType(source, R.id.student_list_item, "field 'llStudentListItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewName = null;
    target.textViewRollNo = null;
    target.checkAttandance = null;
    target.llCheckAttandance = null;
    target.llStudentListItem = null;

    this.target = null;
  }
}
