/*
 * Recompose-scope callback for parameterless composables: caseIndex, fixed at construction, picks
 * which screen piece or settings item is called again with the composer and the stored changed
 * flags, with bit 0 forced on. Several indices share one target, so distinct indices can redraw
 * the same composable. Compose supplies the composer and an int that is only cast, and
 * changedFlags should be assigned before the first invoke, or it is read as 0.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.audio.JarnStickMuteParts;
import app.canvas.CanvasDragLayer;
import app.canvas.CanvasEmptySpaceKt;
import app.canvas.CanvasMoveGuides;
import app.datahost.BackupSectionKt;
import app.datahost.JarnDataHostKt;
import app.shell.util.ComposeUiHelpers;
import app.ui.settings.AddSystemsScreenKt;
import app.ui.settings2.AppLabelFontSizeSliderItemKt;
import app.ui.settings2.FocusLockSettingItemKt;
import app.ui.settings2.HomeGesturesInfoCardKt;
import app.ui.settings2.HomeInterceptionSettingItemKt;
import ui.components.settings.IconShapeToggleItemKt;
import app.ui.settings2.KeyboardOledExemptToggleItemKt;
import ui.components.settings.AppOptionsMenuContentKt;
import app.ui.settings2.PingAutoStartToggleItemKt;
import ui.components.settings.PoweredOffBrightnessSliderItemKt;
import theme.JarnUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenSwitchLambda implements Function2 {

    /**
     * Flags from the original call, which this class only reads, ORing in bit 0 on each use.
     */
    public int changedFlags;
    /**
     * Indices 29 and above, and any negative index, reach the default branch.
     */
    public final int caseIndex;

    public ScreenSwitchLambda(int i2) {
        this.caseIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cast once before the switch because every branch needs the composer, so a wrong argument
        // type fails the same way for any index.
        Composer composer = (Composer) obj;
        // Pairs 0/1, 4/5, 11/12, 18/19, 20/21 and 22/23, and the triple 7/8/9, call the same
        // function, so changing one of these targets means checking its twins.
        switch (caseIndex) {
            case 0:
                ((Integer) obj2).intValue();
                // With changedFlags 0 this passes updateChangedFlags(1), and bit 0 makes the
                // callee recompose instead of skipping when its group is reused.
                PriteNexExperimentalDialogKt.PriteNexExperimentalDialogIfNeeded(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 1:
                ((Integer) obj2).intValue();
                PriteNexExperimentalDialogKt.PriteNexExperimentalDialogIfNeeded(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 2:
                ((Integer) obj2).intValue();
                // Like every branch, this is called with only the composer and the adjusted flags,
                // and nothing else is captured to forward.
                SystemFilterSheetKt.SheetTitle(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 3:
                ((Integer) obj2).intValue();
                // Index 3 redraws SystemGridKt.ReorderingHighlight from this file's own package.
                SystemGridKt.ReorderingHighlight(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 4:
                ((Integer) obj2).intValue();
                // Indices 4 and 5 both redraw JarnStickMuteSetting.
                JarnStickMuteParts.JarnStickMuteSetting(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 5:
                ((Integer) obj2).intValue();
                JarnStickMuteParts.JarnStickMuteSetting(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 6:
                ((Integer) obj2).intValue();
                // AddSystemsScreenKt.ScreenHeader is reached only through index 6.
                AddSystemsScreenKt.ScreenHeader(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 7:
                ((Integer) obj2).intValue();
                // Three indices, 7 through 9, redraw dataHost, the most shared target here.
                JarnDataHostKt.dataHost(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 8:
                ((Integer) obj2).intValue();
                JarnDataHostKt.dataHost(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 9:
                ((Integer) obj2).intValue();
                JarnDataHostKt.dataHost(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 10:
                ((Integer) obj2).intValue();
                // Index 10 is the only route to DataFocusReturn.
                JarnDataHostKt.DataFocusReturn(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 11:
                ((Integer) obj2).intValue();
                // Indices 11 and 12 both redraw jarnDataSection.
                BackupSectionKt.jarnDataSection(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 12:
                ((Integer) obj2).intValue();
                BackupSectionKt.jarnDataSection(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 13:
                ((Integer) obj2).intValue();
                JarnUtils.LoadImportedThemes(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 14:
                ((Integer) obj2).intValue();
                // Indices 14 to 16 each call a different composable from the canvas package.
                CanvasDragLayer.content(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 15:
                ((Integer) obj2).intValue();
                CanvasEmptySpaceKt.emptySpaceText(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 16:
                ((Integer) obj2).intValue();
                CanvasMoveGuides.CanvasHomeGhost(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 17:
                ((Integer) obj2).intValue();
                // Index 17 alone reaches AppLabelFontSizeSliderItem, while 18 and 19 share
                // FocusLockSettingItem below.
                AppLabelFontSizeSliderItemKt.AppLabelFontSizeSliderItem(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 18:
                ((Integer) obj2).intValue();
                FocusLockSettingItemKt.FocusLockSettingItem(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 19:
                ((Integer) obj2).intValue();
                FocusLockSettingItemKt.FocusLockSettingItem(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 20:
                ((Integer) obj2).intValue();
                // Indices 20 and 21 share HomeGesturesInfoCard, and 22 and 23 share
                // HomeInterceptionSettingItem.
                HomeGesturesInfoCardKt.HomeGesturesInfoCard(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 21:
                ((Integer) obj2).intValue();
                HomeGesturesInfoCardKt.HomeGesturesInfoCard(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 22:
                ((Integer) obj2).intValue();
                HomeInterceptionSettingItemKt.HomeInterceptionSettingItem(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 23:
                ((Integer) obj2).intValue();
                HomeInterceptionSettingItemKt.HomeInterceptionSettingItem(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 24:
                ((Integer) obj2).getClass();
                IconShapeToggleItemKt.IconShapeToggleItem(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 25:
                ((Integer) obj2).getClass();
                KeyboardOledExemptToggleItemKt.KeyboardOledExemptToggleItem(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 26:
                ((Integer) obj2).getClass();
                AppOptionsMenuContentKt.OledModeToggleItem(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 27:
                ((Integer) obj2).getClass();
                PingAutoStartToggleItemKt.PingAutoStartToggleItem(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 28:
                ((Integer) obj2).intValue();
                // Index 28 is the last explicit case before the default.
                PoweredOffBrightnessSliderItemKt.PoweredOffBrightnessSliderItem(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                ((Integer) obj2).intValue();
                // Any unmatched index, such as 29, lands here and calls ScreenSwapSettingItem.
                ComposeUiHelpers.ScreenSwapSettingItem(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
        // Every branch returns Unit, so the caller cannot tell which composable ran.
        return Unit.INSTANCE;
    }
}
