/*
 * Layout-change listener that compares the view's new width and height with its previous ones and,
 * when either differs, posts a DispatchRunnable of kind 11 targeting the stored
 * CarouselLayoutManager onto the view's message queue.
 */
package app.carousel.layout;

import app.actions.DispatchRunnable;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.lang.invoke.VarHandle;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public CarouselLayoutManager layoutManager;

    @Override
    public void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {
        CarouselLayoutManager layoutManager1 = this.layoutManager;
        // Widths; a move from 0..300 to 50..350 keeps both at 300, so a shift in position alone
        // posts nothing.
        int dp1 = right - left;
        int dp2 = oldRight - oldLeft;

        // post an update only when the view's size changed
        if (dp1 != dp2 || bottom - top != oldBottom - oldTop) {
            DispatchRunnable runnable = new DispatchRunnable(11);
            runnable.target = layoutManager1;
            // Publishes the target write before the runnable is queued for the UI thread.
            VarHandle.storeStoreFence();
            view.post(runnable);
        }
    }
}
