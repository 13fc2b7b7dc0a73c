/*
 * Supplies a RecyclerView with one row per BusStop in routes, inflating row_student_list for each
 * row and wrapping it in a MyViewHolder that binds its views through ButterKnife and listens for
 * taps. The framework's create and bind callbacks are forwarded to createHolder and bindHolder.
 * getItemCount and the holder's click handler read the same static routes list, so every holder
 * sees the list passed to the most recent constructor.
 */
package com.niit.qsdriverapp.adapter;

import android.content.Context;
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
import com.niit.qsdriverapp.model.BusStop;

import java.util.ArrayList;

public class SelectionRouteAdapter extends RecyclerView.Adapter {
    /**
     * Static so the static nested MyViewHolder can reach it without an adapter reference; it must
     * be non-null before the RecyclerView calls getItemCount.
     */
    public static ArrayList<BusStop> routes;


    private Context context;

    public SelectionRouteAdapter(ArrayList<BusStop> routes, Context context) {
        this.routes = routes;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is where holders are made, and it returns only
        // MyViewHolder.
        bindHolder((MyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    /**
     * Binds the values of a row; nothing is bound yet.
     */
    public void bindHolder(MyViewHolder holder, int position) {


    }

    //create new views (invoked by the layout manager)
    public MyViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View v =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_student_list, viewGroup, false);
        // The row is inflated with the parent for layout params but not attached (false), because
        // the RecyclerView attaches rows itself.
        MyViewHolder vh = new MyViewHolder(v, context);

        return vh;
    }

    // Provide a reference to the views for each data item
    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
            // Maps the tapped row to its index in the static routes list.
            int adapterPosition = getAdapterPosition();
            BusStop student = routes.get(adapterPosition);


        }
    }
}
