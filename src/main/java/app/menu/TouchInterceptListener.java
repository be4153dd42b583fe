/*
 * Touch listener that stops the recycler view's parent from intercepting gestures so the list
 * keeps its own scrolling.
 */
package app.menu;

import android.view.MotionEvent;
import android.view.View;

import app.base.BaseFragment;
import app.ui.binding.ListScreenBaseBinding;

import java.util.Objects;

public final class TouchInterceptListener implements View.OnTouchListener {

    public final AudioFragment host;

    public TouchInterceptListener(AudioFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // host is handled as a BaseFragment to reach its binding, which is cast to the list-screen
        // binding.
        BaseFragment baseFragment = this.host;
        Objects.requireNonNull(baseFragment);
        int action = motionEvent.getAction();
        // ACTION_DOWN or ACTION_UP: keep the parent from stealing the gesture
        if (action == 0 || action == 1) {
            ((ListScreenBaseBinding) baseFragment.binding).recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
