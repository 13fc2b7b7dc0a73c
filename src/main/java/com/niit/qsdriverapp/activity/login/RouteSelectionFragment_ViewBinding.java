/*
 * Binds RouteSelectionFragment's RecyclerView from the inflated layout and clears it on unbind;
 * findRequiredViewAsType throws if the id is absent or the view type differs.
 */
package com.niit.qsdriverapp.activity.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.niit.qsdriverapp.R;

public class RouteSelectionFragment_ViewBinding<T extends RouteSelectionFragment> implements Unbinder {
    protected T target;

    public RouteSelectionFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.routeSelectionList = Utils.findRequiredViewAsType(source, R.id.rv_route_selection, "field 'routeSelectionList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.routeSelectionList = null;

        this.target = null;
    }
}
