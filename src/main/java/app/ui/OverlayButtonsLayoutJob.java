/*
 * A coroutine body that lays out six fixed rectangles for overlay items from the container width
 * and height. It hands them to the obstacle layout, but only when the overlay is visible and
 * compact and the size is non-zero. create copies the captured flags, size and layout into a new
 * instance, and invoke chains create and invokeSuspend. The geometry then runs synchronously,
 * without suspending, before Unit is returned.
 */
package app.ui;

import androidx.compose.ui.unit.IntSize;

import app.floating.FloatingAppInit;
import app.util2.CommonUtils;
import brirevan.helpers.HomeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ui.components.apps.ObstacleSimulation;

import java.util.List;

public final class OverlayButtonsLayoutJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean visible;
    public final boolean compact;
    /**
     * A packed IntSize. A value equal to IntSize zero skips the layout update entirely.
     */
    public final long size;
    public final ObstacleSimulation layout;

    public OverlayButtonsLayoutJob(boolean visible, boolean compact, long size, ObstacleSimulation layout, Continuation completion) {
        super(2, completion);
        this.visible = visible;
        this.compact = compact;
        this.size = size;
        this.layout = layout;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        long size = this.size;
        ObstacleSimulation layout = this.layout;
        return new OverlayButtonsLayoutJob(visible, compact, size, layout, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OverlayButtonsLayoutJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result it resumed with carries a failure, before any geometry is
        // computed.
        HomeUtils.throwIfFailure(result);
        boolean visible = this.visible;
        Unit unit = Unit.INSTANCE;
        // If visible or compact is false, or the size is zero, the obstacles are left unchanged
        // and the method just returns Unit.
        if (visible && compact) {
            long zero = IntSize.Companion.getZero_YbymL2g();
            long size = this.size;
            if (!IntSize.equals_impl0(size, zero)) {
                // The packed IntSize holds the width in the high and the height in the low 32 bits.
                float width = (int) (size >> 32);
                float height = (int) (0xffffffffL & size);
                float scaledWidth = 0.8F * width;
                FloatingAppInit batteryInit = new FloatingAppInit("battery", 16.0F, 8.0F, 180.0F, 56.0F);
                // The fps item is centred horizontally: for width 1000, x = (1000 - 220) / 2 =
                // 390. Unlike the time, center and volUp x positions, this x has no floor at zero.
                FloatingAppInit fpsInit = new FloatingAppInit("fps", (width - 220.0F) / 2.0F, 8.0F, 220.0F, 56.0F);
                // The time item sits 16 in from the right edge: for width 1000, x = 1000 - 180 -
                // 16 = 804. Widths below 196 clamp x to 0.
                float timeRawX = width - 180.0F - 16.0F;
                float timeX = timeRawX < 0.0F ? 0.0F : timeRawX;
                FloatingAppInit timeInit = new FloatingAppInit("time", timeX, 8.0F, 180.0F, 56.0F);
                // The center panel aims at 80 percent of the width. For width 1000 it is 800 wide
                // at x 100. For width 200 it stays at x 20, but its width is raised to the 220
                // minimum.
                float centerRawX = (width - scaledWidth) / 2.0F;
                float centerX = centerRawX < 0.0F ? 0.0F : centerRawX;
                // Vertically centres a panel 120 high: for height 600, y = (600 - 120) / 2 = 240.
                // Heights under 120 clamp y to 0.
                float centerRawY = (height - 120.0F) / 2.0F;
                float centerY = centerRawY < 0.0F ? 0.0F : centerRawY;
                float centerWidth = scaledWidth < 220.0F ? 220.0F : scaledWidth;
                FloatingAppInit centerInit = new FloatingAppInit("center", centerX, centerY, centerWidth, 120.0F);
                // The volume buttons are 56 square and sit 72 above the bottom, which leaves 16
                // below them. For height 600 both get y 528.
                float volRawY = height - 72.0F;
                float volY = volRawY < 0.0F ? 0.0F : volRawY;
                FloatingAppInit volDownInit = new FloatingAppInit("volDown", 16.0F, volY, 56.0F, 56.0F);
                // The up button mirrors the down button's inset of 16 on the right: for width
                // 1000, x = 1000 - 72 = 928.
                float volUpRawX = width - 72.0F;
                float volUpX = volUpRawX < 0.0F ? 0.0F : volUpRawX;
                float volUpY = volRawY < 0.0F ? 0.0F : volRawY;
                // The list is built in this order: battery, fps, time, center, volDown, volUp.
                FloatingAppInit[] items = new FloatingAppInit[6];
                items[0] = batteryInit;
                items[1] = fpsInit;
                FloatingAppInit volUpInit = new FloatingAppInit("volUp", volUpX, volUpY, 56.0F, 56.0F);
                items[2] = timeInit;
                items[3] = centerInit;
                items[4] = volDownInit;
                items[5] = volUpInit;
                List list = CommonUtils.listOfArray(items);
                // Passes the width and height as floats, together with the list of six items.
                layout.updateObstacles(width, height, list);
            }
        }
        return unit;
    }
}
