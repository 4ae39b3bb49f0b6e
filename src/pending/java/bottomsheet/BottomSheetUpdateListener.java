/*
 * Animator listener that copies each animated Float into field j of the object held in shape.c,
 * where shape is behavior.g; on a change it sets shape's g and h flags and calls invalidateSelf.
 */
package bottomsheet;

import android.animation.ValueAnimator;

import app.util.h_2;
import app.util.j_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public BottomSheetBehavior behavior;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float corners = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        j_2 shape = behavior.g;
        // While behavior.g is null, each animation frame is ignored.
        if (shape != null) {
            h_2 drawableState = shape.c;
            // Equal values are skipped, so frames where the value has not moved cause no
            // invalidation.
            if (drawableState.j != corners) {
                drawableState.j = corners;
                shape.g = true;
                shape.h = true;
                shape.invalidateSelf();
            }
        }
    }
}
