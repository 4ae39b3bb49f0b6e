/*
 * Draws the collapsible display section: when the composer lets the body run, it loads the title
 * and icon, reads the expanded flag from enabledState, remembers a toggle bound to that state and
 * hands CollapsibleSettingsSection a remembered content lambda built from
 * PriteNexSettingsContent2. The other captured fields pass straight into that content object;
 * enabledState only drives expansion and the toggle.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.core2.SettingsStore;
import androidx.activity.compose.ManagedActivityResultLauncher;
import icons.RssIcon;
import jr.brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import ui.components.settings.CollapsibleSettingsKt;

// Collapsible display section of the ROM search settings.
public final class DisplaySettingsCardLambda implements Function3 {
    /**
     * Display section. It follows the same skip, remember and trace pattern as the other ROM
     * search sections, with its body in PriteNexSettingsContent2.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        final MutableState enabledState = this.enabledState;
        final SettingsStore settings = this.settings;
        final State settingsState = this.settingsState;
        final ManagedActivityResultLauncher navEventFlow = this.navEventFlow;
        final MutableState focusRequester = this.focusRequester;
        final long alpha = this.alpha;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "<this>");
        final Composer composer = (Composer) composerArg;
        final int index = (Integer) changedArg;
        // Only bits 0 and 4 are tested: a changedArg of 16 gives 16 and counts as unchanged, while
        // 17 or 0 gives a different result and counts as changed.
        final boolean parametersChanged = (index & 17) != 16;
        final int forceBit = (index & 1);
        // When shouldExecute is false the body is skipped and skipToGroupEnd below keeps the
        // earlier output in place.
        if (composer.shouldExecute(parametersChanged, forceBit)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1642085088, index, -1,
                        "jr.brian.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:226)");
            }

            final String stringResource = StringResources_androidKt.stringResource(R.string.rom_search_settings_section_display, composer, 0);
            final ImageVector icon = RssIcon.getIcon();
            final boolean expanded = ((Boolean) enabledState.getValue()).booleanValue();

            // The toggle is rebuilt when enabledState differs from the last composition or when
            // the slot is still empty on first run; otherwise the remembered instance is reused,
            // which keeps onToggle stable for the section.
            boolean changed = composer.changed(enabledState);
            Object cached = composer.rememberedValue();
            if (!changed) {
                if (cached == Composer.Companion.getEmpty()) {
                    changed = true;
                }
            }
            if (changed) {
                cached = new StateToggleAction(11);
                ((StateToggleAction) cached).state = enabledState;
                // Orders the state field store before the toggle is saved in the slot and shared.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(cached);
            }

            final Function0 onToggle = (Function0) cached;
            // A new content object is made on every run; rememberComposableLambda keeps one lambda
            // under the fixed key and takes this object as its current body.
            final PriteNexSettingsContent2 settingsContent = new PriteNexSettingsContent2();
            settingsContent.settings = settings;
            settingsContent.settingsState = settingsState;
            settingsContent.focusRequesterMap = navEventFlow;
            settingsContent.focusRequester = focusRequester;
            settingsContent.alpha = alpha;
            VarHandle.storeStoreFence();
            // This key matches the trace key used inside PriteNexSettingsContent2.
            ComposableLambda composerOps = ComposableLambdaKt.rememberComposableLambda(-1286032182, true, settingsContent, composer, 54);

            // Uses the same null fifth argument and trailing integers as the card media section in
            // MediaSettingsCardLambda.
            CollapsibleSettingsKt.CollapsibleSettingsSection(
                    stringResource,
                    icon,
                    expanded,
                    onToggle,
                    null,
                    (kotlin.jvm.functions.Function2) composerOps,
                    composer,
                    0x30000,
                    0x10
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public MutableState enabledState;
    public SettingsStore settings;
    public State settingsState;
    public ManagedActivityResultLauncher navEventFlow;
    public MutableState focusRequester;
    public long alpha;
}
