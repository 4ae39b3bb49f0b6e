/*
 * Layout-change listener that, when a view's width or height changes, posts a task holding the
 * CarouselLayoutManager to run later on the view's message queue.
 */
package carousel;

import app.animation.f_2;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.lang.invoke.VarHandle;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public CarouselLayoutManager carouselLayoutManager;

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Moves without resizing return early; for example, a shift from left 0/right 100 to left
        // 10/right 110 keeps a width of 100 and posts nothing.
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        f_2 task = new f_2(24);
        task.c_3 = this.carouselLayoutManager;
        VarHandle.storeStoreFence();
        view.post(task);
    }
}
