package com.niit.qsdriverapp.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.b.r;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.af;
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

public class RouteSelectionFragment extends r {

    @BindView(R.id.rv_route_selection) RecyclerView routeSelectionList;
    // Route list
    private ArrayList<BusStop> routes;
    SelectionRouteAdapter adapter;
    DriverView listener;

    /**
     * Setting up the List
     */
    private void setupList() {
        routeSelectionList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(h());
        routeSelectionList.setLayoutManager(llm);
        routeSelectionList.setItemAnimator(new af());
        routeSelectionList.a(new DividerItemDecoration(h(), LinearLayoutManager.VERTICAL));
        routes = new ArrayList<>();
        adapter = new SelectionRouteAdapter(routes, h());
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route_selection, container, false);
        ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        listener = (DriverView) context;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        setupList();
    }
}
