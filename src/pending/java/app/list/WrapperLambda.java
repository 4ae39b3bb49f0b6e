/*
 * Restart lambdas that rerun one of several composables with the flag, callback, modifier and
 * changed bits captured at their last composition. Compose invokes them with a composer and an
 * Int, which is unboxed and ignored. Each case forwards the captured values in the argument order
 * its own target expects.
 */
package app.list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import canvas.ui.UnifiedCanvasTabKt;

import esde.ui.components.KeyboardToggleButtonKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import selection.Indicator;

public final class WrapperLambda implements Function2 {
    public boolean flag;
    public Function0 callback;
    public Modifier modifier;
    public int changed;
    /**
     * Selects the composable to rerun; any id above 4 draws the selection indicator.
     */
    public final int $id;

    public WrapperLambda(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 forces the rerun to execute rather than skip, and
                // updateChangedFlags rewrites the captured bits for a call made outside the
                // parent's composition.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = this.modifier;
                // This target takes the flags and composer first and the boolean last, unlike ids
                // 1 and 2.
                NearbyWallpaperSectionKt.NearbyWallpaperSection(updatedFlags, composer, modifier, this.callback, this.flag);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ThemeShareSettingsSectionKt.ThemeShareSettingsSection(this.flag, this.callback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The trailing 0 is the default mask, so every captured argument is used as given.
                KeyboardToggleButtonKtKt.KeyboardToggleButton(this.flag, this.callback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                UnifiedCanvasTabKt.CanvasEditModeDoneFab(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback, this.flag);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                UnifiedCanvasTabKt.CanvasEditModeTidyFab(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback, this.flag);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Indicator.draw(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.callback, this.flag);
                return Unit.INSTANCE;
            }
        }
    }
}
