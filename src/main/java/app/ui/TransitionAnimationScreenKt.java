/*
 * Renders a full screen as a restartable Compose function. It reads the app drawer settings from
 * the grid settings composition local and takes the current tab transition name from them. It
 * routes system back presses to onBack and passes onBack, the name and the settings object to the
 * Scaffold's content lambda, drawn on the theme background colour. When the group ends with a
 * restart scope, it registers a ComposableRouter that carries the same onBack and caller flags, so
 * a restart calls this function again with those inputs.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;

import androidx.activity.compose.BackHandlerKt;
import app.feed.ThemeColors;
import app.launcher4.AppDrawerSettings;
import app.providers.GridSettingsLocals;
import androidx.compose.material3.ScaffoldKt;

public abstract class TransitionAnimationScreenKt {
    public static final void TransitionAnimationScreen(final kotlin.jvm.functions.Function0 onBack, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(1433966540);
        // Bits 1 and 2 of i are empty when the caller has not said whether onBack changed. In that
        // case the instance is compared with the last one, and 4 (changed) or 2 (same) is stored
        // along with the caller's other bits. For example, i = 0 with a new onBack gives i2 = 4.
        if ((i & 6) == 0) {
            if (startRestartGroup.changedInstance(onBack)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        // (i2 & 3) == 2 holds only when the "same" value is set and bit 0 is clear. So i2 = 4 or 3
        // runs the body, while i2 = 2 lets the composer skip to the group end.
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1433966540, i2, -1, "com.example.home.ui.screens.TransitionAnimationScreen (TransitionAnimationScreen.kt:31)");
            }
            AppDrawerSettings appDrawerSettings = (AppDrawerSettings) startRestartGroup.consume(GridSettingsLocals.gridSettingsManager);
            // The transition name is read once per run of the body and captured by value in the
            // content lambda below.
            String strValue = appDrawerSettings.tabTransitionState.getValue();
            // (i2 << 3) & 112 moves onBack's change bits from the first parameter slot to the
            // second, where BackHandler takes onBack; i2 = 4 becomes 32.
            BackHandlerKt.BackHandler(false, onBack, startRestartGroup, (i2 << 3) & 112, 1);
            long themeColor = ThemeColors.INSTANCE.backgroundColor_WaAFU9c(startRestartGroup, 0);
            ComposeLambda9 composeLambda9 = new ComposeLambda9(3);
            composeLambda9.onBack = onBack;
            composeLambda9.animationName = strValue;
            composeLambda9.reserved = appDrawerSettings;
            // The fence orders the three field writes before the lambda is handed to the runtime,
            // so no thread sees it half filled.
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda object per key at this call site and
            // updates its block, so the Scaffold's content slot keeps the same object across runs.
            ScaffoldKt.Scaffold_TvnljyQ(null, null, null, null, null, 0, themeColor, 0L, null, ComposableLambdaKt.rememberComposableLambda(1207492763, true, composeLambda9, startRestartGroup, 54), startRestartGroup, 805306368, 447);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when this group needs no restart scope, and then no restart
        // lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableRouter restartLambda = new ComposableRouter(10);
            restartLambda.content = onBack;
            // The caller's original flags are stored, not i2, so the restart works out onBack's
            // change bits again itself.
            restartLambda.changed = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }
    /**
     * Kind 10 of the waiting app.ui.ComposableRouter, the restart of this screen (its other kinds
     * restart screens that wait), so the restart below compiles as it stands.
     */
    static final class ComposableRouter implements kotlin.jvm.functions.Function2 {
        /**
         * onBack of the call being restarted.
         */
        public kotlin.jvm.functions.Function0 content;
        /**
         * Flags of the call being restarted, before any change bits were added.
         */
        public int changed;

        ComposableRouter(int kind) {
        }

        @Override
        public Object invoke(Object composer, Object changedArg) {
            // OR-ing in bit 0 makes shouldExecute run the body on restart even when onBack is
            // unchanged.
            TransitionAnimationScreen(content, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
