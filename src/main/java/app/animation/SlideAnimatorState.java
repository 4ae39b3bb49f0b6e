/*
 * Holds the last values a SlideAnimator pushed to its view, so each setter can skip unchanged
 * writes.
 */
package app.animation;

import android.graphics.drawable.ColorDrawable;

import app.bridge.DependencyDao;

import androidx.core.graphics.Insets;

public final class SlideAnimatorState {

    public DependencyDao viewHolder;
    public int width;
    public int height;
    public Insets insets;
    public boolean visible;
    public ColorDrawable background;
    public float translationX;
    public float translationY;
    public float alpha;
}
