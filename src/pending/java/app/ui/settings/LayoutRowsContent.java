/*
 * Composable content lambdas for settings rows, with kind choosing the row: kinds 0 to 3 draw an
 * icon toggle for the primary or secondary systems or games layout row, and any other kind draws
 * the refresh-library action row. Each branch reads its captured fields, resolves title and
 * description strings from resources, and either draws the row or skips to the group end when the
 * composer allows. The toggle branches cache their click callback in the composer's remembered
 * slot so the same instance survives recomposition.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.ui.ComposeActionHandler;
import esde.ui.components.SettingsComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import brian.home.R;
import kotlin.Unit;

public final class LayoutRowsContent implements Function2 {
    public final int kind;
    /**
     * Passed as the toggle's checked state in kinds 0 to 3 and as the busy flag of the action row
     * otherwise.
     */
    public boolean checked;
    /**
     * Typed by kind: a Function0 click handler for kinds 0 to 3, the action label String for any
     * other kind; a wrong type throws ClassCastException at the cast.
     */
    public Object callback;
    /**
     * Passed as the enabled state of whichever row is drawn.
     */
    public boolean enabled;

    public LayoutRowsContent(int r) {
        this.kind = r;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        String title;
        String desc;
        boolean flag1;
        switch (kind) {
            case 0 -> {
                final boolean checked = this.checked;
                final Function0 onClick = (Function0)callback;
                final boolean enabled = this.enabled;
                Composer composer = (Composer)obj;
                // obj2 is unboxed as the changed-flags Integer; a null value throws
                // NullPointerException.
                flags = (Integer)obj2;
                final int changedFlags = flags;
                // When the low two bits of changedFlags equal 2, as with 6, false is passed and
                // the composer may skip the body; any other pattern, such as 0 or 3, asks it to
                // run. Bit 0 is also passed as its own flag.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Trace start and end each sit behind an isTraceInProgress check, so they are
                    // emitted only while a trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1276318892, changedFlags, -1, "dev.example.home.esde.ui.frontend.settings.LayoutRows.<anonymous> (FrontendSettingsRows.kt:171)");
                    }
                    title = StringResources_androidKt.stringResource(R.string.frontend_layout_primary_systems_row_title, composer, 0);
                    desc = StringResources_androidKt.stringResource(R.string.frontend_layout_primary_systems_row_description, composer, 0);
                    // The cached callback is rebuilt only if onClick differs from the last
                    // composition or the slot is still empty; otherwise the same instance is
                    // reused, and a newly built one is stored with updateRememberedValue.
                    flag1 = composer.changed(onClick);
                    Object rememberedValue = composer.rememberedValue();
                    if (flag1 || rememberedValue == Composer.Companion.getEmpty()) {
                        // ClickCallback kind 0 ignores the toggle's Boolean and just calls
                        // onClick, so the row reports a click, not the new checked value.
                        ClickCallback clickCallback = new ClickCallback(0);
                        rememberedValue = clickCallback;
                        clickCallback.onClick = onClick;
                        // The fence orders the onClick write before the callback is stored and
                        // shared.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered value is cast to Function1; it holds either the cached
                    // callback or the one just built.
                    SettingsComponents.iconToggleSetting(title, desc, checked, (Function1)rememberedValue, false, null, null, enabled, composer, 0, 112);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously drawn row in place without reading strings or
                    // touching the remembered slot.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                final boolean checked2 = this.checked;
                final Function0 onClick2 = (Function0)callback;
                final boolean enabled2 = this.enabled;
                Composer composer = (Composer)obj;
                flags = (Integer)obj2;
                final int changedFlags = flags;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-296411371, changedFlags, -1, "dev.example.home.esde.ui.frontend.settings.LayoutRows.<anonymous> (FrontendSettingsRows.kt:180)");
                    }
                    String secondarySystemsTitle = StringResources_androidKt.stringResource(R.string.frontend_layout_secondary_systems_row_title, composer, 0);
                    String secondarySystemsDescription = StringResources_androidKt.stringResource(R.string.frontend_layout_secondary_systems_row_description, composer, 0);
                    boolean secondarySystemsChanged2 = composer.changed(onClick2);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (secondarySystemsChanged2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Kind 2 of ClickCallback behaves exactly like kinds 0 and 1, so this row
                        // differs from case 0 only in its strings and trace key.
                        ClickCallback clickCallback2 = new ClickCallback(2);
                        rememberedValue2 = clickCallback2;
                        clickCallback2.onClick = onClick2;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Same call shape as case 0: the remembered callback is passed instead of
                    // onClick2 itself.
                    SettingsComponents.iconToggleSetting(secondarySystemsTitle, secondarySystemsDescription, checked2, (Function1)rememberedValue2, false, null, null, enabled2, composer, 0, 112);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                final boolean checked3 = this.checked;
                final Function0 onClick3 = (Function0)callback;
                final boolean enabled3 = this.enabled;
                Composer composer = (Composer)obj;
                flags = (Integer)obj2;
                final int changedFlags = flags;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2060016628, changedFlags, -1, "dev.example.home.esde.ui.frontend.settings.LayoutRows.<anonymous> (FrontendSettingsRows.kt:204)");
                    }
                    String primaryGamesTitle = StringResources_androidKt.stringResource(R.string.frontend_layout_primary_games_row_title, composer, 0);
                    String primaryGamesDescription = StringResources_androidKt.stringResource(R.string.frontend_layout_primary_games_row_description, composer, 0);
                    boolean primaryGamesChanged2 = composer.changed(onClick3);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (primaryGamesChanged2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // ClickCallback kind 1 is used here, again the form that ignores the
                        // Boolean and calls onClick.
                        ClickCallback clickCallback3 = new ClickCallback(1);
                        rememberedValue3 = clickCallback3;
                        clickCallback3.onClick = onClick3;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    SettingsComponents.iconToggleSetting(primaryGamesTitle, primaryGamesDescription, checked3, (Function1)rememberedValue3, false, null, null, enabled3, composer, 0, 112);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                final boolean checked4 = this.checked;
                final Function0 onClick4 = (Function0)callback;
                final boolean enabled4 = this.enabled;
                Composer composer = (Composer)obj;
                flags = (Integer)obj2;
                final int changedFlags = flags;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(121477331, changedFlags, -1, "dev.example.home.esde.ui.frontend.settings.LayoutRows.<anonymous> (FrontendSettingsRows.kt:213)");
                    }
                    String secondaryGamesTitle = StringResources_androidKt.stringResource(R.string.frontend_layout_secondary_games_row_title, composer, 0);
                    String secondaryGamesDescription = StringResources_androidKt.stringResource(R.string.frontend_layout_secondary_games_row_description, composer, 0);
                    boolean secondaryGamesChanged2 = composer.changed(onClick4);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (secondaryGamesChanged2 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        // This row caches a ComposeActionHandler of kind 29 holding onClick as its
                        // action, rather than a ClickCallback.
                        ComposeActionHandler actionHandler = new ComposeActionHandler(29);
                        rememberedValue4 = actionHandler;
                        actionHandler.action = onClick4;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    SettingsComponents.iconToggleSetting(secondaryGamesTitle, secondaryGamesDescription, checked4, (Function1)rememberedValue4, false, null, null, enabled4, composer, 0, 112);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                // The default branch reads callback as the String label and checked as busy, and
                // caches nothing, since it builds no callback.
                final String refreshActionLabel = (String)callback;
                final boolean busy = this.checked;
                final boolean enabled5 = this.enabled;
                Composer composer = (Composer)obj;
                flags = (Integer)obj2;
                final int changedFlags = flags;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-138644791, changedFlags, -1, "dev.example.home.esde.ui.frontend.settings.ScrapingRows.<anonymous> (FrontendSettingsRows.kt:703)");
                    }
                    // Unlike kinds 0 to 3, the label shown on the action comes from the caller
                    // rather than from resources; only title and description are looked up.
                    String refreshTitle = StringResources_androidKt.stringResource(R.string.frontend_settings_refresh_library_title, composer, 0);
                    String refreshDescription = StringResources_androidKt.stringResource(R.string.frontend_settings_refresh_library_description, composer, 0);
                    // ActionRow receives the label, busy and enabled values unchanged, with 0 as
                    // its flags.
                    CompanionInfo.ActionRow(refreshTitle, refreshDescription, refreshActionLabel, busy, enabled5, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping here bypasses both string lookups and the ActionRow call.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
