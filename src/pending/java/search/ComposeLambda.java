/*
 * Re-runs one composable call chosen by the numeric id, and takes the Composer plus boxed Integer
 * pair of a Compose recomposition callback. A caller constructs it with an id, then fills first,
 * second and changed with the captured arguments and flags. On each invoke those fields are read
 * afresh and forwarded to the branch's composable with bit 0 set on the flags. Branch 1 is the
 * exception: it renders one lazy-layout item and decides for itself whether to skip. Only id is
 * final, so the other fields must be assigned before the first invoke.
 */
package search;

import app.library.GameRepository;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.settings2.LookSectionKt;
import app.settings2.CopyScriptPanelKt;
import app.settings2.FontMatchState;
import app.settings2.ThemeDeleteUi;
import app.settings2.GameFolderUi;
import app.settings2.PageTransitionRowKt;
import app.settings2.CoverGlowSettingRows;
import app.settings2.EsdeImportUi;
import app.settings2.FocusRequesterHolder;
import app.settings2.EsdeImportedBadgeKt;
import app.settings2.LauncherPrefs;
import app.settings2.JarnTabFocusSettingKt;
import app.settings2.StoragePermissionModel;
import app.settings2.ScreenType;
import app.settings2.JarnTemplatePreviewKt;
import app.settings2.JarnDisplaySection;
import app.settings2.SettingsPanelsKt;
import app.settings2.JarnThemeBuildRows;
import app.settings2.EsdeThemeFitKt;
import app.settings2.OrderedMapHolder;
import app.settings2.EsdeImportReportKt;
import app.settings2.ThemeOnlyFieldKt;
import app.settings2.ThemeListScreens;
import app.settings2.ArtSettingsScreens;
import app.settings2.ContinuePlayingSettings;
import app.settings2.BannerKind;
import app.settings2.ScreenState;
import app.settings2.StepFocusState;
import app.library5.FocusRequesters;
import app.settings2.JarnAppsSettingsSection;

import app.options.AppActions;
import app.library3.ArtSettingsState;
import app.settings3.ContinuePlaying;
import app.settings3.CoverGlow;
import app.settings3.SettingsStore;
import app.settings3.TapControl;
import app.settings3.TabFocus;
import app.settings3.SwitchCue;
import app.theme.Look;
import app.layout.ImportedTheme;
import app.esde.EsdeImportSummary;
import app.filecache.CardStyle;
import app.filecache.ThemePreviewController;
import app.filecache.ResourceCache;
import app.filecache.JarnThemeEntry;
import app.filecache.InstallState;
import app.filecache.SavedResult;
import app.settings3.PageTransition;
import app.actions.AppInfo;
import app.actions.AppRepository;
import app.library5.JarnLibraryGame;
import app.library5.LibraryCardConfig;
import app.alignment.AlignmentState;
import ui.components.apps.AlignmentOverlayComposer;
import config.AppHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.List;
import kotlin.Unit;

/**
 * An instance is only usable when the types held in first and second match the casts of the branch
 * its id selects; any mismatch throws ClassCastException at the first or second cast.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch and never changes after construction; ids 0 to 28 each have a case, and
     * any other value, such as 29 or -1, runs the default branch.
     */
    public final int id;
    /**
     * First captured argument, cast per branch; a null passes the cast and is handed on, while a
     * wrong type throws. Branch 18 forwards it uncast as a plain Object.
     */
    public Object first;
    /**
     * Second captured argument, cast the same way as first; in branch 1 it is the key handed to
     * Item.
     */
    public Object second;
    /**
     * Flags of the original call, OR-ed with 1 before forwarding; in branch 1 the value is instead
     * the item index passed to Item, so 4 renders the item at index 4.
     */
    public int changed;

    /**
     * Only id is set here; first, second and changed stay null, null and 0 until the caller
     * assigns them.
     */
    public ComposeLambda(int i) {
        id = i;
    }

    /**
     * The first argument must be the Composer and the second a boxed Integer. Outside case 1 the
     * Integer is only unboxed or type-checked and its value is never used, so a null or
     * non-Integer second argument throws. Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // Every case reads first, second and changed into locals before casting the Composer, so a
        // wrong type in first fails before the Integer argument is examined.
        switch (id) {
            case 0:
                {
                    SearchResults searchResults = (SearchResults) first;
                    ComposeItemData composeItemData = (ComposeItemData) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // OR-ing 1 sets the force bit so the callee recomposes instead of skipping,
                    // e.g. changed 6 becomes 7, and updateChangedFlags adjusts the per-parameter
                    // bits before SearchResultGrid sees them.
                    SearchStageKt.SearchResultGrid(searchResults, composeItemData, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            // Item content for a lazy layout. Unlike the other branches it takes its flags from
            // the incoming int, so it can skip by itself, and it passes 0 as the flags to Item.
            case 1:
                {
                    androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider itemProvider = (androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider) first;
                    int i = changed;
                    Object obj = second;
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    // The first argument is true unless the two low bits read 2, meaning no
                    // parameter changed and nothing forces a run; 2 gives false so the composer
                    // may skip, while 0, 1 and 3 give true, and intValue & 1 passes the force bit
                    // along.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // Tracing is checked again before traceEventEnd, so start and end stay
                            // paired only while tracing stays on for the whole item.
                            ComposerKt.traceEventStart(980966366, intValue, -1, "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:126)");
                        }
                        // Here changed is the index and second the key, so an instance reused for
                        // another item must have both updated together.
                        itemProvider.Item(i, obj, composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When skipping, skipToGroupEnd moves the composer past this item's group
                        // so the slot table stays in step with what the previous run emitted.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AlignmentState alignmentState = (AlignmentState) first;
                    Modifier modifier = (Modifier) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // Branches 2, 10, 12, 13 and 14 all carry a Modifier in second and forward it
                    // unchanged as the callee's second argument.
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
                    // Branches 3 and 4 both hold a FocusRequesterHolder in second, so only the
                    // type in first tells them apart; giving one the other's id throws on the
                    // first cast.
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
            case 5:
                {
                    GameRepository gameRepository = (GameRepository) first;
                    ArtSettingsState artSettingsState = (ArtSettingsState) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // The repository in first and the art settings state in second are forwarded
                    // in that order, with no checks beyond the two casts.
                    ArtSettingsScreens.ScrapeMissingArtRow(gameRepository, artSettingsState, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 6:
                {
                    ContinuePlaying composeHeaderState = (ContinuePlaying) first;
                    Function0 function0 = (Function0) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // The Function0 in second is handed over uncalled; it runs only if the callee
                    // invokes it.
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
                    // Like branch 6, a setting object in first and an uncalled Function0 in second
                    // go straight through.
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
                    // Branches 8, 9 and 21 all take a SettingsStore in first and differ in the
                    // setting type held in second, so a wrong id among them throws on the second
                    // cast.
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
                    // Same shape as branch 12: an import record in first and a Modifier in second.
                    EsdeImportReportKt.EsdeImportReport(importedTheme, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 11:
                {
                    StoragePermissionModel storagePermissionModel = (StoragePermissionModel) first;
                    FocusRequester focusRequester = (FocusRequester) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // Branches 11, 16 and the default carry a plain FocusRequester in second and
                    // forward it as is; only first differs between them.
                    EsdeImportUi.RefocusAfterFileAccess(storagePermissionModel, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 12:
                {
                    EsdeImportSummary esdeImportSummary = (EsdeImportSummary) first;
                    Modifier modifier = (Modifier) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    EsdeImportUi.EsdeImportSummaryCard(esdeImportSummary, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 13:
                {
                    CardStyle cardStyle = (CardStyle) first;
                    Modifier modifier = (Modifier) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // The CardStyle in first is passed through; this branch does nothing with it
                    // but the cast.
                    EsdeImportedBadgeKt.EsdeImportedBadge(cardStyle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 14:
                {
                    BannerKind composeModelBlock = (BannerKind) first;
                    Modifier modifier = (Modifier) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    EsdeThemeFitKt.EsdeThemeFitBadge(composeModelBlock, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 15:
                {
                    ThemePreviewController themePreviewController = (ThemePreviewController) first;
                    ResourceCache resourceCache = (ResourceCache) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // Both arguments are caller-owned objects forwarded unchanged, so replacing
                    // either field before the next invoke changes what EsdeFocusedThemePreview
                    // receives.
                    ThemeListScreens.EsdeFocusedThemePreview(themePreviewController, resourceCache, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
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
            case 17:
                {
                    List list = (List) first;
                    StepFocusState stepFocusState = (StepFocusState) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // The cast checks only that first is a List, not what it contains, since
                    // element types are erased.
                    GameFolderUi.FolderRemovalFocusEffect(list, stepFocusState, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 18:
                {
                    Object obj = first;
                    Function1 function1 = (Function1) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // With no cast on first, any value, null included, reaches liveFocusPreview;
                    // only the Function1 in second is checked.
                    LookSectionKt.liveFocusPreview(obj, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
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
            case 20:
                {
                    List list = (List) first;
                    Function4 function4 = (Function4) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // The cast checks only that second implements Function4; its parameter types
                    // are erased and not verified here.
                    LookSectionKt.choiceGrid(list, function4, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 21:
                {
                    SettingsStore settingsStore = (SettingsStore) first;
                    PageTransition composeSelectionState = (PageTransition) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // Third SettingsStore branch, pairing it with a page transition setting in
                    // second.
                    PageTransitionRowKt.PageTransitionRow(settingsStore, composeSelectionState, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 22:
                {
                    ScreenType screenType = (ScreenType) first;
                    Function0 function0 = (Function0) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // The Function0 in second is forwarded uncalled, together with the ScreenType
                    // from first.
                    SettingsPanelsKt.settingsPanelHost(screenType, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 23:
                {
                    AppInfo appInfo = (AppInfo) first;
                    AppRepository appRepository = (AppRepository) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // An AppInfo in first and the repository in second are forwarded in that
                    // order.
                    SettingsPanelsKt.dockAppsContent(appInfo, appRepository, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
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
                    // The game in first and the card configuration in second go to
                    // PreviewShelfGame unchanged.
                    JarnTemplatePreviewKt.PreviewShelfGame(libraryGame, libraryCardConfig, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 26:
                {
                    JarnThemeEntry themeEntry = (JarnThemeEntry) first;
                    Function1 function1 = (Function1) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    // The Function1 in second is forwarded uncalled, together with the theme entry
                    // from first.
                    JarnThemeBuildRows.JarnThemeCardOptionsInput(themeEntry, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 27:
                {
                    SavedResult savedResult = (SavedResult) first;
                    FocusRequesters focusRequesters = (FocusRequesters) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // The saved result in first and the focus requesters in second are forwarded
                    // in that order.
                    CopyScriptPanelKt.focusStepsAfterSave(savedResult, focusRequesters, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            case 28:
                {
                    FontMatchState fontMatchState = (FontMatchState) first;
                    OrderedMapHolder orderedMapHolder = (OrderedMapHolder) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    ThemeDeleteUi.JarnThemeDeleteDialog(fontMatchState, orderedMapHolder, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
            default:
                {
                    // Any id without its own case lands here and then throws on the InstallState
                    // cast unless first happens to hold one.
                    InstallState installState = (InstallState) first;
                    FocusRequester focusRequester = (FocusRequester) second;
                    int i = changed;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    ThemeOnlyFieldKt.returnFocusToRow(installState, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                    break;
                }
        }
        // Every branch other than 1 breaks out to this shared return.
        return Unit.INSTANCE;
    }
}
