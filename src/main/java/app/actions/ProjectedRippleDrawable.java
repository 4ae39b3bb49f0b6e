/*
 * Makes a RippleDrawable whose isProjected answer depends on the bounded flag: when unbounded, it
 * reports true only while the superclass getDirtyBounds is running, and false at every other time.
 */
package app.actions;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

import androidx.compose.ui.graphics.Color;

public final class ProjectedRippleDrawable extends RippleDrawable {
    public Color color;
    public Integer colorInt;
    public boolean bounded;
    public boolean projected;


    public ProjectedRippleDrawable(ColorStateList colorStateList, Drawable drawable, Drawable drawable2) {
        super(colorStateList, drawable, drawable2);
    }

    @Override
    public final Rect getDirtyBounds() {
        // The flag is raised only around the super call and reset right after it, so no later
        // query sees it; a bounded ripple keeps it false throughout.
        if (!this.bounded) {
            this.projected = true;
        }
        Rect bounds = super.getDirtyBounds();
        this.projected = false;
        return bounds;
    }

    @Override
    public final boolean isProjected() {
        return this.projected;
    }
}
