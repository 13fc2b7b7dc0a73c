/*
 * Shows routes as a vertical RecyclerView list of BusStop items. onCreateView inflates the layout
 * and binds the list through ButterKnife. onViewCreated then sets up the layout manager, animator,
 * divider and a SelectionRouteAdapter. That order matters, because setupList uses the bound view.
 * onAttach keeps the host as a DriverView.
 */
package com.niit.qsdriverapp.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.niit.qsdriverapp.R;
import com.niit.qsdriverapp.adapter.SelectionRouteAdapter;
import com.niit.qsdriverapp.callback.DriverView;
import com.niit.qsdriverapp.model.BusStop;
import com.niit.qsdriverapp.utils.DividerItemDecoration;

import java.util.ArrayList;

public class RouteSelectionFragment extends Fragment {

    @BindView(R.id.rv_route_selection) RecyclerView routeSelectionList;
    // Route list
    private ArrayList<BusStop> routes;
    SelectionRouteAdapter adapter;
    DriverView listener;

    /**
     * Setting up the List
     */
    private void setupList() {
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // relayout.
        routeSelectionList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        routeSelectionList.setLayoutManager(llm);
        routeSelectionList.setItemAnimator(new DefaultItemAnimator());
        routeSelectionList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The list starts empty, and the adapter is given this same list object.
        routes = new ArrayList<>();
        adapter = new SelectionRouteAdapter(routes, getActivity());
        routeSelectionList.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_selection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement DriverView.
        listener = (DriverView) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound routeSelectionList, so the view is non-null here.
        setupList();
    }
}
