package com.niit.qsdriverapp.activity.studentLocation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.adapter.StudentAdapter;
import com.niit.qsdriverapp.database.RealmManager;
import com.niit.qsdriverapp.database.RealmProvider;
import com.niit.qsdriverapp.model.Setting;
import com.niit.qsdriverapp.model.StudentList;
import com.niit.qsdriverapp.utils.DividerItemDecoration;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Lists the stored students and shows the attendance controls when the first setting asks for
 * them.
 */
public class StudentListActivity extends AppCompatActivity {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  //To display submit attendance and cancel button
  @BindView(R.id.ll_submit_att)
  LinearLayout llSumitCancel;

  //It indicates whether attendance is required or not
  @BindView(R.id.tv_attandance)
  TextView tvAttandance;

  private RecyclerView.LayoutManager layoutManager;
  private RecyclerView.Adapter adapter;
  private ArrayList<StudentList> students;
  private boolean attendanceSubmitted;
  private Realm realm;

  /**
   * Only the first setting is consulted, and only the exact string "1" shows attendance. Any other
   * value, or no settings at all, hides it. isAttendanceRequired() must not return null because
   * equals is called on it.
   */
  private void updateAttendanceVisibility() {
    //Get the list of setting from the database
    RealmResults<Setting> settings = RealmManager.getInstance().findAllSettings();

    //First of all check the result is empty or not
    if (!settings.isEmpty()) {

      //Then check the attendance is required or not
      if (settings.get(0).isAttendanceRequired().equals("1")) {
        // This flag is what the adapter later receives as showAttendance.
        attendanceSubmitted = true;
        //Show textatanance and submit and cancel button
        llSumitCancel.setVisibility(View.VISIBLE);
        tvAttandance.setVisibility(View.VISIBLE);
      } else {
        attendanceSubmitted = false;
        //hide textatanance and submit and cancel button
        llSumitCancel.setVisibility(View.GONE);
        tvAttandance.setVisibility(View.GONE);
      }
    } else {
      attendanceSubmitted = false;
      //hide textatanance and submit and cancel button
      llSumitCancel.setVisibility(View.GONE);
      tvAttandance.setVisibility(View.GONE);

    }
  }

  /**
   * Appends to students without clearing it, so a second call would list every student twice.
   */
  private void loadStudents() {
    //Retrieve all the list of students from database
    RealmResults<StudentList> studentDatabases = RealmManager.getInstance().findAllStudents();

    //For adding student list to the recyclerview
    for (int i = 0; i < studentDatabases.size(); i++) {
      StudentList busStop = studentDatabases.get(i);
      students.add(busStop);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.student_list);
    // Must follow setContentView, because binding looks the views up in the inflated layout and
    // throws if one is missing.
    ButterKnife.bind(this);

    //Setting realm instance
    realm = RealmProvider.getRealm(this);

    recyclerView.setHasFixedSize(true);

    // use a linear layout manager
    layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);

    recyclerView.setItemAnimator(new DefaultItemAnimator());

    //To set Enhanced divider to the list
    recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

    // Created before loadStudents, which adds to it.
    students = new ArrayList<>();

    //Loading students
    loadStudents();

    //To Show student attendance
    updateAttendanceVisibility();

    // Runs after both loaders. The adapter keeps this list and copies the attendance flag once, so
    // a later change to attendanceSubmitted does not reach the rows.
    adapter = new StudentAdapter(students, attendanceSubmitted, this);
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @OnClick({R.id.btn_submit, R.id.btn_cancel})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_submit:
        break;
      case R.id.btn_cancel:
        finish();
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();

  }

  @Override
  public void onStop() {
    super.onStop();

  }
}
