package com.niit.qsdriverapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.model.StudentList;
import com.niit.qsdriverapp.utils.DialogUtils;

import java.util.ArrayList;

/**
 * Shows one row per student. When showAttendance is set, each row also shows a checkbox reflecting
 * the student's active flag.
 */
public class StudentAdapter extends RecyclerView.Adapter {
  /**
   * This adapter's list. MyViewHolder.onClick reads students from the adapter that created the row.
   */
  public ArrayList<StudentList> students;

  private boolean showAttendance;

  private Context context;

  public StudentAdapter(ArrayList<StudentList> students, boolean showAttendance, Context context) {
    this.students = students;
    this.context = context;

    this.showAttendance = showAttendance;

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((MyViewHolder) holder, position);
  }

  @Override
  public int getItemCount() {
    return students.size();
  }

  /**
   * Binds the student at the given position to the holder.
   */
  public void bindHolder(MyViewHolder holder, int position) {

    // Rows alternate shades: positions 0, 2 and 4 get #d2d0d0, positions 1 and 3 get #F1F1F1.
    if (position % 2 == 0) {
      holder.llStudentListItem.setBackgroundColor(Color.parseColor("#d2d0d0"));
    } else {
      holder.llStudentListItem.setBackgroundColor(Color.parseColor("#F1F1F1"));
    }
    holder.textViewName.setText(students.get(position).getStudentName());
    holder.textViewRollNo.setText(students.get(position).getRollNumber());

    //check for showAttendance
    if (showAttendance) {
      //Show the attendance container
      holder.llCheckAttandance.setVisibility(View.VISIBLE);

      // The container is only made visible here, never hidden. Since showAttendance is fixed for
      // the adapter, every row shares one state.
      holder.checkAttandance.setChecked(students.get(position).isActive());
    }
  }

  //create new views (invoked by the layout manager)
  public MyViewHolder createHolder(ViewGroup viewGroup, int viewType) {
    // create a new view
    View v =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.row_student_list, viewGroup, false);
    MyViewHolder vh = new MyViewHolder(v, context);

    return vh;
  }

  // Provide a reference to the views for each data item
  public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.tv_name)
    TextView textViewName;
    @BindView(R.id.tv_roll_number)
    TextView textViewRollNo;
    @BindView(R.id.student_list_item)
    LinearLayout llStudentListItem;

    //To showAttendance, if required
    @BindView(R.id.cb_attendance)
    CheckBox checkAttandance;

    //Attendance check box container
    @BindView(R.id.ll_check)
    LinearLayout llCheckAttandance;


    Context context;

    public MyViewHolder(View v, Context context) {
      super(v);
      ButterKnife.bind(this, v);
      v.setOnClickListener(this);

      this.context = context;

    }

    @Override
    public void onClick(View v) {
      int adapterPosition = getAdapterPosition();
      // A row being removed or rebound has no position yet.
      if (adapterPosition == RecyclerView.NO_POSITION) {
        return;
      }
      StudentList student = students.get(adapterPosition);

      // A row with no roll number shows a toast instead of the detail dialog, which is keyed by
      // roll number.
      if (student.getRollNumber() != null) {
        DialogUtils.showStudentDetailDialog(context, student.getRollNumber());
      } else
        DialogUtils.showToast(context, context.getString(R.string.blank_roll_number_msg));
    }
  }
}
