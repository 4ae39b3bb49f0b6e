package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.shell.JarnBackShortcutHostKt;
import app.shell.NoticeHostKt;

/**
 * Restart lambda shared by many no-argument composables. Variant picks which one to rerun, with
 * the force bit set in changed. Several variants lead to the same target, for example 15 to 17 all
 * lead to SwitchToClassicRow. Any variant not listed reruns NoticeHost, so a new target needs its
 * own case.
 */
public final class SettingsScreenLambda implements Function2 {
    public int changed;
    public final int variant;

    public SettingsScreenLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        int changed = this.changed;
        Composer composer = (Composer) o;
        switch (variant) {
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
                JarnBackShortcutHostKt.jarnBackShortcutHost(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 25:
                JarnBackShortcutHostKt.jarnBackShortcutHost(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 26:
                NoticeHostKt.NoticeHost(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                NoticeHostKt.NoticeHost(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
