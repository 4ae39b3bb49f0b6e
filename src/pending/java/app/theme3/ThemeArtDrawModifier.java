/*
 * Function object with two uses, chosen by variant. Variant 0 is a drawWithCache builder: once per
 * cache pass it makes a paint and an enlarged bounds rectangle, and passes them with sizeSource to
 * an ActionHandler that draws around the content. Other variants configure a graphics layer from
 * the CardFileSlot returned by sizeSource, using progress to pick scale and camera distance.
 */
package app.theme3;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.CompositingStrategy;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.unit.Dp;

import app.links.ActionHandler;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.library5.CardFileSlot;
import app.library5.SectionIndexHelper;

public final class ThemeArtDrawModifier implements Function1 {
    public Function0 sizeSource;
    public float progress;
    public final int variant;

    public ThemeArtDrawModifier(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                float f = this.progress;
                Function0 function0 = this.sizeSource;
                CacheDrawScope scope = (CacheDrawScope) obj;
                Paint paintA = AndroidPaint_androidKt.Paint();
                // The size is a packed long whose high 32 bits hold the width and low 32 bits the
                // height, each as float bits. Example: progress 0.1 on a 200x100 size gives a rect
                // from (-20, -10) to (220, 110).
                float f2 = 1.0f + f;
                // Enlarge the drawing bounds by the given fraction on every side
                Rect rect = new Rect(-Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)) * f,
                        -Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 4294967295L)) * f,
                        Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() >> 32)) * f2,
                        Float.intBitsToFloat((int) (scope.getSize_NH_jbRc() & 4294967295L)) * f2);
                ActionHandler handler = new ActionHandler(14);
                handler.first = function0;
                handler.second = paintA;
                handler.third = rect;
                // Orders the handler's field writes before it is passed to onDrawWithContent.
                VarHandle.storeStoreFence();
                return scope.onDrawWithContent(handler);
            }
            default: {
                Function0 getSpec = this.sizeSource;
                float stage = this.progress;
                GraphicsLayerScope scope = (GraphicsLayerScope) obj;
                CardFileSlot invoke = (CardFileSlot) getSpec.invoke();
                // depth is converted from dp to pixels to act as the threshold for scaling.
                float fMax = scope.toPx_0680j_4(Dp.constructor_impl(invoke.depth));
                ArrayList arrayList = SectionIndexHelper.sectionLabels;
                float fIndexAsDp = stage * 4.591837f;
                // Scale stays 1 until fIndexAsDp exceeds fMax, then becomes fIndexAsDp /
                // (fIndexAsDp - fMax), which grows as the two come closer. Example: 10 against 5
                // gives 2.
                float scaleFactor = fIndexAsDp <= fMax ? 1.0f : fIndexAsDp / (fIndexAsDp - fMax);
                scope.setTranslationY(scope.toPx_0680j_4(Dp.constructor_impl(invoke.lift)));
                scope.setScaleX(scaleFactor);
                scope.setScaleY(scaleFactor);
                scope.setRotationX(invoke.rotationX);
                // The pivot sits at the horizontal centre and at the bottom edge when pivotBottom
                // is set, otherwise at the top edge, so rotationX tilts about that edge.
                scope.setTransformOrigin___ExYCQ(TransformOriginKt.TransformOrigin(0.5f, invoke.pivotBottom ? 1.0f : 0.0f));
                scope.setAlpha(invoke.alpha);
                // ModulateAlpha applies alpha to each draw call rather than through an offscreen
                // buffer.
                scope.setCompositingStrategy_aDBOjCE(CompositingStrategy.Companion.getModulateAlpha__NrFUSI());
                // Camera distance is the scaled stage divided by 72, floored at 1. Example: 144
                // gives 2, while 36 gives 1.
                float cameraDistanceInDp = fIndexAsDp / 72.0f;
                if (cameraDistanceInDp < 1.0f) {
                    cameraDistanceInDp = 1.0f;
                }
                scope.setCameraDistance(cameraDistanceInDp);
                return Unit.INSTANCE;
            }
        }
    }
}
