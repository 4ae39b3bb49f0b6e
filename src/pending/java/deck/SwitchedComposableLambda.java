/*
 * Dispatches one Compose restart call to one of thirty call targets chosen by a fixed case index,
 * passing two stored objects plus a freshly computed changed mask. The caller builds the object
 * with its index, then fills content, argument and changedBits before the runtime calls invoke
 * with a Composer and a boxed int. Each branch casts content and argument to the types its target
 * expects, so a mismatch throws ClassCastException at invoke time rather than at setup. Every
 * branch returns Unit.INSTANCE, and any index outside 0 to 28 falls through to the last target.
 */
package deck;

import app.library.EsdeImporter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;

import android.support.v4.media.session.b_2;

import app.actions.ReplayJarnScreen;
import app.animation3.DragState;
import app.editor.JarnBasics;
import app.editor.WallpaperScale;
import app.faq.JarnMonitorPanelKt;
import app.faq.MonitorMeterItem;
import app.faq.RecentAppsPanelKt;
import app.game.flow.CompanionMode;
import app.game.flow.GameActionsDeckKt;
import app.game.flow.GameCollectionsPageKt;
import app.game.flow.GameSetup;
import app.game.flow.JarnCompanionPickerKt;
import app.game.flow.JarnStageController;
import app.launcher.model.Orientation;
import app.launcher4.ManagerContainer;
import app.zenlatro.ZenlaTroColors;
import app.zenlatro.ZenlaTroHeroArt;
import app.zenlatro.ZenlaTroHeroKt;
import app.zenlatro.ZenlaTroScreenKt;
import app.pinned.PinnedRomInfo;
import app.prefs.WallpaperToggleTarget;
import app.refresh.indicator.BringIntoViewKt;
import app.shell.DeviceStatus;
import app.themeeditor.EditorSelection;
import app.themeeditor.ThemeEditorInspectKt;
import app.themeeditor.ThemeEditorInspectLayersKt;
import app.themeeditor.ThemeEditorState2;
import app.util2.CommonUtils;
import canvas.ui.CanvasEditDialogKt;
import canvas.ui.CanvasItemTileKt;
import canvas.ui.CanvasRomPickerDialogKt;
import canvas.ui.CanvasWidgetPickerDialogKt;
import firstrun.FirstRunScreenKt;
import firstrun.FirstRunState;
import calvivio.ui.util.JarnComposeUtilKt;
import ui.lazy.Dimensions;
import ui.settings.sections.ESDEDisplaySectionKt;
import wallpaper.TileGrid;
import wallpaper.WallpaperKt;
import widget.model.WidgetProviderInfo;
import panel.PanelSpec;
import panel.PanelSpecRenderer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme5.ArtSpec;
import app.theme5.ThemeRect;
import app.theme5.EditorColorRole;
import app.theme5.Corner;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

/**
 * One instance serves one branch for its whole life: caseIndex is final, while the two payload
 * fields and the mask are public and can be reassigned.
 */
public final class SwitchedComposableLambda implements Function2 {
    /**
     * Second value handed to the target in every branch; its required type depends on caseIndex,
     * for example a WakeState in cases 0 and 1 or a Function1 in case 3.
     */
    public Object argument;

    /**
     * Raw changed mask saved from the original call; each branch ORs in 1 before normalising it,
     * so the stored value is never forwarded as is.
     */
    public int changedBits;
    /**
     * First value handed to the target; in cases 7, 14 and 21 it is also the receiver whose method
     * is called, so a null there throws NullPointerException.
     */
    public Object content;

    /**
     * Selects the branch in invoke; being final, it cannot be changed after construction.
     */
    public final int caseIndex;

    /**
     * Only the index is set here; content, argument and changedBits keep their defaults of null,
     * null and 0 until the caller assigns them.
     */
    public SwitchedComposableLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        // Each case reads the fields at call time, so reassigning them between invocations changes
        // what the next call passes on.
        switch (caseIndex) {
            case 0: {
                String str = (String) this.content;
                WakeState wakeState = (WakeState) this.argument;
                // For example, a stored changedBits of 6 becomes 7 after the OR, and that 7 is
                // what updateChangedFlags normalises for sessionTime.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                NowPlayingPartsKt.sessionTime(str, wakeState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Same shape as case 0, but content holds a DeviceStatus instead of text, with the
                // WakeState still in argument.
                DeviceStatus deviceStatus = (DeviceStatus) this.content;
                WakeState wakeState2 = (WakeState) this.argument;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer2 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                NowPlayingPartsKt.status(deviceStatus, wakeState2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                MonitorMeterItem monitorMeterItem = (MonitorMeterItem) this.content;
                // Here the Modifier sits in argument, unlike case 5 where content holds it;
                // putting it in the other field would fail the casts.
                Modifier modifier = (Modifier) this.argument;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer3 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                JarnMonitorPanelKt.MonitorMeter(monitorMeterItem, modifier, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            case 3: {
                // The list and its Function1 callback go to RecentAppsList untouched; an empty
                // list is passed on like any other.
                List list = (List) this.content;
                Function1 function1 = (Function1) this.argument;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer4 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                RecentAppsPanelKt.RecentAppsList(list, function1, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            }
            case 4: {
                // content holds the WallpaperToggleTarget and argument the Function1 handed to the
                // selector alongside it.
                WallpaperToggleTarget wallpaperToggleTarget = (WallpaperToggleTarget) this.content;
                Function1 function12 = (Function1) this.argument;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer5 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                ESDEDisplaySectionKt.WallpaperToggleTargetSelector(wallpaperToggleTarget, function12, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            }
            case 5: {
                // Reversed layout: content is the Modifier and argument the TileGrid, matching the
                // parameter order of TidemarkWallpaper.
                Modifier modifier2 = (Modifier) this.content;
                TileGrid tileGrid = (TileGrid) this.argument;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer6 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                WallpaperKt.TidemarkWallpaper(modifier2, tileGrid, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            }
            case 6: {
                WallpaperScale wallpaperScale = (WallpaperScale) this.content;
                Modifier modifier3 = (Modifier) this.argument;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer7 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                JarnBasics.JarnScrim(wallpaperScale, modifier3, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            }
            case 7: {
                // Calls Replay on the content object itself, with only the Function0 and the
                // composer state as arguments, so a null content fails here rather than in the
                // callee.
                ReplayJarnScreen replayJarnScreen = (ReplayJarnScreen) this.content;
                Function0 function0 = (Function0) this.argument;
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer8 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                replayJarnScreen.Replay(function0, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            }
            case 8: {
                // Cases 8 and 9 both expect a ThemeEditorState2 in content but differ in argument:
                // a Function0 here, an EditorSelection in case 9.
                ThemeEditorState2 themeEditorState2 = (ThemeEditorState2) this.content;
                Function0 function02 = (Function0) this.argument;
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer9 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                JarnComposeUtilKt.themeEditorToolsInput(themeEditorState2, function02, composer9, updateChangedFlags9);
                return Unit.INSTANCE;
            }
            case 9: {
                ThemeEditorState2 themeEditorState22 = (ThemeEditorState2) this.content;
                EditorSelection editorSelection = (EditorSelection) this.argument;
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer10 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                ThemeEditorInspectKt.NarrowEditRows(themeEditorState22, editorSelection, composer10, updateChangedFlags10);
                return Unit.INSTANCE;
            }
            case 10: {
                // Cases 10 to 13 share one pattern, a theme value in content and a Function1 in
                // argument, each routed to a different row composable.
                ThemeRect themeRect = (ThemeRect) this.content;
                Function1 function13 = (Function1) this.argument;
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer11 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                ThemeEditorInspectKt.PlacementRows(themeRect, function13, composer11, updateChangedFlags11);
                return Unit.INSTANCE;
            }
            case 11: {
                ArtSpec artSpec = (ArtSpec) this.content;
                Function1 function14 = (Function1) this.argument;
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer12 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                ThemeEditorInspectLayersKt.fallbackRow(artSpec, function14, composer12, updateChangedFlags12);
                return Unit.INSTANCE;
            }
            case 12: {
                EditorColorRole editorColorRole = (EditorColorRole) this.content;
                Function1 function15 = (Function1) this.argument;
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer13 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                ThemeEditorInspectLayersKt.colorRow(editorColorRole, function15, composer13, updateChangedFlags13);
                return Unit.INSTANCE;
            }
            case 13: {
                Corner corner = (Corner) this.content;
                Function1 function16 = (Function1) this.argument;
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer14 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                ThemeEditorInspectLayersKt.cornerRow(corner, function16, composer14, updateChangedFlags14);
                return Unit.INSTANCE;
            }
            case 14: {
                // argument is forwarded as a plain Object with no cast, so this branch accepts any
                // payload type and leaves the check to render.
                DragState dragState = (DragState) this.content;
                Object obj = this.argument;
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer15 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                dragState.render(obj, composer15, updateChangedFlags15);
                return Unit.INSTANCE;
            }
            case 15: {
                Dimensions dimensions = (Dimensions) this.content;
                // argument here is a Function2, the same interface this class implements, so its
                // type would also admit another instance of this class.
                Function2 function2 = (Function2) this.argument;
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer16 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                BringIntoViewKt.revealLazyItems(dimensions, function2, composer16, updateChangedFlags16);
                return Unit.INSTANCE;
            }
            case 16: {
                Orientation orientation = (Orientation) this.content;
                // An Orientation and the Function1 that goes with it are passed to
                // OrientationToggle in content, argument order.
                Function1 function17 = (Function1) this.argument;
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer17 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                CanvasEditDialogKt.OrientationToggle(orientation, function17, composer17, updateChangedFlags17);
                return Unit.INSTANCE;
            }
            case 17: {
                // Text in content and an ImageVector in argument; neither is checked for null
                // before MissingTile receives them.
                String str2 = (String) this.content;
                ImageVector imageVector = (ImageVector) this.argument;
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer18 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                CanvasItemTileKt.MissingTile(str2, imageVector, composer18, updateChangedFlags18);
                return Unit.INSTANCE;
            }
            case 18: {
                // Cases 18 and 19 pair an item record in content with a Function0 in argument,
                // each feeding one picker row.
                PinnedRomInfo pinnedRomInfo = (PinnedRomInfo) this.content;
                Function0 function03 = (Function0) this.argument;
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer19 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                CanvasRomPickerDialogKt.RomPickerItem(pinnedRomInfo, function03, composer19, updateChangedFlags19);
                return Unit.INSTANCE;
            }
            case 19: {
                WidgetProviderInfo widgetProviderInfo = (WidgetProviderInfo) this.content;
                Function0 function04 = (Function0) this.argument;
                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer20 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                CanvasWidgetPickerDialogKt.WidgetPickerRow(widgetProviderInfo, function04, composer20, updateChangedFlags20);
                return Unit.INSTANCE;
            }
            case 20: {
                // Another case with the Modifier in argument, this time next to a FirstRunState in
                // content.
                FirstRunState firstRunState = (FirstRunState) this.content;
                Modifier modifier4 = (Modifier) this.argument;
                int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer21 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                FirstRunScreenKt.stageShowcase(firstRunState, modifier4, composer21, updateChangedFlags21);
                return Unit.INSTANCE;
            }
            case 21: {
                // As in case 7, the target is a method on content, here given the PanelSpec taken
                // from argument.
                PanelSpecRenderer panelSpecRenderer = (PanelSpecRenderer) this.content;
                PanelSpec panelSpec = (PanelSpec) this.argument;
                int updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer22 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                panelSpecRenderer.render(panelSpec, composer22, updateChangedFlags22);
                return Unit.INSTANCE;
            }
            case 22: {
                // The Function2 in argument is forwarded to ManagerCompositionLocalProvider as
                // given; this branch never invokes it.
                ManagerContainer managerContainer = (ManagerContainer) this.content;
                Function2 function22 = (Function2) this.argument;
                int updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer23 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                CommonUtils.ManagerCompositionLocalProvider(managerContainer, function22, composer23, updateChangedFlags23);
                return Unit.INSTANCE;
            }
            case 23: {
                ZenlaTroHeroArt zenlaTroHeroArt = (ZenlaTroHeroArt) this.content;
                Modifier modifier5 = (Modifier) this.argument;
                int updateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer24 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                ZenlaTroHeroKt.HeroNow(zenlaTroHeroArt, modifier5, composer24, updateChangedFlags24);
                return Unit.INSTANCE;
            }
            case 24: {
                ZenlaTroColors zenlaTroColors = (ZenlaTroColors) this.content;
                Function0 function05 = (Function0) this.argument;
                int updateChangedFlags25 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer25 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                ZenlaTroScreenKt.ZenlaTroCloseButton(zenlaTroColors, function05, composer25, updateChangedFlags25);
                return Unit.INSTANCE;
            }
            case 25: {
                GameSetup gameSetup = (GameSetup) this.content;
                // JarnStageController sits in argument here but in content for case 27, so the
                // field to set depends on the index.
                JarnStageController jarnStageController = (JarnStageController) this.argument;
                int updateChangedFlags26 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer26 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                GameActionsDeckKt.coreRow(gameSetup, jarnStageController, composer26, updateChangedFlags26);
                return Unit.INSTANCE;
            }
            case 26: {
                // CompanionMode and FocusRequester go to ReturnFocusEffect in content, argument
                // order.
                CompanionMode companionMode = (CompanionMode) this.content;
                FocusRequester focusRequester = (FocusRequester) this.argument;
                int updateChangedFlags27 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer27 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                GameCollectionsPageKt.ReturnFocusEffect(companionMode, focusRequester, composer27, updateChangedFlags27);
                return Unit.INSTANCE;
            }
            case 27: {
                JarnStageController jarnStageController2 = (JarnStageController) this.content;
                Function2 function23 = (Function2) this.argument;
                int updateChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer28 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                JarnCompanionPickerKt.CompanionPickerLayer(jarnStageController2, function23, composer28, updateChangedFlags28);
                return Unit.INSTANCE;
            }
            case 28: {
                // A List in content and any Collection in argument; a List also satisfies the
                // Collection cast, so either field may hold one.
                List list2 = (List) this.content;
                Collection collection = (Collection) this.argument;
                int updateChangedFlags29 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer29 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                EsdeImporter.populateVisibleList(list2, collection, composer29, updateChangedFlags29);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for 29 and for every index not listed above, negative ones included; it
                // expects a SaveableStateHolder in content and a Function2 in argument.
                SaveableStateHolder saveableStateHolder = (SaveableStateHolder) this.content;
                Function2 function24 = (Function2) this.argument;
                int updateChangedFlags30 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer30 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                b_2.g(saveableStateHolder, function24, composer30, updateChangedFlags30);
                // Like every branch, this returns Unit.INSTANCE, so nothing the target produces is
                // passed back to the caller.
                return Unit.INSTANCE;
            }
        }
    }
}
