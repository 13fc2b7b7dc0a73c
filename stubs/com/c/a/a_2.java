// Stand-in for the slide-up panel library that RouteMapActivity drives, which is not served here:
// it shows and hides the panel's view at once and tells its listeners.
package com.c.a;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    /**
     * Hears the panel move: a(float) the offset shown (0 hidden, 1 shown), a(int) the view's new
     * visibility.
     */
    public interface a_3 {
        void a(float slideOffset);

        void a(int visibility);
    }

    private final View view;
    private final List<a_3> listeners = new ArrayList<>();

    public a_2(View view) {
        this.view = view;
    }

    public void a(a_3 listener) {
        listeners.add(listener);
    }

    /** Whether the panel is shown. */
    public boolean a() {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Shows the panel. */
    public void c() {
        move(View.VISIBLE, 1f);
    }

    /** Hides the panel. */
    public void d() {
        move(View.GONE, 0f);
    }

    /** Hides the panel at once. */
    public void e() {
        move(View.GONE, 0f);
    }

    private void move(int visibility, float offset) {
        view.setVisibility(visibility);
        for (a_3 listener : listeners) {
            listener.a(offset);
            listener.a(visibility);
        }
    }
}
