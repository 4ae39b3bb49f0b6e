/*
 * Coroutine body that replaces the obstacle list of an ObstacleSimulation with at most one
 * rectangle described by a FloatyObstacleSpec. The spec's padding and height are converted from dp
 * to pixels. The list is empty when layout is disabled, the size is zero, maxHeight is not
 * positive or no spec is given. create and invoke follow the usual pattern of making a fresh
 * instance per call and running it to completion without suspending.
 */
package ui.components.apps;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ListUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FloatyObstacleSpec $config;
    public final boolean $enabled;
    public final float $maxHeight;
    public final Density $density;
    public final long $size;
    public final ObstacleSimulation $state;

    public ListUpdateLambda(boolean enabled, long size, float maxHeight, ObstacleSimulation state, FloatyObstacleSpec config, Density density, Continuation continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$size = size;
        this.$maxHeight = maxHeight;
        this.$state = state;
        this.$config = config;
        this.$density = density;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> p0) {
        FloatyObstacleSpec config = this.$config;
        Density density = this.$density;
        return new ListUpdateLambda(this.$enabled, this.$size, this.$maxHeight, this.$state, config, density, p0);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        ListUpdateLambda lambda = (ListUpdateLambda) create((CoroutineScope) p1, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        List obstacles;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        boolean enabled = this.$enabled;
        Unit unit = Unit.INSTANCE;
        List emptyList = EmptyList.INSTANCE;
        // Unlike the grid layout, these cases actively clear the obstacles instead of leaving the
        // old ones in place.
        if (!enabled || IntSize.equals_impl0(this.$size, IntSize.Companion.getZero_YbymL2g()) || this.$maxHeight <= 0.0f) {
            obstacles = emptyList;
        } else if (this.$config != null) {
            // One obstacle across the full width, inset by the horizontal padding on both sides.
            FloatyObstacleSpec config = this.$config;
            float horizontalPadding = config.horizontalPadding;
            // For a width of 400 px and 16 dp padding at density 2, w = 400 - 32*2 = 336. It is
            // floored at 0 when the padding is wider than the container.
            float w = ((int) (this.$size >> 32)) - (this.$density.toPx_0680j_4(horizontalPadding) * 2.0f);
            if (w < 0.0f) {
                w = 0.0f;
            }
            float h = this.$density.toPx_0680j_4(config.height);
            // The rectangle's top edge sits at the spec's top padding, and its left edge at the
            // horizontal padding.
            float fy = this.$density.toPx_0680j_4(config.topPadding);
            float fx = this.$density.toPx_0680j_4(horizontalPadding);
            FloatingObstacle obstacle = new FloatingObstacle();
            obstacle.x = fx;
            obstacle.y = fy;
            obstacle.width = w;
            obstacle.height = h;
            // The fence keeps the four field writes from being reordered after the writes that
            // publish the obstacle through the list.
            VarHandle.storeStoreFence();
            obstacles = CollectionsKt.listOf(obstacle);
        } else {
            // A null spec yields null here, which the fallback below turns into the empty list.
            obstacles = null;
        }
        List it = obstacles;
        if (it == null) {
            it = emptyList;
        }
        List result = it;
        ObstacleSimulation obstacleSimulation = this.$state;
        // The whole list is assigned in one write, so readers see either the old list or the new
        // one.
        obstacleSimulation.obstacles = result;
        return unit;
    }
}
