/*
 * Draws the display section of the ROM search settings list as a lazy-list item: reads the
 * section's boolean state, remembers a toggle callback built on it, and passes the title, tune
 * icon and a PriteNexSettingsContent body to CollapsibleSettingsSection. The fields are copied
 * into a new body object on every run, so the body draws with the latest state, loader and
 * launcher.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import brian.home.R;

import app.launcher.SettingsLoader;
import ui.components.settings.CollapsibleSettingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.TuneKt;

/**
 * Body of the display section on the ROM search settings screen. It is a collapsible section whose
 * content is PriteNexSettingsContent.
 */
public final class DisplaySettingsSectionContent implements Function3 {
    public MutableState sectionState;
    /**
     * settingsState, viewModelState, navigationHandler and scrollState are not used here; they are
     * only forwarded to PriteNexSettingsContent, where viewModelState becomes stateHolder.
     */
    public SettingsLoader settingsState;
    public State viewModelState;
    public ManagedActivityResultLauncher navigationHandler;
    public MutableState scrollState;
    public long rowHeight;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        MutableState sectionState = this.sectionState;
        SettingsLoader settingsState = this.settingsState;
        State viewModelState = this.viewModelState;
        ManagedActivityResultLauncher navigationHandler = this.navigationHandler;
        MutableState scrollState = this.scrollState;
        long rowHeight = this.rowHeight;
        LazyItemScope scope = (LazyItemScope) o;
        Composer composer = (Composer) o1;
        int intValue = (Integer) o2;
        // scope is only null-checked.
        scope.getClass();
        // Skips the body when nothing relevant has changed
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1642085088, intValue, -1,
                        "com.example.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:227)");
            }
            String s = StringResources_androidKt.stringResource(R.string.rom_search_settings_section_display, composer,
                    0);
            ImageVector vector = TuneKt.getTune(Icons.Filled.INSTANCE);
            // Reading the state's value here subscribes this item, so a toggle recomposes it with
            // the new flag.
            boolean booleanValue = (Boolean) sectionState.getValue();
            // The toggle callback is remembered and rebuilt only when sectionState is a different
            // object or nothing is cached; the fence makes its state field visible before the
            // object is stored.
            boolean changed = composer.changed(sectionState);
            Object o3 = composer.rememberedValue();
            if (changed || o3 == Composer.Companion.getEmpty()) {
                StateLambda toggle = new StateLambda(20);
                o3 = toggle;
                toggle.state = sectionState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o3);
            }
            Function0 onToggle = (Function0) o3;
            // A fresh body object is built on each run; rememberComposableLambda keeps one lambda
            // under key -1286032182 and swaps in this object, so the body sees the new field
            // values.
            PriteNexSettingsContent content = new PriteNexSettingsContent();
            content.settingsState = settingsState;
            content.stateHolder = viewModelState;
            content.navigationHandler = navigationHandler;
            content.scrollState = scrollState;
            // rowHeight reaches PriteNexSettingsContent as colorValue, where it becomes the
            // colour of the "@android" span.
            content.colorValue = rowHeight;
            VarHandle.storeStoreFence();
            // The lambda key here is the same key PriteNexSettingsContent traces with.
            CollapsibleSettingsKt.CollapsibleSettingsSection(s, vector, booleanValue, onToggle, null,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1286032182, true, content, composer, 54), composer,
                    196608, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when the composer may skip, e.g. intValue 16 gives (16 & 0x11) == 16; the
            // previous output of this group is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
