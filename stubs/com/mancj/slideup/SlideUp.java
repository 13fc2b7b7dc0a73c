// Stand-in for the SlideUp panel library that RouteMapActivity drives, which is not served here:
// it shows and hides the panel's view at once and tells its listeners.
package com.mancj.slideup;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SlideUp {

    /**
     * Hears the panel move: onSlide the offset shown (0 hidden, 1 shown), onVisibilityChanged the
     * view's new visibility.
     */
    public interface Listener {
        void onSlide(float slideOffset);

        void onVisibilityChanged(int visibility);
    }

    private final View view;
    private final List<Listener> listeners = new ArrayList<>();

    public SlideUp(View view) {
        this.view = view;
    }

    public void addSlideListener(Listener listener) {
        listeners.add(listener);
    }

    /** Whether the panel is shown. */
    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Shows the panel. */
    public void show() {
        move(View.VISIBLE, 1f);
    }

    /** Hides the panel. */
    public void hide() {
        move(View.GONE, 0f);
    }

    /** Hides the panel at once. */
    public void hideImmediately() {
        move(View.GONE, 0f);
    }

    private void move(int visibility, float offset) {
        view.setVisibility(visibility);
        for (Listener listener : listeners) {
            listener.onSlide(offset);
            listener.onVisibilityChanged(visibility);
        }
    }
}
