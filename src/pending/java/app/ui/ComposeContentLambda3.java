/*
 * Holds up to five captured values and a changed mask so that one of thirty composables can be
 * called again with the same arguments when the Compose runtime reruns this function with a
 * Composer and an Integer. caseIndex is fixed at construction and picks the composable. The
 * capture fields and changedBits are public and must be filled before the first invoke, because
 * every case reads and casts them. Every case except case 1 ignores the Integer, rebuilds the
 * changed mask from changedBits and returns Unit. The slot that each capture lands in differs from
 * case to case, so the order in which fields are filled matters.
 */
package app.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.PopupPositionProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.actions.PlaybackController;
import app.audio.FolderSheetState;
import app.audio.JingleFoldersPageKt;
import app.audio.JingleDownload;
import app.audio.JingleRepo;
import app.audio.JingleReposPageKt;
import app.canvas.CanvasApp;
import app.canvas.CanvasFolder;
import app.canvas.CanvasFolderContents;
import app.canvas.CanvasFolderPickers;
import app.canvas.CanvasSheets;
import app.canvas.CanvasStageArt;
import app.canvas.CanvasTilesKt;
import app.canvas.JarnCanvasPage;
import app.canvas.JarnCanvasSnapshot;
import app.canvas2.LauncherRepository;
import app.compose.lambdas.PopupHost;
import app.editor.ModalsKt;
import app.editor.ToastComponents;
import app.editor.ToastTone;
import app.emulator.GameFolderRepository;
import app.faq.CrashLogsPanelKt;
import app.filecache.InstallState;
import app.keyboard.ScreenSlotHost;
import app.keyboard.SwapTransitionKt;
import app.launcher.model.CanvasItem;
import app.launcher.model2.AppInfo;
import app.launcher2.DecorLayerLookup;
import app.launcher2.ScreenAssignment;
import app.launcher2.SwapStateHolder;
import app.launcher4.DockSize;
import app.launcher4.ScreenAssignmentStore;
import app.prefs.AppSortOrder;
import app.prefs.PrefsState;
import app.options.AppActions;
import app.options.IconPackSheetsKt;
import app.onboarding.OnboardingComposables;
import app.settings2.ThemeCopyScriptStageKt;
import app.systems2.SystemPickerPagesKt;
import app.ui.compose2.FeedsSource;
import app.ui.compose2.RssPlayerKt;
import app.ui.compose2.RssPlayback;
import app.ui.dialog.IconPackSearchBarKt;
import app.ui.search.EditGameInfoDialogKt;
import app.ui.search.RomDetailDialogsKt;
import app.ui.search.SearchResultRowKt;
import app.ui.sections.PowerSectionContent;
import app.ui.settings2.ThorSettingComponents;
import kotlin.jvm.functions.Function2;
import ui.components.dock.AppDockKt;
import ui.lazy.Dimensions;
import ui.settings.sections.LayoutSectionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TooltipState;

public final class ComposeContentLambda3 implements Function2 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 28, including a negative one, falls to
     * the default, which draws ModalsKt.JarnModalPanel.
     */
    public final int caseIndex;

    /**
     * Five untyped slots whose meaning depends on caseIndex; each case casts them to the parameter
     * types of its target, so a wrong type throws ClassCastException at invoke, while null passes
     * the cast.
     */
    public Object capture1;
    public Object capture2;
    public Object capture3;
    public Object capture4;
    public Object capture5;
    /**
     * Changed mask saved from the original call; invoke ORs in 1 before normalising it, except in
     * case 1, which passes it unchanged.
     */
    public int changedBits;

    /**
     * Sets only the branch; the captures and changedBits keep their defaults of null and 0 until
     * assigned.
     */
    public ComposeContentLambda3(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch returns on its own, so no case falls through to the next.
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) p1;
                // The Integer is unboxed and discarded, which throws NullPointerException if it is
                // null; its value never reaches the composable.
                int unused = ((Integer) p2).intValue();
                // changedBits | 1 sets bit 0 before RecomposeScopeImplKt.updateChangedFlags
                // adjusts the mask, which the Compose runtime reads as a request to run the body
                // rather than skip it; for example, changedBits 4 becomes 5 here.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Slots map in order: capture1 is the AppInfo, capture2 the Modifier, and capture3
                // to capture5 are three Function0 callbacks.
                AppSearchComposables.AppGridItem((AppInfo) this.capture1, (Modifier) this.capture2, (Function0) this.capture3, (Function0) this.capture4, (Function0) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Case 1 treats capture1 as a ComposableLambdaImpl and capture2 to capture5 as
                // four arguments of any type, forwarding them with the raw changedBits plus the
                // Composer and Integer to ComposableLambdaImpl.o, whose result is returned instead
                // of Unit.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.capture1;
                Object first = this.capture2;
                Object second = this.capture3;
                Object third = this.capture4;
                Object fourth = this.capture5;
                int changed = changedBits;
                Composer composer = (Composer) p1;
                return ComposableLambdaImpl.o(composableLambdaImpl, first, second, third, fourth, changed, composer, (Integer) p2);
            }
            case 2: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture5 is the content lambda, and the final 0 is one more int argument with no
                // bits set.
                MaterialThemeKt.MaterialTheme((ColorScheme) this.capture1, (MotionScheme) this.capture2, (Shapes) this.capture3, (Typography) this.capture4, (Function2) this.capture5, composer, changedFlags, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Slots are out of order here: capture2 is the Modifier but goes fourth, capture3
                // and capture5 are the two Function2 values, and capture4 is the TooltipState.
                PopupHost.Popup((PopupPositionProvider) this.capture1, (Function2) this.capture3, (TooltipState) this.capture4, (Modifier) this.capture2, (Function2) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture4 holds the RssPlayback and capture5 the FocusRequester, while capture2,
                // the Modifier, is passed last before the Composer.
                RssPlayerKt.PlayerBar((FeedsSource) this.capture1, (RssPlayback) this.capture4, (FocusRequester) this.capture5, (Function0) this.capture3, (Modifier) this.capture2, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Cases 5 and 6 take the same two holders in swapped slots: here capture1 is the
                // SwapStateHolder and capture2 the DecorLayerLookup.
                ScreenSlotHost.Content((SwapStateHolder) this.capture1, (DecorLayerLookup) this.capture2, (ScreenAssignmentStore) this.capture3, (Function2) this.capture4, (Function2) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Case 6 reverses them, so capture1 is the DecorLayerLookup and capture2 the
                // SwapStateHolder, and capture3 is a ScreenAssignment rather than the store used
                // in case 5.
                SwapTransitionKt.SwapTransition((DecorLayerLookup) this.capture1, (SwapStateHolder) this.capture2, (ScreenAssignment) this.capture3, (Function2) this.capture4, (Function2) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture2 is held back until the end, where it goes as the Modifier, while
                // capture3 to capture5 fill the List, Map and Dimensions.
                ThemeCopyScriptStageKt.StageTyping((InstallState) this.capture1, (List) this.capture3, (Map) this.capture4, (Dimensions) this.capture5, (Modifier) this.capture2, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Unlike case 7, the List sits in capture1 and the Map in capture3, with capture5
                // a TextStyle.
                ThemeCopyScriptStageKt.StageScriptBody((List) this.capture1, (Map) this.capture3, (Dimensions) this.capture4, (Modifier) this.capture2, (TextStyle) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Same slot shape as case 0, with a String in capture1 instead of an AppInfo.
                SearchResultRowKt.SearchResultRow((String) this.capture1, (Modifier) this.capture2, (Function0) this.capture3, (Function0) this.capture4, (Function0) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture3 holds the Function0 and goes last, after the Function1 from capture5.
                EditGameInfoDialogKt.OverrideImageSlot((String) this.capture1, (String) this.capture2, (String) this.capture4, (Function1) this.capture5, (Function0) this.capture3, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture2 is a Function1 here, not a Modifier, and capture3 is the Function0
                // passed second.
                RomDetailDialogsKt.mediaTypePickerDialog((AppSortOrder) this.capture1, (Function0) this.capture3, (Function1) this.capture2, (String) this.capture4, (Function1) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture3 and capture5 are both Function1 callbacks, passed around the
                // SnapshotStateMap in capture4.
                IconPackSearchBarKt.IconPackSearchBar((String) this.capture1, (Function1) this.capture3, (SnapshotStateMap) this.capture4, (Function1) this.capture5, (Modifier) this.capture2, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // The two Strings come from capture4 and capture5, ahead of the Function0 in
                // capture3 and the Modifier in capture2.
                IconPackSheetsKt.packIconCell((AppActions) this.capture1, (String) this.capture4, (String) this.capture5, (Function0) this.capture3, (Modifier) this.capture2, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture2 holds a FocusRequester passed fourth, after the Function0 values from
                // capture3 and capture4.
                AppDockKt.DockEmptySlot((DockSize) this.capture1, (Function0) this.capture3, (Function0) this.capture4, (FocusRequester) this.capture2, (Function0) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Same slot shape as case 13, with a PlaybackController in capture1.
                JingleFoldersPageKt.JinglePackPage((PlaybackController) this.capture1, (String) this.capture4, (String) this.capture5, (Function0) this.capture3, (Modifier) this.capture2, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture2 is a PlaybackController, and the Function0 from capture3 is passed
                // last.
                JingleFoldersPageKt.FolderSheetHost((FolderSheetState) this.capture1, (PlaybackController) this.capture2, (Function1) this.capture4, (Function1) this.capture5, (Function0) this.capture3, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture3 again supplies the final Function0, while capture4 holds the
                // PlaybackController.
                JingleReposPageKt.RepoActionsSheet((JingleRepo) this.capture1, (JingleDownload) this.capture2, (PlaybackController) this.capture4, (Function1) this.capture5, (Function0) this.capture3, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // The GameFolderRepository comes from capture5 but is passed third, before the two
                // Function0 values in capture3 and capture4.
                SystemPickerPagesKt.AddSystemNoGamesPage((Uri) this.capture1, (String) this.capture2, (GameFolderRepository) this.capture5, (Function0) this.capture3, (Function0) this.capture4, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Slots map in order: a PrefsState followed by four Function1 callbacks.
                PowerSectionContent.content((PrefsState) this.capture1, (Function1) this.capture2, (Function1) this.capture3, (Function1) this.capture4, (Function1) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // The two LayoutCoordinates sit in capture1 and capture2, and capture3, a
                // Function0, goes last.
                OnboardingComposables.ShadeSliderOnboardingOverlay((LayoutCoordinates) this.capture1, (LayoutCoordinates) this.capture2, (Function2) this.capture4, (Function2) this.capture5, (Function0) this.capture3, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Same slot shape as case 0, with a CanvasApp in capture1.
                CanvasFolderContents.FolderAppCell((CanvasApp) this.capture1, (Function0) this.capture3, (Function0) this.capture4, (Function0) this.capture5, (Modifier) this.capture2, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture5 is a Function2 passed third, ahead of the Function0 values in capture3
                // and capture4.
                CanvasFolderPickers.canvasFolderEditApps((LauncherRepository) this.capture1, (CanvasFolder) this.capture2, (Function2) this.capture5, (Function0) this.capture3, (Function0) this.capture4, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture4 must be an ArrayList, not just any List, or the cast throws.
                CanvasSheets.CanvasRowsSheet((String) this.capture1, (String) this.capture2, (ArrayList) this.capture4, (FocusRequester) this.capture5, (Function0) this.capture3, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // All five slots map in order, with capture1 cast to a BoxScope.
                CanvasTilesKt.CanvasTileContent((BoxScope) this.capture1, (CanvasItem) this.capture2, (JarnCanvasPage) this.capture3, (JarnCanvasSnapshot) this.capture4, (CanvasStageArt) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture4 and capture5 are passed without a cast, so a value of any type reaches
                // the callee; the trailing 0 is one more int argument.
                ThorSettingComponents.ThorSettingSelectionButton((String) this.capture1, this.capture4, this.capture5, (Function0) this.capture3, (Modifier) this.capture2, composer, changedFlags, 0);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture5 is the Function1 passed third, and capture3 and capture4 are the
                // trailing Function0 values.
                CrashLogsPanelKt.crashLogList((List) this.capture1, (FocusRequester) this.capture2, (Function1) this.capture5, (Function0) this.capture3, (Function0) this.capture4, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture3 is passed first and the List in capture1 second, with capture2 passed
                // last as a Function0.
                LayoutSectionKt.layoutSection((Function0) this.capture3, (List) this.capture1, (Function0) this.capture4, (Function0) this.capture5, (Function0) this.capture2, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture3 is a String passed second, and capture2 is the Modifier passed third.
                ToastComponents.JarnCornerToastCard((Painter) this.capture1, (String) this.capture3, (Modifier) this.capture2, (String) this.capture4, (ToastTone) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int unused = ((Integer) p2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // capture4 must be a RoundedCornerShape and capture5 a Function3 content lambda.
                ModalsKt.JarnModalPanel((FocusRequester) this.capture1, (RoundedCornerShape) this.capture4, (Modifier) this.capture2, (Function0) this.capture3, (Function3) this.capture5, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
