/*
 * Turns animation state into a per-index alpha: the closer an index is to progress, the larger its
 * weight, and the result is scaled by opacity.
 */
package app.library5;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableLongState;
import app.library.ComposeHelpers;
import androidx.compose.animation.core.Animatable;

public final class TransitionAlphaState {
    public Animatable progress;
    public Animatable target;
    public MutableLongState lastFrame;
    public Animatable opacity;

    public float computeAlpha(int index) {
        float prog = ((Number)progress.getValue()).floatValue();
        float op = ((Number)opacity.getValue()).floatValue();
        // Weight falls off linearly with the distance from the current position.
        float weight = 1.0F - Math.abs(index - prog);
        // For example, progress 2.3 gives index 2 a weight of 0.7 and index 3 a weight of 0.3;
        // index 4 gets -0.7, which is clamped to 0.
        weight = RangesKt.coerceIn(weight < 0.0F ? 0.0F : weight, 0.0F, 1.0F);
        weight = ComposeHelpers.lerpScaled(weight, 2.0F, 3.0F, weight * weight);
        return RangesKt.coerceIn(op, 0.0F, 1.0F) * weight;
    }
}
