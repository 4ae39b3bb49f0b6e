/*
 * Replays one of seven button-like composables that all take a label, a click callback and a
 * Modifier. The stored kind picks the target. Kinds 0 to 5 each map to one function, and every
 * other kind falls to videoWallpaper. The second argument is only checked to be non-null and is
 * otherwise ignored.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.dialog.WallpaperOptionsSectionKt;
import app.ui.settings2.SettingsTextButton;
import app.playback.WallpaperDisplay;
import ui.components.apps.AppVisibilityDialogKt;
import ui.frontend.SystemFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionContent implements Function2 {
    public final int kind;
    public String label;
    public Function0 onClick;
    public Modifier modifier;
    /**
     * Each branch ORs in bit 0 before calling updateChangedFlags, so every replayed call is forced
     * to run instead of skipping.
     */
    public int changedFlags;

    public ComposeActionContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // CreateJinglePackButton, like most targets here, takes the flags and composer first,
            // then modifier, label and callback.
            case 0:
                String str = this.label;
                Function0 function0 = this.onClick;
                Modifier modifier = this.modifier;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LandatroComponentsKt.CreateJinglePackButton(updateChangedFlags, composer, modifier, str, function0);
                return Unit.INSTANCE;
            // Same argument order as kind 0, but the call is routed to ShadeDialogActionButton.
            case 1:
                String str2 = this.label;
                Function0 function02 = this.onClick;
                Modifier modifier2 = this.modifier;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ShadeCustomizePageKt.ShadeDialogActionButton(updateChangedFlags2, composer2, modifier2, str2, function02);
                return Unit.INSTANCE;
            // AppVisibilityDialogKt.actionButton, again with flags, composer, modifier, label,
            // callback.
            case 2:
                String str3 = this.label;
                Function0 function03 = this.onClick;
                Modifier modifier3 = this.modifier;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                AppVisibilityDialogKt.actionButton(updateChangedFlags3, composer3, modifier3, str3, function03);
                return Unit.INSTANCE;
            // The fields are read in a different order here, but the call passes them in the same
            // positions as the other branches.
            case 3:
                Modifier modifier4 = this.modifier;
                String str4 = this.label;
                Function0 function04 = this.onClick;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                WallpaperOptionsSectionKt.WallpaperGridButton(updateChangedFlags4, composer4, modifier4, str4, function04);
                return Unit.INSTANCE;
            // BulkActionButton is the only target with a different signature. It takes label,
            // callback and modifier first and the composer and flags last, so changing the kind
            // mapping means checking the argument order.
            case 4:
                String str5 = this.label;
                Function0 function05 = this.onClick;
                Modifier modifier5 = this.modifier;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                SystemFilterSheetKt.BulkActionButton(str5, function05, modifier5, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            // SettingsTextButton is called through the type of the same name, using the common
            // flags-first order.
            case 5:
                String str6 = this.label;
                Function0 function06 = this.onClick;
                Modifier modifier6 = this.modifier;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                SettingsTextButton.SettingsTextButton(updateChangedFlags6, composer6, modifier6, str6, function06);
                return Unit.INSTANCE;
            // The catch-all branch covers kind 6 and any other value, so an out-of-range kind
            // renders videoWallpaper rather than throwing.
            default:
                String str7 = this.label;
                Modifier modifier7 = this.modifier;
                Function0 function07 = this.onClick;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                WallpaperDisplay.videoWallpaper(updateChangedFlags7, composer7, modifier7, str7, function07);
                return Unit.INSTANCE;
        }
    }
}
