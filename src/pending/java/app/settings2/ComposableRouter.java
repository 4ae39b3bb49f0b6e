/*
 * Restart lambda for six different composables, chosen by kind. invoke takes the Composer from p0
 * and an Integer from p1, reads its arguments back from the untyped fields, re-calls the chosen
 * composable and returns Unit. The meaning of first through fourth, flags and defaults depends on
 * kind. Each cast throws ClassCastException if a field holds another type, so the fields must be
 * filled to match the kind before invoke.
 */
package app.settings2;

import android.appwidget.AppWidgetHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.actions.WallpaperFileStore;
import app.ui.dialog.AppSelectionDialogKt;
import app.settings3.SettingsStore;
import app.colors.ColorConfig;
import app.library5.StacksBoxColorRowsKt;
import app.input.DialogType;
import app.input.JarnInputComposeKt;
import app.options.AppsDrawerKt;
import canvas.ui.CanvasItemTileKt;
import dock.DockApp;
import wallpaper.ThemeMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {
    /**
     * 0 is the wallpaper choose row, 1 the app selection dialog, 2 the app tile, 3 the canvas
     * widget tile and 4 the input layer; any other value is the box colour default row.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public boolean flag;
    /**
     * In kinds 0, 1 and 4 this is the changed mask, passed on ORed with 1. In kinds 2, 3 and 5 it
     * is an ordinary int argument of the callee.
     */
    public int flags;
    /**
     * In kinds 0, 1 and 4 this is the callee's defaults mask. In kinds 2, 3 and 5 it is the
     * changed mask, ORed with 1 before it is passed on.
     */
    public int defaults;

    public ComposableRouter(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                WallpaperFileStore wallpaperFileStore = (WallpaperFileStore) this.first;
                SettingsStore settingsStore = (SettingsStore) this.second;
                ThemeMode themeMode = (ThemeMode) this.third;
                boolean z = this.flag;
                Modifier modifier = (Modifier) this.fourth;
                int x = this.flags;
                int i = this.defaults;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Bit 0 is set before updateChangedFlags, so with flags 6 the mask handed over is
                // 7.
                WallpaperSectionKt.WallpaperChooseRow(wallpaperFileStore, settingsStore, themeMode, z, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(x | 1), i);
                break;
            case 1:
                List list = (List) this.first;
                Function1 function1 = (Function1) this.second;
                Function0 function0 = (Function0) this.third;
                boolean z2 = this.flag;
                Function1 function12 = (Function1) this.fourth;
                int x2 = this.flags;
                int i2 = this.defaults;
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                AppSelectionDialogKt.AppSelectionDialog(list, function1, function0, z2, function12, composer2, RecomposeScopeImplKt.updateChangedFlags(x2 | 1), i2);
                break;
            case 2:
                DockApp dockApp = (DockApp) this.first;
                // Here flags is the tile's own int argument, not a mask, and defaults carries the
                // changed mask.
                int x3 = this.flags;
                boolean z3 = this.flag;
                Modifier modifier2 = (Modifier) this.fourth;
                Function0 function02 = (Function0) this.second;
                Function0 function03 = (Function0) this.third;
                int i3 = this.defaults;
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                AppsDrawerKt.appTile(dockApp, x3, z3, modifier2, function02, function03, composer3, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                break;
            case 3:
                int x4 = this.flags;
                Function0 function04 = (Function0) this.first;
                Modifier modifier3 = (Modifier) this.fourth;
                // Argument order differs from the field order: flags comes first as a plain int,
                // then first as a lambda, with second as the widget host.
                AppWidgetHost appWidgetHost = (AppWidgetHost) this.second;
                boolean z4 = this.flag;
                Function0 function05 = (Function0) this.third;
                int i4 = this.defaults;
                Composer composer4 = (Composer) p0;
                ((Integer) p1).getClass();
                CanvasItemTileKt.CanvasWidgetTile(x4, function04, modifier3, appWidgetHost, z4, function05, composer4, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                break;
            case 4:
                DialogType dialogType = (DialogType) this.first;
                boolean z5 = this.flag;
                Function1 function13 = (Function1) this.second;
                Function1 function14 = (Function1) this.third;
                Function2 function2 = (Function2) this.fourth;
                int x5 = this.flags;
                int i5 = this.defaults;
                Composer composer5 = (Composer) p0;
                ((Integer) p1).getClass();
                JarnInputComposeKt.JarnInputLayer(dialogType, z5, function13, function14, function2, composer5, RecomposeScopeImplKt.updateChangedFlags(x5 | 1), i5);
                break;
            // Every kind above 4 lands here, not only 5.
            default:
                ColorConfig colorConfig = (ColorConfig) this.first;
                // second must hold an Integer or null; a null passes through the cast to the
                // callee.
                Integer num = (Integer) this.second;
                int x6 = this.flags;
                boolean z6 = this.flag;
                Modifier modifier4 = (Modifier) this.fourth;
                Function0 function06 = (Function0) this.third;
                int i6 = this.defaults;
                Composer composer6 = (Composer) p0;
                ((Integer) p1).intValue();
                StacksBoxColorRowsKt.BoxColorDefaultRow(colorConfig, num, x6, z6, modifier4, function06, composer6, RecomposeScopeImplKt.updateChangedFlags(i6 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
