package com.niit.qsdriverapp.activity.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.niit.qsdriverapp.R;

public class RouteSelectionFragment_ViewBinding<T extends RouteSelectionFragment> implements Unbinder {
    protected T target;

    public RouteSelectionFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.routeSelectionList = b_2.a(source, R.id.rv_route_selection, "field 'routeSelectionList'", RecyclerView.class);
    }
}
