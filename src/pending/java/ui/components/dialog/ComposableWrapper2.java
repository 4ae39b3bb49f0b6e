/*
 * Restart callback for seven button-like composables chosen by kind, all fed the same saved title,
 * onClick, enabled flag and modifier. invoke takes the Composer from its first argument and
 * ignores the second. Each target has its own parameter order, so a new kind must match its
 * target's signature exactly.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.compose3.SetupWizardDialogKt;
import app.ui.CustomThemeComponents;
import app.ui.screens.KonfettiEditorComposablesKt;
import ui.components.settings.ThorSettingComponents;
import ui.components.wallpaper.WallpaperOptionButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper2 implements Function2 {
    public final int kind;
    public String title;
    public Function0 onClick;
    public boolean enabled;
    public Modifier modifier;
    public int flags;

    public ComposableWrapper2(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                String str = this.title;
                Function0 function0 = this.onClick;
                // Each target is restarted with its own argument order. flags | 1 forces the
                // target to re-execute instead of skipping.
                ConfirmationDialogKt.ConfirmationButton(str, function0, this.modifier, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                ((Number) obj2).intValue();
                String str2 = this.title;
                Function0 function02 = this.onClick;
                // setupButton takes the flags and Composer first, then modifier, title, onClick
                // and enabled.
                SetupWizardDialogKt.setupButton(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (Composer) obj, this.modifier, str2, function02, this.enabled);
                break;
            case 2:
                ((Number) obj2).intValue();
                String str3 = this.title;
                Function0 function03 = this.onClick;
                // This target and WallpaperOptionButton below take enabled before onClick and an
                // extra trailing 0.
                ThorSettingComponents.ThorSettingToggleButton(str3, this.enabled, function03, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                break;
            case 3:
                ((Number) obj2).intValue();
                String str4 = this.title;
                Function0 function04 = this.onClick;
                WallpaperOptionButtonKt.WallpaperOptionButton(str4, this.enabled, function04, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                break;
            case 4:
                ((Number) obj2).intValue();
                String str5 = this.title;
                Function0 function05 = this.onClick;
                // ActionButton takes onClick before enabled, the reverse of ModeTab below.
                CustomThemeComponents.ActionButton(str5, function05, this.enabled, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 5:
                ((Number) obj2).intValue();
                String str6 = this.title;
                Function0 function06 = this.onClick;
                CustomThemeComponents.ModeTab(str6, this.enabled, function06, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            // Reached by kind 6 and any kind not listed.
            default:
                ((Number) obj2).intValue();
                String str7 = this.title;
                Function0 function07 = this.onClick;
                // ModeChip uses the same flags-first argument order as setupButton.
                KonfettiEditorComposablesKt.ModeChip(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (Composer) obj, this.modifier, str7, function07, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
