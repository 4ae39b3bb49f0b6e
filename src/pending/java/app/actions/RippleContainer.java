/*
 * Implements a ViewGroup that takes no space: it measures itself as 0 by 0 and does nothing in
 * onLayout and requestLayout, so changes inside it never request layout from its ancestors.
 */
package app.actions;

import android.content.Context;
import android.view.ViewGroup;

import app.input2.ComponentHolder;

import java.util.ArrayList;

public final class RippleContainer extends ViewGroup {
    public ArrayList ripples;
    public ComponentHolder holder;
    /**
     * Collects animations released by detached nodes so they can be reused.
     */
    public ArrayList pool;
    public int flags;
    public int pending;

    public RippleContainer(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {

    }

    @Override
    public final void requestLayout() {

    }
}
