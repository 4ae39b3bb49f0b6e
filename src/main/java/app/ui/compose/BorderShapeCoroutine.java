/*
 * A suspend lambda that sets the obstacle list of a BubbleSimulation to either one rectangle or an
 * empty list. The rectangle comes from the outline spec, the density and the layout width. create
 * copies every captured value into a fresh instance bound to the given continuation. invoke builds
 * that copy and runs invokeSuspend once with Unit. The body contains no suspension point, so the
 * simulation's obstacles are replaced before invoke returns.
 */
package app.ui.compose;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;

public final class BorderShapeCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    /**
     * Master switch: when false the obstacles are cleared whatever the other values are.
     */
    public final boolean enabled;
    /**
     * Packed IntSize: the width sits in the high 32 bits, which is what the shift by 32 in
     * invokeSuspend extracts.
     */
    public final long layoutSize;
    public final float strokeWidth;
    public final BubbleSimulation border;
    /**
     * May be null, in which case an enabled, sized and stroked layout still ends up with an empty
     * obstacle list.
     */
    public final FloatyObstacleSpec outline;
    public final Density size;

    public BorderShapeCoroutine(boolean bl, long l, float f, BubbleSimulation bubbleSimulation, FloatyObstacleSpec floatyObstacleSpec, Density density, Continuation continuation) {
        super(2, continuation);
        this.enabled = bl;
        this.layoutSize = l;
        this.strokeWidth = f;
        this.border = bubbleSimulation;
        this.outline = floatyObstacleSpec;
        this.size = density;
    }

    @Override
    public final Continuation create(Object object2, Continuation continuation) {
        FloatyObstacleSpec floatyObstacleSpec = this.outline;
        Density density = this.size;
        // Each call yields a new coroutine instance, so a single instance never runs its body
        // twice with different continuations.
        BorderShapeCoroutine borderShapeCoroutine = new BorderShapeCoroutine(this.enabled, this.layoutSize, this.strokeWidth, this.border, floatyObstacleSpec, density, continuation);
        return borderShapeCoroutine;
    }

    @Override
    public final Object invoke(Object object2, Object object3) {
        // The scope argument is only cast here; the body never reads it.
        BorderShapeCoroutine borderShapeCoroutine = (BorderShapeCoroutine)this.create((CoroutineScope)object2, (Continuation)object3);
        Unit unit = Unit.INSTANCE;
        borderShapeCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Places one obstacle over the outline while the area is laid out and stroked; otherwise clears the obstacles.
    @Override
    public final Object invokeSuspend(Object object2) {
        Object object3 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumption value carries a failure, it is rethrown here before any obstacles are
        // touched.
        kotlin.ResultKt.throwOnFailure(object2);
        boolean bl = this.enabled;
        Unit unit = Unit.INSTANCE;
        List list = EmptyList.INSTANCE;
        BubbleSimulation bubbleSimulation = this.border;
        if (bl) {
            long l = IntSize.Companion.getZero_YbymL2g();
            long l2 = this.layoutSize;
            // A zero size is treated like a layout that is not measured yet. An obstacle is placed
            // only when enabled is true, the size is non-zero and the stroke width is above zero.
            // Every other combination falls through to the clearing at the end.
            if (!IntSize.equals_impl0(l2, l)) {
                float f = this.strokeWidth;
                float f2 = 0.0f;
                if (!(f <= 0.0f)) {
                    FloatyObstacleSpec floatyObstacleSpec = this.outline;
                    FloatingObstacle floatingObstacle;
                    if (floatyObstacleSpec != null) {
                        float f4 = floatyObstacleSpec.horizontalPadding;
                        Density density = this.size;
                        // Usable width is the layout width minus the horizontal padding on both
                        // sides. Example: a width of 400 px and 16 dp padding at density 2 gives
                        // 32 px per side, so 400 - 64 = 336 px. With a width of 50 px, 50 - 64 =
                        // -14, which the next check clamps to 0.
                        float f3 = (int)(l2 >> 32) - density.toPx_0680j_4(f4) * 2.0f;
                        if (f3 < 0.0f) {
                            f3 = f2;
                        }
                        float f6 = density.toPx_0680j_4(floatyObstacleSpec.height);
                        float f7 = density.toPx_0680j_4(floatyObstacleSpec.topPadding);
                        float f8 = density.toPx_0680j_4(f4);
                        floatingObstacle = new FloatingObstacle();
                        // The rectangle's left edge sits at the horizontal padding and its top at
                        // topPadding, so it stays centred horizontally within the layout width.
                        floatingObstacle.x = f8;
                        floatingObstacle.y = f7;
                        floatingObstacle.width = f3;
                        floatingObstacle.height = f6;
                        // Orders the four field stores ahead of the later store that publishes the
                        // obstacle through the simulation's list.
                        VarHandle.storeStoreFence();
                    } else {
                        floatingObstacle = null;
                    }
                    // The obstacle is null only when no spec was given; then the shared empty list
                    // is used instead of a one-element list.
                    List iterable = floatingObstacle != null ? kotlin.collections.CollectionsKt.listOf(floatingObstacle) : list;
                    bubbleSimulation.obstacles = iterable;
                    return unit;
                }
            }
        }
        // Reached when any gate fails, so a disabled, unsized or unstroked layout leaves the
        // simulation with no obstacles.
        bubbleSimulation.obstacles = list;
        return unit;
    }
}
