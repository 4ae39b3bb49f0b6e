/*
 * Compose function that renders the theme-sharing settings section. It passes a localized
 * subtitle, a color-lens icon and a remembered body lambda to CollapsibleSettingsSection. It
 * builds a change mask from the caller's flags and skips the body when nothing changed. It then
 * registers a restart callback holding all arguments, so the runtime can call it again on
 * recomposition.
 */
package app.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.RestartGroups;
import ui.components.settings.CollapsibleSettingsKt;
import app.ui2.StatusLambdaHolder;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;

import brian.home.R;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ColorLensKt;


/**
 * Collapsible settings section for theme sharing, with the subtitle and a body
 * built from [content] while [enabled].
 */
public abstract class ThemeSharingSectionKt {
    /**
     * i2 packs three bits per parameter in call order, starting at bit 1. The masks 6, 48, 384,
     * 3072 and 24576 test whether the caller already supplied each parameter's change state.
     */
    public static final void ThemeSharingSection(final boolean enabled, final boolean expanded, final Function0 onToggle, final Function0 content, final Modifier modifier, Composer composer, final int i2) {
        int i3;
        Composer composerS = RestartGroups.start(onToggle, content, composer, -1224261297);
        if ((i2 & 6) == 0) {
            // When the state is unknown, 4 (changed) or 2 (same) goes into that parameter's slot.
            // The later slots follow the same pattern, each shifted up by three bits.
            i3 = (composerS.changed(enabled) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composerS.changed(expanded) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composerS.changedInstance(onToggle) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composerS.changedInstance(content) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i3 |= composerS.changed(modifier) ? 16384 : 8192;
        }
        // 9362 is the value with every slot marked same and bit 0 clear. The body therefore runs
        // unless all five arguments are unchanged and bit 0 is unset.
        if (composerS.shouldExecute((i3 & 9363) != 9362, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1224261297, i3, -1, "jr.brian.home.ui.screens.themeshare.ThemeSharingSection (ThemeSharingSection.kt:40)");
            }
            String strC = StringResources_androidKt.stringResource(R.string.theme_sharing_subtitle, composerS, 0);
            ImageVector imageVectorA = ColorLensKt.getColorLens(Icons.Filled.INSTANCE);
            // The lambda captures enabled and content, and the fence makes those writes visible
            // before rememberComposableLambda can share the lambda.
            ThemeShareSettingsLambda themeShareSettingsLambda = new ThemeShareSettingsLambda(0);
            themeShareSettingsLambda.enabled = enabled;
            themeShareSettingsLambda.content = content;
            VarHandle.storeStoreFence();
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1938556985, true, themeShareSettingsLambda, composerS, 54);
            // Shifting by three moves expanded and onToggle up one slot to match their positions
            // in the callee; for example, expanded's changed bit 32 becomes 256, inside mask 896.
            // modifier keeps slot 4, and 196608 fills both state bits of the sixth argument's
            // slot.
            int i4 = i3 << 3;
            CollapsibleSettingsKt.CollapsibleSettingsSection(strC, imageVectorA, expanded, onToggle, modifier, composableLambda, composerS, (i4 & 7168) | (i4 & 896) | 196608 | (i3 & 57344), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerS.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerS.endRestartGroup();
        if (scope != null) {
            StatusLambdaHolder statusLambdaHolder = new StatusLambdaHolder(1);
            statusLambdaHolder.enabled = enabled;
            statusLambdaHolder.expanded = expanded;
            statusLambdaHolder.onToggle = onToggle;
            statusLambdaHolder.content = content;
            statusLambdaHolder.modifier = modifier;
            // The original i2, not i3, is stored so that a restart recomputes the mask from
            // scratch.
            statusLambdaHolder.changed = i2;
            VarHandle.storeStoreFence();
            scope.updateScope(statusLambdaHolder);
        }
    }
}
