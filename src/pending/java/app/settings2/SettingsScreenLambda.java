/*
 * Reruns one of many settings, route and status strip composables that take only a composer and
 * changed flags. invoke reads the variant and stored flags into locals, casts the first argument
 * to Composer and ignores the second. Every case calls its target the same way, so the cases
 * differ only in which function runs.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.shell.JarnBackShortcutHostKt;
import app.shell.NoticeHostKt;
import app.shell.StatusStripKt;

/**
 * Restart lambda shared by many no-argument composables. Variant picks which one to rerun, with
 * the force bit set in changed. Several variants lead to the same target, for example 1 and 2 both
 * lead to JarnZenlaTroRow. Any variant not listed, 29 or above, reruns BatteryPercent, so a new
 * target needs its own case.
 */
public final class SettingsScreenLambda implements Function2 {
    /**
     * Holds the changed flags of the restarted run; each call adds bit 1 before passing them on.
     */
    public int changed;
    /**
     * Fixed at construction. A negative value also reaches the default branch, just like a value
     * above 28.
     */
    public final int variant;

    public SettingsScreenLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        int changed = this.changed;
        Composer composer = (Composer) o;
        // These cases share a target: 3 and 4, 5 and 6, 10 and 11, 13 and 14, 15 to 17, 18 and 19,
        // 21 to 23, 24 and 25, and 26 and 27.
        switch (variant) {
            case 0:
                // changed | 1 sets the force bit, so the target runs its body even when its own
                // checks would skip; updateChangedFlags then adjusts the rest of the stored bits.
                GameFolderUi.RefreshLibraryRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 1:
                JarnGeneralSectionKt.ZenlaTroRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 2:
                JarnGeneralSectionKt.ZenlaTroRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 3:
                JarnGeneralSectionKt.SeldeToReplayRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 4:
                JarnGeneralSectionKt.SeldeToReplayRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 5:
                JarnGeneralSectionKt.ExperienceGroup(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 6:
                JarnGeneralSectionKt.ExperienceGroup(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 7:
                JarnGeneralSectionKt.ToursGroup(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 8:
                // Cases 8 and 9 each reach a target no other case uses, and 10 and 11 both rerun
                // the app row preview.
                JarnLookSectionKt.OwnColorsNote(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 9:
                JarnSettingsPreviewKt.PreviewHeading(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 10:
                JarnSettingsPreviewKt.PreviewAppRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 11:
                JarnSettingsPreviewKt.PreviewAppRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 12:
                // Case 12 alone reruns the unavailable screen, while 13 and 14 rerun the route
                // host.
                SettingsRoute.JarnSettingsUnavailable(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 13:
                SettingsRoute.SettingsRouteHost(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 14:
                SettingsRoute.SettingsRouteHost(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 15:
                SwitchToClassicSettings.SwitchToClassicRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 16:
                SwitchToClassicSettings.SwitchToClassicRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 17:
                SwitchToClassicSettings.SwitchToClassicRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 18:
                JarnTabFocusSettingKt.JarnTabFocusGroup(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 19:
                JarnTabFocusSettingKt.JarnTabFocusGroup(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 20:
                // Case 20 is the only path to the theme file row.
                JarnThemeImportRowsKt.ThemeFileRow(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 21:
                VideoPreviewSettings.VideoPreviewSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 22:
                VideoPreviewSettings.VideoPreviewSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 23:
                VideoPreviewSettings.VideoPreviewSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 24:
                // Cases 24 to 28 rerun composables from the shell package rather than the settings
                // package: the back shortcut host, the notice host and the battery saver icon.
                JarnBackShortcutHostKt.jarnBackShortcutHost(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 25:
                JarnBackShortcutHostKt.jarnBackShortcutHost(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 26:
                NoticeHostKt.NoticeHost(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 27:
                NoticeHostKt.NoticeHost(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 28:
                StatusStripKt.BatterySaverIcon(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                // Reached by every variant without a case of its own, so it needs no guard.
                StatusStripKt.BatteryPercent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
