/*
 * Composes the body of a settings pane for a given section name. A null section shows the section
 * list, and any other value shows a padded lazy column of that section's items. In the list case,
 * the selection callback is built from the filter item, the filter list and the section, title and
 * index states, and it is rebuilt when either filter object changes. In the column case, the
 * item-building lambda receives the section name, every settings callback, the options list, the
 * enabled flag and the selected-section state. That lambda is rebuilt when the section, any
 * callback, the options or the flag changes.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.launcher4.FilterItem;
import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;

/**
 * Every field is public and assigned by its creator after construction; invoke reads the values
 * they hold at call time.
 */
public final class SettingsSectionContent implements Function4 {
    public Function0 onOpenAbout;
    public Function0 onOpenLicenses;
    /**
     * The selected-section state is handed to the column lambda but never compared, so swapping it
     * alone does not rebuild that lambda.
     */
    public MutableState selectedSectionState;
    public MutableState sectionTitleState;
    public MutableIntState sectionIndexState;
    public FilterItem filterItem;
    public List filterItems;
    /**
     * The same list state drives the column for every section, so the scroll position carries
     * across section changes.
     */
    public LazyListState listState;
    public Function0 onOpenWallpaper;
    public Function0 onOpenIconPack;
    public Function0 onOpenGridSettings;
    public Function0 onOpenDockSettings;
    public Function0 onOpenAppVisibility;
    public Function0 onOpenWidgetSettings;
    public Function0 onOpenThemeSettings;
    public Function0 onOpenFontSettings;
    public Function0 onOpenGestureSettings;
    public Function0 onOpenHomePages;
    public Function0 onOpenSearchSettings;
    public List options;
    public Function0 onOpenBackup;
    public Function0 onOpenRestore;
    public Function0 onOpenPermissions;
    public Function0 onOpenNotifications;
    public Function0 onOpenDisplaySettings;
    public boolean enabled;
    public Function0 onOpenLayoutSettings;
    public Function0 onOpenAdvancedSettings;
    public Function0 onOpenFeedback;
    public Function0 onOpenPrivacy;

    /**
     * The scope argument is never read; a null section string selects the list view.
     */
    @Override
    public final Object invoke(Object scopeArg, Object sectionArg, Object composerArg, Object changedArg) {
        String section = (String) sectionArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1556501743, changed, -1, "com.example.home.ui.screens.SettingsContent.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:609)");
        }
        // Each branch opens its own replace group key, so moving between the list and a section
        // discards the other branch's remembered lambda.
        if (section == null) {
            composer.startReplaceGroup(-1276427415);
            // These are compared by reference, so a new but equal filter list still rebuilds the
            // reference.
            boolean inputsChanged = composer.changedInstance(filterItem) | composer.changedInstance(filterItems);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                SectionSelectReference reference = new SectionSelectReference(filterItem, filterItems, selectedSectionState,
                        sectionTitleState, sectionIndexState);
                composer.updateRememberedValue(reference);
                remembered = reference;
            }
            TranscriptionGroup.SectionList(0, composer, null, (Function1) remembered);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1276148353);
            // The column fills the pane and then gets 32 dp and 4 dp of outer padding.
            Modifier modifier = PaddingKt.padding_VpY3zN4(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Dp.constructor_impl(32), Dp.constructor_impl(4));
            // 16 dp of padding sits inside the scrolling content, and the spacing below puts 12 dp
            // between items.
            PaddingValues contentPadding = PaddingKt.PaddingValues_YgX7TsA$default(0.0F, Dp.constructor_impl(16), 1, null);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12));
            // For a changed value of 0, (0 ^ 0x30) is 48, which is above 32, so
            // composer.changed(section) is consulted. For 0x20, (0x20 ^ 0x30) is 16, so that call
            // is skipped and (0x20 & 0x30) == 32 marks the section as changed. The single | keeps
            // every later check running.
            boolean inputsChanged = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(section) || (changed & 0x30) == 32)
                    | composer.changed(onOpenWallpaper) | composer.changed(onOpenIconPack) | composer.changed(onOpenGridSettings)
                    | composer.changed(onOpenDockSettings) | composer.changed(onOpenAppVisibility) | composer.changed(onOpenWidgetSettings)
                    | composer.changed(onOpenThemeSettings) | composer.changed(onOpenFontSettings) | composer.changed(onOpenGestureSettings)
                    | composer.changed(onOpenHomePages) | composer.changed(onOpenSearchSettings) | composer.changedInstance(options)
                    | composer.changed(onOpenBackup) | composer.changed(onOpenRestore) | composer.changed(onOpenPermissions)
                    | composer.changed(onOpenNotifications) | composer.changed(onOpenDisplaySettings) | composer.changed(enabled)
                    | composer.changed(onOpenLayoutSettings) | composer.changed(onOpenAdvancedSettings) | composer.changed(onOpenFeedback)
                    | composer.changed(onOpenPrivacy) | composer.changed(onOpenAbout) | composer.changed(onOpenLicenses);
            Object remembered = composer.rememberedValue();
            // Rebuilt on first composition or when anything above changed; otherwise the stored
            // lambda keeps the values it captured.
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                SettingsSectionContent5 settingsSectionContent5 = new SettingsSectionContent5();
                remembered = settingsSectionContent5;
                settingsSectionContent5.section = section;
                settingsSectionContent5.onOpenWallpaper = onOpenWallpaper;
                settingsSectionContent5.onOpenIconPack = onOpenIconPack;
                settingsSectionContent5.onOpenGridSettings = onOpenGridSettings;
                settingsSectionContent5.onOpenDockSettings = onOpenDockSettings;
                settingsSectionContent5.onOpenAppVisibility = onOpenAppVisibility;
                settingsSectionContent5.onOpenWidgetSettings = onOpenWidgetSettings;
                settingsSectionContent5.onOpenThemeSettings = onOpenThemeSettings;
                settingsSectionContent5.onOpenFontSettings = onOpenFontSettings;
                settingsSectionContent5.onOpenGestureSettings = onOpenGestureSettings;
                settingsSectionContent5.onOpenHomePages = onOpenHomePages;
                settingsSectionContent5.onOpenSearchSettings = onOpenSearchSettings;
                settingsSectionContent5.options = options;
                settingsSectionContent5.onOpenBackup = onOpenBackup;
                settingsSectionContent5.onOpenRestore = onOpenRestore;
                settingsSectionContent5.onOpenPermissions = onOpenPermissions;
                settingsSectionContent5.onOpenNotifications = onOpenNotifications;
                settingsSectionContent5.onOpenDisplaySettings = onOpenDisplaySettings;
                settingsSectionContent5.enabled = enabled;
                settingsSectionContent5.onOpenLayoutSettings = onOpenLayoutSettings;
                settingsSectionContent5.onOpenAdvancedSettings = onOpenAdvancedSettings;
                settingsSectionContent5.onOpenFeedback = onOpenFeedback;
                settingsSectionContent5.onOpenPrivacy = onOpenPrivacy;
                settingsSectionContent5.onOpenAbout = onOpenAbout;
                settingsSectionContent5.onOpenLicenses = onOpenLicenses;
                settingsSectionContent5.selectedSectionState = selectedSectionState;
                // Orders the field writes before the lambda is stored in the slot table.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            // The remembered lambda supplies the column's items for this section.
            LazyDslKt.LazyColumn(modifier, listState, contentPadding, false, spacing, null, null, false, null, (Function1) remembered, composer, 24966, 488);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
