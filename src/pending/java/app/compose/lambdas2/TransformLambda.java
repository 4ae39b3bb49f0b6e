/*
 * Builds per-page graphics-layer transforms for a pager, one effect per id, applied to a page
 * while it scrolls. Each call reads the page's offset from AppUtils.computeFlingOffset for the
 * stored state and index, and folds its magnitude into a progress clamped to 0..1. It then picks a
 * branch by the offset's sign, so a page leaving on one side and a page entering from the other
 * mirror each other. The state and index fields are read on every call, so both must be set before
 * the first invocation.
 */
package app.compose.lambdas2;

import kotlin.ranges.RangesKt;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.util.MathHelpersKt;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.library.CommonKt;

import app.motion.PageLayer;

import app.storage.AppUtils;

public final class TransformLambda implements Function1 {
    public PagerState state;
    /**
     * Selects which transform invoke applies: values 0 to 6 have their own branch, and any other
     * value uses the rotation-Y default.
     */
    public int index;
    public final int $id;

    public TransformLambda(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                // Vertical flip around the top edge for zero or negative offsets and around the
                // bottom edge for positive ones. For offset -0.25, progress is 0.25, giving
                // rotationX -22.5 and alpha 0.8. For +0.25, remaining is 0.75, giving rotationX
                // 22.5 and alpha 0.8.
                float offset = AppUtils.computeFlingOffset(this.state, this.index);
                float progress = RangesKt.coerceIn(java.lang.Math.abs(offset), 0.0f, 1.0f);
                // Camera distance is scaled by density, so the perspective of the 3D rotation
                // tracks screen density.
                scope.setCameraDistance(scope.getDensity() * 30);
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
                return Unit.INSTANCE;
            }
            case 1: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                // Squashes the page horizontally toward its right edge when the offset is zero or
                // negative, and grows it from its left edge when the offset is positive, fading
                // alongside; at progress 0.5 both scaleX and alpha are 0.5.
                float offset = AppUtils.computeFlingOffset(this.state, this.index);
                float progress = RangesKt.coerceIn(java.lang.Math.abs(offset), 0.0f, 1.0f);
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
                return Unit.INSTANCE;
            }
            case 2: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float offset = AppUtils.computeFlingOffset(this.state, this.index);
                scope.setCameraDistance(scope.getDensity() * 30);
                // An offset of exactly zero matches neither branch, so this case sets no origin,
                // rotation or alpha for a resting page.
                if (offset < 0.0f) {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.0f, 0.5f));
                    float progress = RangesKt.coerceIn(java.lang.Math.abs(offset), 0.0f, 1.0f);
                    scope.setRotationY(MathHelpersKt.lerp(0.0f, 90.0f, progress));
                    scope.setAlpha(MathHelpersKt.lerp(1.0f, 0.2f, progress));
                } else if (offset > 0.0f) {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(1.0f, 0.5f));
                    float progress = RangesKt.coerceIn(offset, 0.0f, 1.0f);
                    scope.setRotationY(MathHelpersKt.lerp(0.0f, -90.0f, progress));
                    scope.setAlpha(MathHelpersKt.lerp(1.0f, 0.2f, progress));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float offset = AppUtils.computeFlingOffset(this.state, this.index);
                // Height taken from the low 32 bits of the packed size
                float height = Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 4294967295L));
                float progress = RangesKt.coerceIn(java.lang.Math.abs(offset), 0.0f, 1.0f);
                // The page slides by its own height times progress, up for negative offsets and
                // down for positive ones. With height 1000 and offset -0.3, it moves -300 and
                // alpha is 0.7.
                PageLayer layerData = offset <= 0.0f ? new PageLayer(0.0f, (-height) * progress, 0.0f, 0.0f, MathHelpersKt.lerp(1.0f, 0.0f, progress), 13) : new PageLayer(0.0f, height * progress, 0.0f, 0.0f, MathHelpersKt.lerp(0.0f, 1.0f, 1.0f - progress), 13);
                CommonKt.applyGraphicsLayerTransform(layerData, scope);
                return Unit.INSTANCE;
            }
            case 4: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                // Pure cross-fade: translation and scale are reset on every call and alpha is 1 -
                // progress, so offset 0.4 gives alpha 0.6.
                float alpha = MathHelpersKt.lerp(0.0f, 1.0f, 1.0f - RangesKt.coerceIn(java.lang.Math.abs(AppUtils.computeFlingOffset(this.state, this.index)), 0.0f, 1.0f));
                scope.setTranslationX(0.0f);
                scope.setTranslationY(0.0f);
                scope.setScaleX(1.0f);
                scope.setScaleY(1.0f);
                scope.setAlpha(alpha);
                return Unit.INSTANCE;
            }
            case 5: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float offset = AppUtils.computeFlingOffset(this.state, this.index);
                float progress = RangesKt.coerceIn(java.lang.Math.abs(offset), 0.0f, 1.0f);
                if (offset <= 0.0f) {
                    // Spins and shrinks to nothing while fading, turning one way or the other by
                    // sign. At progress 0.5, rotationZ is -90, or +90 for positive offsets, and
                    // scale and alpha are 0.5.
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
                return Unit.INSTANCE;
            }
            case 6: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float offset = AppUtils.computeFlingOffset(this.state, this.index);
                float progress = RangesKt.coerceIn(java.lang.Math.abs(offset), 0.0f, 1.0f);
                if (offset <= 0.0f) {
                    // Enlarges the page up to 2.5 times while fading it out; progress 0.5 gives
                    // scale 1.75 and alpha 0.5.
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
                return Unit.INSTANCE;
            }
            default: {
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                float offset = AppUtils.computeFlingOffset(this.state, this.index);
                scope.setCameraDistance(scope.getDensity() * 20);
                // Rotation uses the unclamped offset, so magnitudes above 1 turn past 90 degrees,
                // while alpha uses the clamped progress and stays within 0.4..1. Offset -0.5 gives
                // rotationY 45 and alpha 0.7; zero takes the else branch with no rotation.
                if (offset < 0.0f) {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(1.0f, 0.5f));
                    scope.setRotationY(java.lang.Math.abs(offset) * 90.0f);
                } else {
                    scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.0f, 0.5f));
                    scope.setRotationY(java.lang.Math.abs(offset) * (-90.0f));
                }
                scope.setAlpha(MathHelpersKt.lerp(0.4f, 1.0f, 1.0f - RangesKt.coerceIn(java.lang.Math.abs(offset), 0.0f, 1.0f)));
                return Unit.INSTANCE;
            }
        }
    }
}
