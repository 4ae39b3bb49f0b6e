/*
 * Computes a graphics-layer transform for the item at target in a PagerState, based on that item's
 * offset from CommonUtils2.getOffset. Each invoke reads state and target, branches on variant, and
 * writes camera distance, transform origin, rotation, scale, translation or alpha onto the
 * received GraphicsLayerScope, then returns Unit. Most variants clamp the absolute offset into
 * 0..1 as progress. They then interpolate between rest values at progress 0 and end values at
 * progress 1, choosing the origin or direction by the offset's sign.
 */
package app.ui.animation;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.util.MathHelpersKt;

import app.common.util.CommonUtils2;

import androidx.compose.foundation.pager.PagerState;

import app.display.FocusUtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Graphics layer transforms driven by the offset of {@code target} within {@code state};
 * {@code variant} selects the effect.
 */
public final class GraphicsLayerLambda implements Function1 {
    /**
     * The caller sets state and target after construction, and invoke rereads both on every call;
     * variant is fixed once by the constructor.
     */
    public PagerState state;
    public int target;
    public final int variant;

    public GraphicsLayerLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Every case casts the receiver, so the receiver must be a GraphicsLayerScope or the cast
        // throws.
        switch (this.variant) {
            case 0: {
                GraphicsLayerScope scope = (GraphicsLayerScope) receiver;
                float offset = CommonUtils2.getOffset(this.state, this.target);
                float progress = FocusUtilsKt.coerceIn(Math.abs(offset), 0.0f, 1.0f);
                // Camera distance is scaled by density, so the perspective of the 3D rotation
                // stays alike across screen densities.
                scope.setCameraDistance(scope.getDensity() * 30);
                // An offset of -0.25 gives progress 0.25, a top-edge pivot, rotationX
                // lerp(0,-90,0.25) = -22.5 and alpha 0.8. An offset of 0.25 uses the bottom edge
                // with remaining 0.75, giving rotationX 22.5 and alpha 0.8, so the two sides
                // mirror each other.
                if (offset <= 0.0f) {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.5f, 0.0f));
                    scope.setRotationX(MathHelpersKt.lerp(0.0f, -90.0f, progress));
                    scope.setAlpha(MathHelpersKt.lerp(1.0f, 0.2f, progress));
                } else {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.5f, 1.0f));
                    float remaining = 1.0f - progress;
                    scope.setRotationX(MathHelpersKt.lerp(90.0f, 0.0f, remaining));
                    scope.setAlpha(MathHelpersKt.lerp(0.2f, 1.0f, remaining));
                }
                break;
            }
            case 1: {
                GraphicsLayerScope scope = (GraphicsLayerScope) receiver;
                float offset = CommonUtils2.getOffset(this.state, this.target);
                float progress = FocusUtilsKt.coerceIn(Math.abs(offset), 0.0f, 1.0f);
                // This is a horizontal squeeze: a negative offset collapses scaleX toward the
                // right edge, and a positive one collapses it toward the left. An offset of ±0.5
                // gives scaleX 0.5 and alpha 0.5 on either side.
                if (offset <= 0.0f) {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(1.0f, 0.5f));
                    scope.setScaleX(MathHelpersKt.lerp(1.0f, 0.0f, progress));
                    scope.setAlpha(MathHelpersKt.lerp(1.0f, 0.0f, progress));
                } else {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.0f, 0.5f));
                    float remaining = 1.0f - progress;
                    scope.setScaleX(MathHelpersKt.lerp(0.0f, 1.0f, remaining));
                    scope.setAlpha(MathHelpersKt.lerp(0.0f, 1.0f, remaining));
                }
                break;
            }
            case 2: {
                GraphicsLayerScope scope = (GraphicsLayerScope) receiver;
                float offset = CommonUtils2.getOffset(this.state, this.target);
                scope.setCameraDistance(scope.getDensity() * 30);
                // The comparisons are strict, so an offset of exactly 0 enters neither branch and
                // leaves rotation and alpha untouched on that call. An offset of -0.5 gives
                // rotationY 45 about the left edge and alpha 0.6.
                if (offset < 0.0f) {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.0f, 0.5f));
                    scope.setRotationY(MathHelpersKt.lerp(0.0f, 90.0f, FocusUtilsKt.coerceIn(Math.abs(offset), 0.0f, 1.0f)));
                    scope.setAlpha(MathHelpersKt.lerp(1.0f, 0.2f, FocusUtilsKt.coerceIn(Math.abs(offset), 0.0f, 1.0f)));
                } else if (offset > 0.0f) {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(1.0f, 0.5f));
                    scope.setRotationY(MathHelpersKt.lerp(0.0f, -90.0f, FocusUtilsKt.coerceIn(offset, 0.0f, 1.0f)));
                    scope.setAlpha(MathHelpersKt.lerp(1.0f, 0.2f, FocusUtilsKt.coerceIn(offset, 0.0f, 1.0f)));
                }
                break;
            }
            case 3: {
                GraphicsLayerScope scope = (GraphicsLayerScope) receiver;
                float offset = CommonUtils2.getOffset(this.state, this.target);
                float progress = FocusUtilsKt.coerceIn(Math.abs(offset), 0.0f, 1.0f);
                if (offset <= 0.0f) {
                    // The low 32 bits of the packed size are read as the float height, so the item
                    // moves by its own height times progress. A height of 200 at offset -0.5 gives
                    // translationY -100 and alpha 0.5; at offset 0.5 it gives +100 and alpha 0.5.
                    scope.setTranslationY(-Float.intBitsToFloat((int) (0xffffffffL & scope.getSize_NH_jbRc())) * progress);
                    scope.setAlpha(MathHelpersKt.lerp(1.0f, 0.0f, progress));
                } else {
                    scope.setTranslationY(Float.intBitsToFloat((int) (0xffffffffL & scope.getSize_NH_jbRc())) * progress);
                    scope.setAlpha(MathHelpersKt.lerp(0.0f, 1.0f, 1.0f - progress));
                }
                break;
            }
            case 4: {
                GraphicsLayerScope scope = (GraphicsLayerScope) receiver;
                // This case only fades: alpha is 1 minus the clamped distance, so an offset of
                // ±0.3 gives 0.7.
                scope.setAlpha(MathHelpersKt.lerp(0.0f, 1.0f, 1.0f - FocusUtilsKt.coerceIn(Math.abs(CommonUtils2.getOffset(this.state, this.target)), 0.0f, 1.0f)));
                break;
            }
            case 5: {
                GraphicsLayerScope scope = (GraphicsLayerScope) receiver;
                float offset = CommonUtils2.getOffset(this.state, this.target);
                float progress = FocusUtilsKt.coerceIn(Math.abs(offset), 0.0f, 1.0f);
                if (offset <= 0.0f) {
                    // An offset of -0.5 gives rotationZ -90 and scale 0.5, and an offset of 0.5
                    // gives rotationZ 90 with the same scale and alpha. Both scale axes always
                    // share one value.
                    scope.setRotationZ(MathHelpersKt.lerp(0.0f, -180.0f, progress));
                    float scale = MathHelpersKt.lerp(1.0f, 0.0f, progress);
                    scope.setScaleX(scale);
                    scope.setScaleY(scale);
                    scope.setAlpha(MathHelpersKt.lerp(1.0f, 0.0f, progress));
                } else {
                    float remaining = 1.0f - progress;
                    scope.setRotationZ(MathHelpersKt.lerp(180.0f, 0.0f, remaining));
                    float scale = MathHelpersKt.lerp(0.0f, 1.0f, remaining);
                    scope.setScaleX(scale);
                    scope.setScaleY(scale);
                    scope.setAlpha(MathHelpersKt.lerp(0.0f, 1.0f, remaining));
                }
                break;
            }
            case 6: {
                GraphicsLayerScope scope = (GraphicsLayerScope) receiver;
                float offset = CommonUtils2.getOffset(this.state, this.target);
                float progress = FocusUtilsKt.coerceIn(Math.abs(offset), 0.0f, 1.0f);
                if (offset <= 0.0f) {
                    // An offset of -0.4 gives scale 1.6 and alpha 0.6, while an offset of 0.4 uses
                    // remaining 0.6 and gives the same values. The positive side therefore mirrors
                    // the negative one, approaching from scale 2.5.
                    float scale = MathHelpersKt.lerp(1.0f, 2.5f, progress);
                    scope.setScaleX(scale);
                    scope.setScaleY(scale);
                    scope.setAlpha(MathHelpersKt.lerp(1.0f, 0.0f, progress));
                } else {
                    float remaining = 1.0f - progress;
                    float scale = MathHelpersKt.lerp(2.5f, 1.0f, remaining);
                    scope.setScaleX(scale);
                    scope.setScaleY(scale);
                    scope.setAlpha(MathHelpersKt.lerp(0.0f, 1.0f, remaining));
                }
                break;
            }
            default: {
                GraphicsLayerScope scope = (GraphicsLayerScope) receiver;
                float offset = CommonUtils2.getOffset(this.state, this.target);
                // This case uses a smaller camera distance than the other rotating variants.
                // Rotation uses the unclamped offset, so -0.5 gives rotationY 45 and -1.5 gives
                // 135. Only alpha is clamped: -0.5 gives 0.7, and the floor is 0.4. An offset of 0
                // takes the else branch with rotation 0.
                scope.setCameraDistance(scope.getDensity() * 20);
                if (offset < 0.0f) {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(1.0f, 0.5f));
                    scope.setRotationY(Math.abs(offset) * 90.0f);
                } else {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.0f, 0.5f));
                    scope.setRotationY(Math.abs(offset) * -90.0f);
                }
                scope.setAlpha(MathHelpersKt.lerp(0.4f, 1.0f, 1.0f - FocusUtilsKt.coerceIn(Math.abs(offset), 0.0f, 1.0f)));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
