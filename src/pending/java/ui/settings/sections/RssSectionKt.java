/*
 * Composes the collapsible RSS settings section with a literal title and the RSS icon. onAction is
 * handed to a ComposeLambda11 of kind 19 that supplies the section content. A DialogContentLambda
 * of kind 11 is registered so the runtime can restart the call with both callbacks.
 */
package ui.settings.sections;

import app.ui.ComposeLambda11;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.lang.invoke.VarHandle;

import calvivio.scraper.DialogContentLambda;

import ui.components.settings.CollapsibleSettingsKt;

import kotlin.jvm.functions.Function0;

import icons.RssIcons;

public abstract class RssSectionKt {
    public static final void RssSection(Function0 onHeaderClick, Function0 onAction, Composer composer, int changed) {
        int dirty;
        // Only onHeaderClick is null-checked; onAction is stored without a check.
        onHeaderClick.getClass();
        Composer startRestartGroup = composer.startRestartGroup(765788516);
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changed(true) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onHeaderClick) ? 32 : 16;
        }
        // onAction takes the third slot: 256 if a different instance, 128 if the same.
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onAction) ? 256 : 128;
        }
        // 147 is bit 0 plus the same-bits of all three slots (1 + 2 + 16 + 128); the body is
        // skippable only when dirty masks to 146, with every slot reporting same.
        if (startRestartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(765788516, dirty, -1, "com.example.home.ui.components.settings.sections.RssSection (RssSection.kt:16)");
            }
            ComposeLambda11 composeLambda11 = new ComposeLambda11(19);
            composeLambda11.block = onAction;
            VarHandle.storeStoreFence();
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1566922554, true, composeLambda11, startRestartGroup, 54);

            ImageVector rssIcon = RssIcons.rssIcon();
            // 196614 equals MusicSection's 196608 plus 6 in the first parameter's bits, where the
            // literal title "RSS" goes; the two shifts map slots as in MusicSection.
            CollapsibleSettingsKt.CollapsibleSettingsSection("RSS", rssIcon, true, onHeaderClick, null, (kotlin.jvm.functions.Function2) composableLambda, startRestartGroup, (dirty << 6) & 7168 | 196614 | (dirty << 6) & 896, 16);


            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            DialogContentLambda dialogContentLambda = new DialogContentLambda(11);
            dialogContentLambda.onConfirm = onHeaderClick;
            dialogContentLambda.onDismiss = onAction;
            // The caller's changed, not dirty, is kept for the restart.
            dialogContentLambda.argument = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(dialogContentLambda);
        }
    }
}
