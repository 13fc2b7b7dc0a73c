package com.niit.qsdriverapp.utils;

import android.content.Context;

/**
 * The support library's list divider, in the given orientation.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
