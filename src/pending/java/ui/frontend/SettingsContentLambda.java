/*
 * Recompose-scope callback that redraws FrontendNavHostKt.SystemsRoute with twenty captured
 * arguments held in public mutable fields, plus the composer and two changed-flag words. Compose
 * invokes it with the composer and an int that is only cast. All fields should be assigned before
 * that, since they are read fresh on each call and forwarded by position.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.launcher.ButtonState;
import app.launcher.MessageSender;
import app.launcher.SettingsLoader;
import app.prefs.ColumnConfig;
import app.prefs.PrefsState;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsContentLambda implements Function2 {
    public boolean expanded;
    public ButtonState settingsModel;
    public boolean isSelected;
    public boolean showHidden;
    public SettingsLoader layoutState;
    public int selectedIndex;
    public int count;
    /**
     * Two flag words are needed because the target has more parameters than one int of change bits
     * covers, and only changedFlags1 receives the force bit.
     */
    public int changedFlags1;
    public int changedFlags2;
    public List options;
    public Map values;
    public MessageSender filterModel;
    public Function0 onDismiss;
    public Function0 onClick;
    public Set selectedKeys;
    public ColumnConfig sortOrder;
    public List items;
    public Function1 onSelect;
    public Function1 onChange;
    public Set visibleKeys;
    public String title;
    public PrefsState scanState;

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Each field is copied to a local under a different name, and only position matters, since
        // the locals reach SystemsRoute in exactly this sequence: for example, items goes first
        // and count goes fourth.
        List systems = this.items;

        boolean showFilterSheet = this.isSelected;

        int showBackButton = this.selectedIndex;
        int appListFocusIndex = this.count;

        Set<String> highlightedSystemKeys = this.selectedKeys;

        Set<String> systemAppKeys = this.visibleKeys;

        ColumnConfig frontendColumns = this.sortOrder;

        boolean hdServerActive = this.showHidden;

        Map<String, String> kodiAddonNames = this.values;

        List spotifyArtworkLoaders = this.options;

        boolean jarnthemeReady = this.expanded;

        SettingsLoader currentSystemSlashApp = this.layoutState;

        ButtonState onBackTriggered = this.settingsModel;

        MessageSender launchApp = this.filterModel;

        PrefsState recordInvalidRom = this.scanState;
        String description = this.title;

        Function0 activeSelectorManager = this.onClick;

        Function1 showSystemActions = this.onSelect;

        Function0 settingsLauncher = this.onDismiss;

        Function1 loadWeatherIcon = this.onChange;

        int i = this.changedFlags1;
        int i2 = this.changedFlags2;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets | 1, the force bit, while the second passes through
        // updateChangedFlags unchanged; for example, flags 0 and 0 become updateChangedFlags(1)
        // and updateChangedFlags(0).
        FrontendNavHostKt.SystemsRoute(
                systems, showFilterSheet, showBackButton, appListFocusIndex, highlightedSystemKeys, systemAppKeys,
                frontendColumns, hdServerActive, kodiAddonNames, spotifyArtworkLoaders, jarnthemeReady,
                currentSystemSlashApp, onBackTriggered, launchApp, recordInvalidRom, description, activeSelectorManager,
                showSystemActions, settingsLauncher, loadWeatherIcon, composer,
                RecomposeScopeImplKt.updateChangedFlags(i | 1),
                RecomposeScopeImplKt.updateChangedFlags(i2));
        return Unit.INSTANCE;
    }

}
