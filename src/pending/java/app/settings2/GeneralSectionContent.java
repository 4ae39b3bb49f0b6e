/*
 * Supplies the content of two settings groups as one composable lambda class, with tag picking the
 * group. Tag 0 draws a what's-new panel row followed by three support-link rows. Any other tag
 * draws an audio settings row and three panel rows for back shortcuts, tools and utilities. Each
 * audio and panel row gets a remembered SettingsRowAction with its own tag, from 2 to 6, holding
 * the shared navigator field, which must be set before invoke runs.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.lang.invoke.VarHandle;

import app.audio.JarnAudioPanelKt;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GeneralSectionContent implements Function2 {
    /**
     * Read on every invoke and captured by each click action; a holder that compares different
     * causes every action in the drawn group to be rebuilt.
     */
    public FocusRequesterHolder navigator;
    public final int tag;

    public GeneralSectionContent(int i) {
        this.tag = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.tag;
        Unit unit = Unit.INSTANCE;
        FocusRequesterHolder focusRequesterHolder = this.navigator;
        Composer composer = (Composer) obj;
        // obj2 is the change flag for this lambda, and its bits 0–1 decide whether the body runs
        // or skips to the end of its group.
        int iIntValue = ((Integer) obj2).intValue();
        // Java matches case 0 whatever its written position; every other tag value reaches
        // default.
        switch (i) {
            default:
                // (iIntValue & 3) == 2 means unchanged and not forced, the only case that skips.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1806387656, iIntValue, -1, "com.example.calvivio.settings.SoundAndToolsGroup.<anonymous> (JarnGeneralSection.kt:44)");
                    }
                    // changed compares the holder by equality. The action is rebuilt when the
                    // holder differs or on the first pass, when the slot still holds the empty
                    // marker.
                    boolean zChanged = composer.changed(focusRequesterHolder);
                    Object remembered = composer.rememberedValue();
                    if (zChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SettingsRowAction(2);
                        ((SettingsRowAction) remembered).callbacks = focusRequesterHolder;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered actions occupy composer slots in call order, and cached
                    // values are handed back by position. Rows must therefore keep their order,
                    // and a remember call must not become conditional while later ones still run.
                    JarnAudioPanelKt.JarnAudioSettingsRow(0, composer, null, (Function0) remembered);
                    boolean zChanged2 = composer.changed(focusRequesterHolder);
                    Object remembered2 = composer.rememberedValue();
                    if (zChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new SettingsRowAction(3);
                        ((SettingsRowAction) remembered2).callbacks = focusRequesterHolder;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered2);
                    }
                    JarnGeneralSectionKt.PanelRow(R.string.calvivio_tools_back_shortcuts, R.string.calvivio_back_shortcut_settings_hint, 0, composer, (Function0) remembered2);
                    boolean zChanged3 = composer.changed(focusRequesterHolder);
                    Object remembered3 = composer.rememberedValue();
                    if (zChanged3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new SettingsRowAction(4);
                        ((SettingsRowAction) remembered3).callbacks = focusRequesterHolder;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered3);
                    }
                    JarnGeneralSectionKt.PanelRow(R.string.calvivio_tools_title, R.string.calvivio_tools_settings_hint, 0, composer, (Function0) remembered3);
                    boolean zChanged4 = composer.changed(focusRequesterHolder);
                    Object remembered4 = composer.rememberedValue();
                    if (zChanged4 || remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new SettingsRowAction(5);
                        ((SettingsRowAction) remembered4).callbacks = focusRequesterHolder;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered4);
                    }
                    JarnGeneralSectionKt.PanelRow(R.string.calvivio_utilities_title, R.string.calvivio_utilities_settings_hint, 0, composer, (Function0) remembered4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 0:
                // The about group uses the same skip rule, and its only remembered action is
                // SettingsRowAction(6).
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1648251746, iIntValue, -1, "com.example.calvivio.settings.AboutGroup.<anonymous> (JarnGeneralSection.kt:91)");
                    }
                    boolean zChanged5 = composer.changed(focusRequesterHolder);
                    Object remembered5 = composer.rememberedValue();
                    if (zChanged5 || remembered5 == Composer.Companion.getEmpty()) {
                        remembered5 = new SettingsRowAction(6);
                        ((SettingsRowAction) remembered5).callbacks = focusRequesterHolder;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(remembered5);
                    }
                    JarnGeneralSectionKt.PanelRow(R.string.calvivio_launcher_whats_new, R.string.calvivio_launcher_whats_new_hint, 0, composer, (Function0) remembered5);
                    // Support rows get no action from here; each receives only a SupportLink
                    // constant and a label resource.
                    JarnGeneralSectionKt.SupportRow(SupportLink.Discord, R.string.calvivio_launcher_support_discord, composer, 6);
                    JarnGeneralSectionKt.SupportRow(SupportLink.Coffee, R.string.calvivio_launcher_support_coffee, composer, 6);
                    JarnGeneralSectionKt.SupportRow(SupportLink.Kofi, R.string.calvivio_launcher_support_kofi, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
        }
        return unit;
    }
}
