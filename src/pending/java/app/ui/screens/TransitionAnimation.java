/*
 * Composable screen for the transition animation setting. It reads the current value from the
 * settings provided through LocalAppsConfig and installs a back handler bound to onBack. It then
 * shows a Scaffold on the OLED background colour whose body is a ComposeLambda2 carrying onBack,
 * that value and the settings. When the group ends with a restart scope, a ScreenRecomposer
 * holding onBack and the caller's flags is registered so this screen can be recomposed alone.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;

import app.launcher.AppsSettings;
import app.locals.LocalAppsConfig;
import app.common.util.CommonUtils;
import app.theme.ThemeColors;
import app.core.ComposeLambda2;
import app.ui.ScreenRecomposer;
import androidx.compose.material3.ScaffoldKt;

import kotlin.jvm.functions.Function0;

public abstract class TransitionAnimation {

    public static final void TransitionAnimation(final Function0 onBack, Composer composer, final int changedFlags) {
        Composer startedComposer = composer.startRestartGroup(1433966540);
        // If the caller left onBack's bits unset, they are filled by comparing instances: 4 if it
        // changed, 2 if it is the same; for example flags 0 with a new onBack become 4.
        int changed = (changedFlags & 6) == 0 ? changedFlags | (startedComposer.changedInstance(onBack) ? 4 : 2) : changedFlags;
        // Masking with 3 keeps the force bit and the 'same' bit; a result of 2 means unchanged and
        // unforced, so the body may be skipped, while 4 gives 0 and runs it.
        if (!startedComposer.shouldExecute((changed & 3) != 2, changed & 1)) {
            startedComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1433966540, changed, -1,
                        "com.example.home.ui.screens.TransitionAnimationScreen (TransitionAnimationScreen.kt:31)");
            }
            AppsSettings settings = (AppsSettings) startedComposer.consume(LocalAppsConfig.local);
            String str = (String) settings.transitionAnimation.getValue();
            // Shifting left by 3 and masking with 112 moves onBack's change bits from bits 1 to 3
            // into bits 4 to 6 for this helper call.
            CommonUtils.installBackHandler((changed << 3) & 112, 1, startedComposer, onBack, false);
            long oledBackgroundColor = ThemeColors.getOledBackgroundColor(startedComposer);
            ComposeLambda2 content = new ComposeLambda2(10);
            content.action = onBack;
            content.text = str;
            content.settings = settings;
            // The fence orders the content fields' writes before the object is published to the
            // remembered lambda.
            VarHandle.storeStoreFence();
            ScaffoldKt.Scaffold_TvnljyQ(null, null, null, null, null, 0, oledBackgroundColor, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(1207492763, true, content, startedComposer, 54),
                    startedComposer, 805306368, 447);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startedComposer.endRestartGroup();
        // A null result means the group has no scope to restart, so no recomposer is registered.
        if (endRestartGroup != null) {
            ScreenRecomposer recomposer = new ScreenRecomposer(24);
            recomposer.action = onBack;
            // The caller's original changedFlags are stored, not the derived mask, so a restart
            // begins from the same inputs as the first call.
            recomposer.flags = changedFlags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(recomposer);
        }
    }
}
