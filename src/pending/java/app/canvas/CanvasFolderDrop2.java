/*
 * Composable that starts a coroutine effect tied to a SelectionController and to the target key
 * reported by its press tracker. The effect body is a SuspendActionTask, remembered across
 * compositions and rebuilt only when the key or the controller changes. LaunchedEffect restarts it
 * whenever either key changes. After the group ends, the restart scope receives a lambda that
 * calls this function again with the same controller and flags; the two Dp constants are spacings
 * of 2 and 3 dp.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function2;
import app.options.ComposeSwitchLambda;
import app.coroutines.SuspendActionTask;

import java.lang.invoke.VarHandle;

public abstract class CanvasFolderDrop2 {
    public static final float SpacingSmall = Dp.constructor_impl(2);
    public static final float SpacingLarge = Dp.constructor_impl(3);

    public static final void CanvasFolderDwellEffect(SelectionController controller, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-310182527);
        int $dirty;
        // When the caller has not already reported the controller's state in bits 1-2, compare it
        // here: 4 means changed and 2 means unchanged.
        if ((i & 6) == 0) {
            $dirty = (startRestartGroup.changed(controller) ? 4 : 2) | i;
        } else {
            $dirty = i;
        }
        // Skips the body only when the controller is reported unchanged and the force bit 0 is
        // clear.
        if (startRestartGroup.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-310182527, $dirty, -1, "com.example.launcher.canvas.CanvasFolderDwellEffect (CanvasFolderDrop.kt:120)");
            }
            String targetKey = controller.pressTracker.targetKey();
            int controllerBits = $dirty & 14;
            // The task is rebuilt if targetKey differs from the last composition or if the
            // controller bits say it changed.
            boolean changed = startRestartGroup.changed(targetKey) | (controllerBits == 4);
            Object it = startRestartGroup.rememberedValue();
            if (changed || it == Composer.Companion.getEmpty()) {
                it = new SuspendActionTask(targetKey, controller, null, 11);
                startRestartGroup.updateRememberedValue(it);
            }
            // controllerBits is passed as the changed mask, so LaunchedEffect can reuse the
            // controller comparison already made here.
            EffectsKt.LaunchedEffect(controller, targetKey, (Function2) it, startRestartGroup, controllerBits);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A null scope means the composer has no restart scope to update, so no lambda is created.
        ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            ComposeSwitchLambda a = new ComposeSwitchLambda(11);
            a.state = controller;
            a.flags = i;
            // The fence orders the field writes before the lambda is handed to the scope.
            VarHandle.storeStoreFence();
            scope.updateScope(a);
        }
    }
}
