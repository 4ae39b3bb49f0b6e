/*
 * Calls one of thirty branches, which reach twenty-seven distinct composables. Each composable
 * takes a single Function0, the composer and a changed mask. kind is fixed at construction and
 * selects the branch: kinds 0 to 28 are matched one by one, and every other value, including 29
 * and negatives, falls to the GamePadHelpDialog branch. content and changed are assigned after
 * construction and read afresh on every invoke. The incoming changed Integer is never forwarded;
 * only the stored mask reaches the target.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.composables.RecentAppsStateContents;
import app.gesture2.TalviVoDialogsKt;
import app.keyboard.LandatroComponentsKt;
import app.settings2.CopyScriptPanelKt;
import app.settings2.JarnEsdeImportUi;
import app.settings2.JarnLookSectionKt;
import app.settings2.JarnSettingsPanelsKt;
import app.settings2.ThemeDeleteUi;
import app.ui.compose.RssEmptyStatesKt;
import app.widgets.WidgetPickerScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {
    /**
     * Forwarded unchanged as the first argument of whichever composable the branch calls. The
     * constructor only sets kind, so this field must be assigned before invoke.
     */
    public Function0 content;
    /**
     * This mask is stored in the field. Each branch forwards updateChangedFlags(changed | 1), so a
     * stored 4 goes in as 5 and a stored 5 stays 5.
     */
    public int changed;
    public final int kind;

    public ComposableRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind is final, so a given instance always reaches the same branch however often it is
        // invoked.
        switch (kind) {
            case 0:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kinds 0 and 1 both call into AllNotificationsScreenKt. The incoming Integer
                    // is unboxed with intValue, so a null argument throws NullPointerException
                    // before the call.
                    AllNotificationsScreenKt.BackButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 1:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Same shape as kind 0 but with a different target. The unboxed value is
                    // discarded.
                    AllNotificationsScreenKt.ClearAllChip(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 2:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // This branch checks the Integer with getClass rather than intValue. Either
                    // way a null throws NullPointerException, and neither check uses the value.
                    GamePadScreens.GamePadScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 3:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Kind 3 passes the stored lambda on unchanged; this class never invokes
                    // content itself.
                    CrashLogsScreenKt.CrashLogsScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 4:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The intValue branches are kinds 0, 1, 4, 12 to 28 and the default. The rest
                    // use getClass, and the forwarded values are the same either way.
                    EmptyAppsStateKt.EmptyAppsState(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 5:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Kinds 5, 8, 9 and 11 call methods on FaqScreen, RecentAppsScreen,
                    // TrackpadScreen and VolumeControlsUi, with the same arguments as every other
                    // branch.
                    FaqScreen.faqScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 6:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Kind 6 reaches the konfetti editor screen in KonfettiEditorScreenKt, the
                    // same holder whose labeledSlider ParamsComposable calls.
                    KonfettiEditorScreenKt.konfettiEditorScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 7:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Kind 7 forwards to MonitorScreen with the same content, composer and
                    // adjusted mask that every branch uses.
                    MonitorScreenKt.MonitorScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 8:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Kind 8 reaches RecentAppsScreen, while kind 12 reaches a different
                    // composable in RecentAppsStateContents.
                    RecentAppsScreen.recentAppsScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 9:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    TrackpadScreen.trackpadScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 10:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Kind 10 goes to TransitionAnimationScreenKt. Like every branch, it breaks
                    // out of the switch and returns Unit.
                    TransitionAnimationScreenKt.TransitionAnimationScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 11:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Kind 11 is the last branch that uses the getClass check; kinds 12 onward
                    // unbox with intValue.
                    VolumeControlsUi.volumeControlsScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 12:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kind 12 reaches PermissionRequiredContent in app.composables.
                    RecentAppsStateContents.PermissionRequiredContent(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 13:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kind 13 reaches NoItemsState in app.ui.compose.
                    RssEmptyStatesKt.NoItemsState(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 14:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kinds 14 and 15 call two different button composables from
                    // LandatroComponentsKt, with identical arguments.
                    LandatroComponentsKt.SearchRepoButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 15:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    LandatroComponentsKt.AddRepoButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 16:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kind 16 hands content to ResumeEffect in JarnEsdeImportUi. This class
                    // neither invokes content nor observes any lifecycle itself.
                    JarnEsdeImportUi.ResumeEffect(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 17:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kinds 17 and 18 call JarnLookSection with identical arguments, so instances
                    // of either kind behave the same.
                    JarnLookSectionKt.JarnLookSection(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 18:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    JarnLookSectionKt.JarnLookSection(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 19:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kind 19 reaches JarnWhatsNewPanel. Kinds 19 to 24 all call into
                    // JarnSettingsPanelsKt.
                    JarnSettingsPanelsKt.JarnWhatsNewPanel(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 20:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kinds 20 and 21 both reach ClearRssOverlay with identical arguments.
                    JarnSettingsPanelsKt.ClearRssOverlay(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 21:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    JarnSettingsPanelsKt.ClearRssOverlay(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 22:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kind 22 targets JarnDockAppsPanel.
                    JarnSettingsPanelsKt.JarnDockAppsPanel(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 23:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kinds 23 and 24 both reach IconPackOverlay with identical arguments.
                    JarnSettingsPanelsKt.IconPackOverlay(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 24:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    JarnSettingsPanelsKt.IconPackOverlay(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 25:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kind 25 reaches copyScriptPanel in app.settings2, the package that also
                    // holds kind 26's ThemeDeleteUi.
                    CopyScriptPanelKt.copyScriptPanel(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 26:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kind 26 calls JarnThemeDeleteRow.
                    ThemeDeleteUi.JarnThemeDeleteRow(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 27:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Kinds 27 and 28 call two methods of WidgetPickerScreens: the picker and its
                    // empty state.
                    WidgetPickerScreens.widgetPickerScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 28:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    WidgetPickerScreens.widgetPickerEmptyState(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            default:
                {
                    Function0 content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Any kind outside 0 to 28, including negatives, ends up here and calls
                    // GamePadHelpDialog instead of throwing.
                    TalviVoDialogsKt.GamePadHelpDialog(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
        }
        // Every branch breaks to this single return, so callers always receive Unit.
        return Unit.INSTANCE;
    }
}
