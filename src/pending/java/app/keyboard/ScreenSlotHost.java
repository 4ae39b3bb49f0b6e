/*
 * Hosts screen content under a composition local. Content gathers the change flags for its five
 * inputs and skips when none changed. Otherwise it collects the screen assignment flow and the
 * coordinator's secondary launch state, then provides swapStateHolder through LocalVolumeState.
 * Inside that it renders a ScreenContentLambda holding the inputs, the collected state and a
 * swapping flag. On exit it registers a restart lambda so the composer can rerun Content with the
 * same arguments.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;

import app.launcher2.DecorLayerLookup;
import app.launcher2.LaunchState;
import app.launcher2.SwapStateHolder;
import app.launcher2.Swapping;
import app.launcher4.ScreenAssignmentStore;
import app.list.ScreenContentLambda;
import app.ui.ComposeContentLambda3;
import app.util2.CommonUtils;

import kotlin.jvm.functions.Function2;

public abstract class ScreenSlotHost {
    /**
     * swapStateHolder, launchCoordinator and both Function2 arguments throw NullPointerException
     * right away when null. screenAssignmentStore is dereferenced only when the body runs.
     */
    public static final void Content(SwapStateHolder swapStateHolder, DecorLayerLookup launchCoordinator, ScreenAssignmentStore screenAssignmentStore, Function2 function2, Function2 function22, Composer composer, int i) {
        swapStateHolder.getClass();
        launchCoordinator.getClass();
        function2.getClass();
        function22.getClass();
        Composer composerStartRestartGroup = composer.startRestartGroup(-974685324);
        int i2;
        // The caller's flags are used as given for a slot that is already set. Otherwise
        // swapStateHolder is compared by its ordinal, giving 4 when it changed and 2 when it did
        // not.
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changed(swapStateHolder.ordinal()) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            // With bit 64 clear, the coordinator is compared by equality through changed. With it
            // set, the comparison is by identity through changedInstance.
            i2 |= ((i & 64) == 0 ? composerStartRestartGroup.changed(launchCoordinator) : composerStartRestartGroup.changedInstance(launchCoordinator)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(screenAssignmentStore) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(function2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composerStartRestartGroup.changedInstance(function22) ? 16384 : 8192;
        }
        // With caller flags i = 0 and nothing changed, i2 = 2 | 16 | 128 | 1024 | 8192 = 9362, and
        // 9362 & 9363 equals 9362, so the body may skip. If swapStateHolder changed, i2 = 9364 and
        // the masked value is 9360, so the body runs. Bit 0 in i forces a run as well.
        if (composerStartRestartGroup.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-974685324, i2, -1, "com.example.home.ui.components.ScreenSlotHost (ScreenSlotHost.kt:35)");
            }
            // This state is read by the content lambda, so new emissions from assignmentFlow
            // recompose the content.
            State stateCollectStateWithLifecycle = CommonUtils.collectStateWithLifecycle(screenAssignmentStore.assignmentFlow, composerStartRestartGroup, 0);
            // Only the type of the secondary launch state is used. The flag is true while it is a
            // Swapping value and false for any other value.
            boolean z = ((LaunchState) CommonUtils.collectStateWithLifecycle(launchCoordinator.secondaryState, composerStartRestartGroup, 0).getValue()) instanceof Swapping;
            ProvidedValue<SwapStateHolder> providedValuesProvides = CompositionLocals.LocalVolumeState.provides(swapStateHolder);
            ScreenContentLambda screenContentLambda = new ScreenContentLambda(1);
            screenContentLambda.enabled = z;
            screenContentLambda.data = launchCoordinator;
            screenContentLambda.options = swapStateHolder;
            screenContentLambda.handles = function2;
            screenContentLambda.holder = function22;
            screenContentLambda.state = stateCollectStateWithLifecycle;
            // Orders the field writes above before the lambda is handed to the composer, so
            // another thread reading it sees the assigned fields.
            VarHandle.storeStoreFence();
            // Everything rendered inside the remembered lambda can read swapStateHolder through
            // LocalVolumeState.
            CompositionLocalKt.CompositionLocalProvider(providedValuesProvides, ComposableLambdaKt.rememberComposableLambda(-685105100, true, screenContentLambda, composerStartRestartGroup, 54), composerStartRestartGroup, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group read observable state. In that
        // case there is nothing to restart and no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposeContentLambda3 composeContentLambda3 = new ComposeContentLambda3(5);
            composeContentLambda3.capture1 = swapStateHolder;
            composeContentLambda3.capture2 = launchCoordinator;
            composeContentLambda3.capture3 = screenAssignmentStore;
            composeContentLambda3.capture4 = function2;
            composeContentLambda3.capture5 = function22;
            // The restart lambda stores the caller's original flags, not the computed i2, so a
            // rerun redoes the change detection.
            composeContentLambda3.changedBits = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composeContentLambda3);
        }
    }
}
