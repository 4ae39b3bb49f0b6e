package search;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.settings2.LookSectionKt;
import app.settings2.PageTransitionRowKt;
import app.settings2.CoverGlowSettingRows;
import app.settings2.FocusRequesterHolder;
import app.settings2.LauncherPrefs;
import app.settings2.JarnTabFocusSettingKt;
import app.settings2.JarnTemplatePreviewKt;
import app.settings2.JarnDisplaySection;
import app.settings2.JarnThemeBuildRows;
import app.settings2.EsdeImportReportKt;
import app.settings2.ContinuePlayingSettings;
import app.settings2.ScreenState;
import app.settings2.JarnAppsSettingsSection;

import app.options.AppActions;
import app.settings3.ContinuePlaying;
import app.settings3.CoverGlow;
import app.settings3.SettingsStore;
import app.settings3.TapControl;
import app.settings3.TabFocus;
import app.settings3.SwitchCue;
import app.theme.Look;
import app.layout.ImportedTheme;
import app.filecache.JarnThemeEntry;
import app.settings3.PageTransition;
import app.library5.JarnLibraryGame;
import app.library5.LibraryCardConfig;
import app.alignment.AlignmentState;
import ui.components.apps.AlignmentOverlayComposer;
import config.AppHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * A two-argument composable callback whose call is chosen by id. Each id reads first and second as
 * the two arguments of one composable function and passes changed as its flags. first and second
 * must hold the types that id expects; a wrong type throws ClassCastException when invoke runs,
 * not when the field is set.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. The values listed in invoke each have their own case. Every
     * other value, including negative ones, runs the default branch.
     */
    public final int id;
    /**
     * Set before invoke and read with no null check. A cast of null succeeds in Java, so a null
     * here reaches the called function unchanged.
     */
    public Object first;
    public Object second;
    /**
     * Flags from the original call site. Every branch uses this value rather than the int the
     * composer passes in.
     */
    public int changed;

    public ComposeLambda(int i) {
        id = i;
    }

    /**
     * The first argument must be the Composer and the second a boxed Integer. The Integer is only
     * unboxed or type-checked and its value is never used, so a null or non-Integer second
     * argument throws. Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (id) {
            case 2:
                {
                    AlignmentState alignmentState = (AlignmentState) first;
                    Modifier modifier = (Modifier) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    AlignmentOverlayComposer.AlignmentOverlay(alignmentState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 3:
                {
                    LauncherPrefs launcherPrefs = (LauncherPrefs) first;
                    FocusRequesterHolder focusRequesterHolder = (FocusRequesterHolder) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    JarnAppsSettingsSection.DockAppsRow(launcherPrefs, focusRequesterHolder, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 4:
                {
                    AppActions appActions = (AppActions) first;
                    FocusRequesterHolder focusRequesterHolder = (FocusRequesterHolder) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    JarnAppsSettingsSection.IconPackRow(appActions, focusRequesterHolder, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 6:
                {
                    ContinuePlaying composeHeaderState = (ContinuePlaying) first;
                    Function0 function0 = (Function0) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    ContinuePlayingSettings.jarnContinuePlayingRow(composeHeaderState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 7:
                {
                    CoverGlow composeFooterState = (CoverGlow) first;
                    Function0 function0 = (Function0) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    CoverGlowSettingRows.CoverGlowRow(composeFooterState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 8:
                {
                    SettingsStore settingsStore = (SettingsStore) first;
                    TapControl composeCellData = (TapControl) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    JarnDisplaySection.tapControlRow(settingsStore, composeCellData, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 9:
                {
                    SettingsStore settingsStore = (SettingsStore) first;
                    SwitchCue composeFilterState = (SwitchCue) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    JarnDisplaySection.switchCueRow(settingsStore, composeFilterState, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 10:
                {
                    ImportedTheme importedTheme = (ImportedTheme) first;
                    Modifier modifier = (Modifier) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    EsdeImportReportKt.EsdeImportReport(importedTheme, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 16:
                {
                    ScreenState screenState = (ScreenState) first;
                    FocusRequester focusRequester = (FocusRequester) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    AppHelpers.registerThemeNotice(screenState, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 19:
                {
                    Look look = (Look) first;
                    Function1 function1 = (Function1) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    LookSectionKt.lookPicker(look, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 21:
                {
                    SettingsStore settingsStore = (SettingsStore) first;
                    PageTransition composeSelectionState = (PageTransition) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    PageTransitionRowKt.PageTransitionRow(settingsStore, composeSelectionState, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 24:
                {
                    TabFocus composeCellState = (TabFocus) first;
                    Function0 function0 = (Function0) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    JarnTabFocusSettingKt.JarnTabFocusRow(composeCellState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 25:
                {
                    JarnLibraryGame libraryGame = (JarnLibraryGame) first;
                    LibraryCardConfig libraryCardConfig = (LibraryCardConfig) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    JarnTemplatePreviewKt.PreviewShelfGame(libraryGame, libraryCardConfig, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            default:
                {
                    JarnThemeEntry themeEntry = (JarnThemeEntry) first;
                    Function1 function1 = (Function1) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    JarnThemeBuildRows.JarnThemeCardOptionsInput(themeEntry, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
