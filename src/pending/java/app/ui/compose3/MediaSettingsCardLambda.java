/*
 * Both kinds draw one collapsible section with the same steps: skip check, optional trace,
 * expanded flag from enabledState, a remembered toggle bound to that state, and a remembered
 * content lambda made from SettingsComposable. Kind 0 uses a fixed "Animation" title, the
 * animation icon, toggle kind 10 and content kind 0; every other kind uses the card media string
 * resource, the media icon, toggle kind 12 and content kind 1. The three fields serve both kinds,
 * and controller and uiState are only passed on to the content.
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
import icons.AnimationIcons;
import icons.MediaIcons;
import jr.brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import ui.components.settings.CollapsibleSettingsKt;

// Collapsible ROM search settings sections: kind 0 is the animation section, other kinds the card media section.
public final class MediaSettingsCardLambda implements Function3 {
    public final int kind;
    public MediaSettingsCardLambda(int k) { this.kind = k; }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                final MutableState enabledState = this.enabledState;
                final SettingsStore controller = this.controller;
                final State uiState = this.uiState;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "<this>");
                final Composer composer = (Composer) composerArg;
                final int index = (Integer) changedArg;
                // A changedArg of 16 masks to 16 and lets the composer skip; 0, 1 or 17 mask to
                // another value and count as changed.
                final boolean parametersChanged = (index & 17) != 16;
                final int forceBit = (index & 1);
                // If the composer declines, skipToGroupEnd at the end of this case keeps the
                // earlier output.
                if (composer.shouldExecute(parametersChanged, forceBit)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(324551592, index, -1,
                                "jr.brian.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:154)");
                    }

                    final ImageVector icon = AnimationIcons.getIcon();
                    final boolean expanded = ((Boolean) enabledState.getValue()).booleanValue();

                    // The toggle is rebuilt only when enabledState differs from the value seen
                    // last time or the slot is empty on first composition, so the section keeps
                    // the same onToggle across recompositions.
                    boolean changed = composer.changed(enabledState);
                    Object cached = composer.rememberedValue();
                    if (!changed) {
                        if (cached == Composer.Companion.getEmpty()) {
                            changed = true;
                        }
                    }
                    if (changed) {
                        cached = new StateToggleAction(10);
                        ((StateToggleAction) cached).state = enabledState;
                        // The fence lets the state store land before the toggle goes into the slot
                        // table.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(cached);
                    }

                    final Function0 onToggle = (Function0) cached;
                    // A new SettingsComposable is made per run; the remembered lambda keyed by the
                    // constant below is what the section receives.
                    final SettingsComposable settingsContent = new SettingsComposable(0);
                    settingsContent.controller = controller;
                    settingsContent.uiState = uiState;
                    VarHandle.storeStoreFence();
                    ComposableLambda composerOps = ComposableLambdaKt.rememberComposableLambda(
                            -308662254, true, settingsContent, composer, 54);

                    // Unlike the default kind, the title here is a fixed literal rather than a
                    // string resource.
                    CollapsibleSettingsKt.CollapsibleSettingsSection(
                            "Animation",
                            icon,
                            expanded,
                            onToggle,
                            null,
                            (kotlin.jvm.functions.Function2) composerOps,
                            composer,
                            0x30006,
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
            default: {
                // Same fields as kind 0; only the title source, icon, toggle kind, content kind,
                // lambda key and one flag argument differ.
                final MutableState enabledState = this.enabledState;
                final SettingsStore controller = this.controller;
                final State uiState = this.uiState;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "<this>");
                final Composer composer = (Composer) composerArg;
                final int index = (Integer) changedArg;
                // Same mask as kind 0, so 16 still allows a skip and 17 still forces the body.
                final boolean parametersChanged = (index & 17) != 16;
                final int forceBit = (index & 1);
                if (composer.shouldExecute(parametersChanged, forceBit)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1563963999, index, -1,
                                "jr.brian.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:202)");
                    }

                    final String stringResource = StringResources_androidKt.stringResource(R.string.rom_search_settings_section_card_media, composer, 0);
                    final ImageVector icon = MediaIcons.getIcon();
                    final boolean expanded = ((Boolean) enabledState.getValue()).booleanValue();

                    boolean changed = composer.changed(enabledState);
                    Object cached = composer.rememberedValue();
                    if (!changed) {
                        if (cached == Composer.Companion.getEmpty()) {
                            changed = true;
                        }
                    }
                    if (changed) {
                        // Toggle kind 12 here versus 10 in kind 0, each bound to the enabledState
                        // of this instance.
                        cached = new StateToggleAction(12);
                        ((StateToggleAction) cached).state = enabledState;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(cached);
                    }

                    final Function0 onToggle = (Function0) cached;
                    // Content kind 1 is what separates this body from the animation section's kind
                    // 0.
                    final SettingsComposable settingsContent = new SettingsComposable(1);
                    settingsContent.controller = controller;
                    settingsContent.uiState = uiState;
                    VarHandle.storeStoreFence();
                    ComposableLambda composerOps = ComposableLambdaKt.rememberComposableLambda(
                            -1364153271, true, settingsContent, composer, 54
                    );

                    // Passes 0x30000 where kind 0 passes 0x30006; the other arguments have the
                    // same shape.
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
                // On the skipped path no remembered values or toggles are touched and Unit is
                // returned.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }

    public MutableState enabledState;
    public SettingsStore controller;
    public State uiState;
}
