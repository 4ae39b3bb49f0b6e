/*
 * Holds one deferred composable call: variant picks the target, firstArg, secondArg and thirdArg
 * hold its captured arguments, and changedFlags holds its saved recompose bits. A caller builds it
 * with a variant, fills the fields to match that variant's casts, and hands it to Compose as a
 * Function2 of a Composer and an Integer. On invoke, every branch except 17 casts the three fields
 * and calls its composable with the same composer. Those branches pass changedFlags, with the
 * lowest bit set, through updateChangedFlags, which marks the restart as forced. Branch 17 is
 * itself a composable body, and each branch returns Unit.
 */
package firstrun;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.animation3.AnimatedValueScope;
import app.coroutines.ColorScheme;
import app.folder.FolderGridItemKt;
import app.game.flow.GameActionsDeckKt;
import app.game.flow.GameCollectionsPageKt;
import app.game.flow.JarnStageController;
import app.input.CompanionMode;
import app.input.JarnInputComposeKt;
import app.input.JarnInputState;
import app.ixtelor.theme.JarnMotion;
import app.launcher.FrontendUtils;
import app.launcher.model2.Folder;
import app.launcher.nav.ResetSettingAction;
import app.launcher4.WidgetProviderRepo;
import app.library5.FocusRequesterMap;
import app.library5.JarnCollection;
import app.library5.LaneMapParts;
import app.library5.LetterKey;
import app.library5.LibraryBrowseKt;
import app.library5.LibraryCardFileKt;
import app.library5.LibraryCardFilePanels;
import app.library5.LibraryCardFileRailKt;
import app.library5.LibraryCollectionsKt;
import app.library5.LibraryContinueStripKt;
import app.library5.LibraryCoverWall;
import app.library5.JarnLibraryGame;
import app.library5.LibraryLane;
import app.library5.LibraryLanes;
import app.library5.LibraryListConfig;
import app.library5.LibraryRepository;
import app.library5.LibrarySystem;
import app.library5.LibraryThemeListViewState;
import app.library5.SectionIndex;
import app.library5.ShelfViewState;
import app.library5.SizeScaler;
import app.library5.StacksCompanion;
import app.library5.StacksPartsKt;
import app.library5.TextFlag;
import app.zenlatro.ZenlaTroColors;
import app.zenlatro.ZenlaTroScreenKt;
import app.ui.WidgetPickerScreenKt;
import app.ui2.DefaultCallback;

import app.settings3.SystemView;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

import panel.PanelContent;
import panel.PanelSpec;

import selection.Indicator;
import selection.IndicatorState;

import widget.model.WidgetProviderInfo;

import widgetpicker.WidgetPickerCard;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class ScreenComposeLambda implements Function2 {
    /**
     * Argument slots are typed only inside each branch, and their order in the callee call varies
     * by variant. A value of the wrong type throws ClassCastException at invoke, while a null
     * casts without error and reaches the callee as null.
     */
    public Object firstArg;
    public Object secondArg;
    /**
     * Saved changed bits of the original call for the restart branches; in branch 17 the same int
     * is instead passed as WidgetPickerScreen's first argument.
     */
    public int changedFlags;
    public Object thirdArg;
    /**
     * Fixed at construction, so an instance always restarts the same target; any value above 28 or
     * below 0 falls to the default caption branch.
     */
    public final int variant;

    public ScreenComposeLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Unit unit;
        int variant = this.variant;
        switch (variant) {
            // Restarts esdePrimaryButton; firstArg must hold the FirstRunController, secondArg the
            // FocusRequester and thirdArg the Modifier.
            case 0: {
                FirstRunController firstRunController = (FirstRunController) this.firstArg;
                FocusRequester focusRequester = (FocusRequester) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunEsdeStepKt.esdePrimaryButton(firstRunController, focusRequester, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // thirdArg, the FirstRunState, goes first to FirstRunButtons, so filling the slots in
            // call order would fail these casts.
            case 1: {
                FirstRunState firstRunState = (FirstRunState) this.thirdArg;
                FirstRunController firstRunController = (FirstRunController) this.firstArg;
                FocusRequester focusRequester = (FocusRequester) this.secondArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunGuideKt.FirstRunButtons(firstRunState, firstRunController, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // ReadyRow comes from firstArg, ReadyRowFade from thirdArg and FocusRequester from
            // secondArg, so the callee receives slots 1, 3, 2.
            case 2: {
                ReadyRow readyRow = (ReadyRow) this.firstArg;
                ReadyRowFade readyRowFade = (ReadyRowFade) this.thirdArg;
                FocusRequester focusRequester = (FocusRequester) this.secondArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunReadyKt.FirstRunReadyRowItem(readyRow, readyRowFade, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Both firstArg and thirdArg are FirstRunStep values around the FirstRunState in
            // secondArg. Swapping the two steps still passes the casts but changes which step
            // stageCaption gets first.
            case 3: {
                FirstRunStep firstRunStepKind = (FirstRunStep) this.firstArg;
                FirstRunState firstRunState = (FirstRunState) this.secondArg;
                FirstRunStep otherStepKind = (FirstRunStep) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunScreenKt.stageCaption(firstRunStepKind, firstRunState, otherStepKind, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // singleScreen takes the FirstRunState from secondArg before the controller in
            // firstArg, then the Modifier in thirdArg.
            case 4: {
                FirstRunState firstRunState = (FirstRunState) this.secondArg;
                FirstRunController firstRunController = (FirstRunController) this.firstArg;
                Modifier modifier = (Modifier) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FirstRunScreenKt.singleScreen(firstRunState, firstRunController, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // secondArg is cast to ArrayList rather than List, so any other List implementation
            // stored there throws ClassCastException.
            case 5: {
                Folder folder = (Folder) this.firstArg;
                ArrayList items = (ArrayList) this.secondArg;
                Function0 callback = (Function0) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FolderGridItemKt.FolderGridItem(folder, items, callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Restarts Indicator.IndicatorContent; the Function2 content in thirdArg is handed
            // over unchanged after the state and alignment.
            case 6: {
                IndicatorState indicatorState = (IndicatorState) this.firstArg;
                Alignment alignment = (Alignment) this.secondArg;
                Function2 content = (Function2) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                Indicator.IndicatorContent(indicatorState, alignment, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // providers is cast to the raw List type, so element types are not checked here and
            // reach HorizontalWidgetList as stored.
            case 7: {
                List providers = (List) this.firstArg;
                WidgetProviderRepo widgetProviderRepo = (WidgetProviderRepo) this.secondArg;
                Function1 onItem = (Function1) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                WidgetPickerCard.HorizontalWidgetList(providers, widgetProviderRepo, onItem, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Uses the same repository slot as case 7 but takes a single WidgetProviderInfo and a
            // Function0 callback instead of a list and a Function1.
            case 8: {
                WidgetProviderInfo widgetProviderInfo = (WidgetProviderInfo) this.firstArg;
                WidgetProviderRepo widgetProviderRepo = (WidgetProviderRepo) this.secondArg;
                Function0 callback = (Function0) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                WidgetPickerCard.CompactWidgetCard(widgetProviderInfo, widgetProviderRepo, callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Restarts ProvideJarnInput with the input state, the CompanionMode and the Function2
            // content, taken from slots 1, 2 and 3.
            case 9: {
                JarnInputState jarnInputState = (JarnInputState) this.firstArg;
                CompanionMode companionMode = (CompanionMode) this.secondArg;
                Function2 content = (Function2) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                JarnInputComposeKt.ProvideJarnInput(jarnInputState, companionMode, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // The Function3 content lives in secondArg and the Modifier in thirdArg, yet panel
            // takes the Modifier before the content.
            case 10: {
                PanelSpec panelSpec = (PanelSpec) this.firstArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Function3 content = (Function3) this.secondArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                PanelContent.panel(panelSpec, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Both callbacks are Function0, so swapping secondArg and thirdArg passes the casts
            // silently; ZenlaTroButtons receives secondArg first.
            case 11: {
                ZenlaTroColors zenlaTroColors = (ZenlaTroColors) this.firstArg;
                Function0 firstCallback = (Function0) this.secondArg;
                Function0 secondCallback = (Function0) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                ZenlaTroScreenKt.ZenlaTroButtons(zenlaTroColors, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // gameActionsHost takes the game, the stage controller and a Function3 content,
            // matching slots 1, 2 and 3.
            case 12: {
                JarnLibraryGame libraryGame = (JarnLibraryGame) this.firstArg;
                JarnStageController jarnStageController = (JarnStageController) this.secondArg;
                Function3 content = (Function3) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                GameActionsDeckKt.gameActionsHost(libraryGame, jarnStageController, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Cases 13 and 14 share the game in firstArg and the LibraryRepository in thirdArg;
            // secondArg holds a FocusRequester here and a Function0 in case 14.
            case 13: {
                JarnLibraryGame libraryGame = (JarnLibraryGame) this.firstArg;
                FocusRequester focusRequester = (FocusRequester) this.secondArg;
                LibraryRepository libraryRepository = (LibraryRepository) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                GameCollectionsPageKt.GameCollectionsPage(libraryGame, focusRequester, libraryRepository, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Restarts GameCollectionsRow rather than the page, passing the callback from
            // secondArg between the game and the repository.
            case 14: {
                JarnLibraryGame libraryGame = (JarnLibraryGame) this.firstArg;
                Function0 callback = (Function0) this.secondArg;
                LibraryRepository libraryRepository = (LibraryRepository) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                GameCollectionsPageKt.GameCollectionsRow(libraryGame, callback, libraryRepository, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // ScopeList receives scopes first, then the JarnStageController from thirdArg, then
            // the FocusRequester from secondArg.
            case 15: {
                List scopes = (List) this.firstArg;
                JarnStageController jarnStageController = (JarnStageController) this.thirdArg;
                FocusRequester focusRequester = (FocusRequester) this.secondArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                FrontendUtils.ScopeList(scopes, jarnStageController, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Forwards the back stack entry, the SaveableStateHolder and the content lambda to
            // b_2.f with the same forced-flag pattern.
            case 16: {
                NavBackStackEntry backStackEntry = (NavBackStackEntry) this.firstArg;
                SaveableStateHolder saveableStateHolder = (SaveableStateHolder) this.secondArg;
                Function2 content = (Function2) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                android.support.v4.media.session.b_2.f(backStackEntry, saveableStateHolder, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Unlike the restart branches, this one is a composable body: it reads the controller,
            // ColorScheme and MutableState from the slots and uses changedValue to decide whether
            // to run or skip.
            case 17: {
                int flags = this.changedFlags;
                NavHostController controller = (NavHostController) this.firstArg;
                ColorScheme colorScheme = (ColorScheme) this.secondArg;
                MutableState mutableState = (MutableState) this.thirdArg;
                Composer composer = (Composer) composerValue;
                int changed = ((Integer) changedValue).intValue();
                // For example, changed = 2 gives false and 0 as the two arguments, which lets the
                // composer skip an unchanged call; changed = 3 gives true, so the body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Opens a trace section only while composition tracing is active; the matching
                    // end below is gated by the same check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(821604789, changed, -1, "com.example.home.ui.navigation.widgetPickerScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:555)");
                    }
                    // The action is rebuilt when the controller instance differs from the last
                    // composition or the slot is still empty. mutableState is not a key, so the
                    // action keeps the state captured at its last rebuild.
                    boolean changedInstance = composer.changedInstance(controller);
                    Object rememberedAction = composer.rememberedValue();
                    if (changedInstance || rememberedAction == Composer.Companion.getEmpty()) {
                        // ResetSettingAction variant 9 receives the controller and the
                        // dialogVisible state through fields, which are written before the fence
                        // and the store into the slot.
                        ResetSettingAction resetSettingAction = new ResetSettingAction(9);
                        resetSettingAction.settings = controller;
                        resetSettingAction.dialogVisible = mutableState;
                        // Keeps the two field writes above from being reordered after the object
                        // is published by updateRememberedValue.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(resetSettingAction);
                        rememberedAction = resetSettingAction;
                    }
                    Function0 action = (Function0) rememberedAction;
                    // This second remembered slot is read after the first, and remember slots are
                    // positional, so this order must stay the same on every composition.
                    Object rememberedCallback = composer.rememberedValue();
                    // Built once with no keys, so the same DefaultCallback(8) is reused for the
                    // life of this group.
                    if (rememberedCallback == Composer.Companion.getEmpty()) {
                        rememberedCallback = new DefaultCallback(8);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    // Here changedFlags is a plain value argument to WidgetPickerScreen rather
                    // than recompose bits, and the call itself uses a fixed changed mask of 384.
                    WidgetPickerScreenKt.WidgetPickerScreen(flags, action, (Function0) rememberedCallback, colorScheme, composer, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves this group's remembered action and callback in their slots
                    // for the next run.
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            // libraryBrowseSwitch receives the SystemView and two Function2 contents; because both
            // contents cast the same, the secondArg and thirdArg order alone decides which is
            // which.
            case 18: {
                SystemView filterState = (SystemView) this.firstArg;
                Function2 firstContent = (Function2) this.secondArg;
                Function2 secondContent = (Function2) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                LibraryBrowseKt.libraryBrowseSwitch(filterState, firstContent, secondContent, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // CardFileTurns gets the AnimatedValueScope, the Function0 named progress and the
            // JarnMotion, in slot order.
            case 19: {
                AnimatedValueScope animatedValueScope = (AnimatedValueScope) this.firstArg;
                Function0 progress = (Function0) this.secondArg;
                JarnMotion jarnMotion = (JarnMotion) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                LibraryCardFileKt.CardFileTurns(animatedValueScope, progress, jarnMotion, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // LibraryCardFileRail takes the SectionIndex, then the string, then the Modifier; a
            // null string casts fine and reaches the callee as null.
            case 20: {
                SectionIndex sectionIndex = (SectionIndex) this.firstArg;
                String text = (String) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                LibraryCardFileRailKt.LibraryCardFileRail(sectionIndex, text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // firstArg holds the ColumnScope passed as the panel's receiver, followed by the
            // system and the game.
            case 21: {
                ColumnScope columnScope = (ColumnScope) this.firstArg;
                LibrarySystem librarySystem = (LibrarySystem) this.secondArg;
                JarnLibraryGame libraryGame = (JarnLibraryGame) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                LibraryCardFilePanels.LibraryCardFileSystemPanel(columnScope, librarySystem, libraryGame, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Like case 21 but with a BoxScope receiver; the games list is cast to raw List and
            // passed after the collection.
            case 22: {
                BoxScope boxScope = (BoxScope) this.firstArg;
                JarnCollection jarnCollection = (JarnCollection) this.secondArg;
                List games = (List) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                LibraryCollectionsKt.collectionArt(boxScope, jarnCollection, games, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // secondArg is a boxed Long passed as is, so a null there reaches collectionContents
            // as null instead of failing the cast.
            case 23: {
                ShelfViewState shelfViewState = (ShelfViewState) this.firstArg;
                Long value = (Long) this.secondArg;
                Function1 onItem = (Function1) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                LibraryCollectionsKt.collectionContents(shelfViewState, value, onItem, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Shares the ShelfViewState in firstArg with case 23 but passes a game and a Modifier
            // to LibraryContinueStrip.
            case 24: {
                ShelfViewState shelfViewState = (ShelfViewState) this.firstArg;
                JarnLibraryGame libraryGame = (JarnLibraryGame) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                LibraryContinueStripKt.LibraryContinueStrip(shelfViewState, libraryGame, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Unlike case 22, the games here must be an ArrayList; the text in firstArg goes first
            // to drawCoverWall.
            case 25: {
                String text = (String) this.firstArg;
                ArrayList games = (ArrayList) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                LibraryCoverWall.drawCoverWall(text, games, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // LaneMapFollowsGame takes the FocusRequesterMap, the LetterKey and the String in slot
            // order.
            case 26: {
                FocusRequesterMap focusRequesterMap = (FocusRequesterMap) this.firstArg;
                LetterKey letterKey = (LetterKey) this.secondArg;
                String text = (String) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                LaneMapParts.LaneMapFollowsGame(focusRequesterMap, letterKey, text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // The Function2 in thirdArg is handed to takeJump as its last value argument, after
            // the lane and the list view state.
            case 27: {
                LibraryLane libraryLane = (LibraryLane) this.firstArg;
                LibraryThemeListViewState libraryThemeListViewState = (LibraryThemeListViewState) this.secondArg;
                Function2 onJump = (Function2) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                LibraryLanes.takeJump(libraryLane, libraryThemeListViewState, onJump, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // The string sits in thirdArg but goes second to StacksMapReturnsFocus, ahead of the
            // FocusRequester from secondArg.
            case 28: {
                TextFlag textFlag = (TextFlag) this.firstArg;
                String text = (String) this.thirdArg;
                FocusRequester focusRequester = (FocusRequester) this.secondArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                StacksCompanion.StacksMapReturnsFocus(textFlag, text, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            // Any variant not listed above, including negative values, lands here; firstArg is
            // passed as a plain Object with no cast, so caption receives whatever it holds.
            default: {
                Object item = this.firstArg;
                LibraryListConfig libraryListConfig = (LibraryListConfig) this.secondArg;
                SizeScaler sizeScaler = (SizeScaler) this.thirdArg;
                int flags = this.changedFlags;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                StacksPartsKt.caption(item, libraryListConfig, sizeScaler, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
