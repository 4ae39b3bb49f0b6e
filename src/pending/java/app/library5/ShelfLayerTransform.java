/*
 * Graphics-layer block for one shelf item. It always sets the transform origin; for non-floating
 * items it also tilts and lifts the item based on its distance from the animated shelf position,
 * its alpha and the current scroll velocity.
 */
package app.library5;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import app.nodes.ComposeHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;

public final class ShelfLayerTransform implements Function1 {
    public long transformOrigin;
    public boolean isFloating;
    public TransitionAlphaState animation;
    public int index;
    public SizeScaler config;

    @Override // Function1
    public final Object invoke(Object obj) {
        long transformOrigin = this.transformOrigin;
        boolean isFloating = this.isFloating;
        TransitionAlphaState transitionAlphaState = this.animation;
        Animatable progress = transitionAlphaState.progress;
        int index = this.index;
        SizeScaler sizeScaler = this.config;
        GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
        graphicsLayer.getClass();
        graphicsLayer.setTransformOrigin___ExYCQ(transformOrigin);
        // Floating items keep only the transform origin.
        if (!isFloating) {
            float position = ((Number) progress.getValue()).floatValue();
            float alpha = transitionAlphaState.computeAlpha(index);
            // offset is how many slots this item sits from the animated position; index 3 at
            // position 1.5 gives 1.5.
            float offset = index - position;
            // Velocity counts only while the animation runs; a settled shelf contributes zero.
            float velocity = progress.isRunning() ? ((Number) progress.getVelocity()).floatValue() : 0.0f;
            float rotationKick = sizeScaler.spine.tilt;
            float distance = Math.abs(offset);
            float tilt;
            // Within 0.6 slots no tilt applies. Beyond that, the kick fades linearly and reaches
            // zero at distance 6; for example, distance 2 with a kick of 4 gives 4 × 0.8 = 3.2,
            // signed by the side the item is on.
            if (distance > 0.6f) {
                float signedKick = Math.signum(offset) * rotationKick;
                float falloff = 1.0f - (distance - 1.0f) / 5.0f;
                tilt = signedKick * (falloff < 0.0f ? 0.0f : falloff);
            } else {
                tilt = 0.0f;
            }
            // Items more than four slots away get the plain tilt. Nearer ones pass alpha, a
            // velocity lean clamped to ±5 (velocity 20 gives -7, clamped to -5) and the tilt to
            // the helper.
            graphicsLayer.setRotationZ(!(distance > 4.0f)
                    ? ComposeHelpers.interpolate(1.0f, alpha, RangesKt.coerceIn(-velocity * 0.35f, -5.0f, 5.0f), tilt) : tilt);
            float bob;
            // An invisible item gets no bob, so its sine phase stays at zero.
            if (alpha > 0.0f) {
                bob = ((Number) transitionAlphaState.bobStrength.d()).floatValue();
            } else {
                bob = 0.0f;
            }
            // Lift plus a sine bob with an 1800 ms period
            graphicsLayer.setTranslationY((-6.0f * alpha - (float) Math.sin((bob > 0.0f ? transitionAlphaState.lastFrame.getLongValue() : 0L) % 1800L
                    / 1800.0f * 2.0f * 3.1415927f) * 3.0f * alpha * bob) * sizeScaler.scale);
        }
        return Unit.INSTANCE;
    }
}
