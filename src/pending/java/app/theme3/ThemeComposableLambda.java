/*
 * Acts as a restart callback that re-runs ThemeBoundPicture for a stored picture, decoration focus
 * and fallback pixel size once Compose supplies a Composer. The three fields and changedFlags must
 * be filled in before invoke runs. The kinds 0 and 1, and every other value, make the same call
 * with the same arguments in the same order.
 */
package app.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThemeComposableLambda implements Function2 {
    /**
     * Holds the changed mask captured from the first composition; invoke forces its lowest bit and
     * normalizes it before reuse.
     */
    public int changedFlags;
    public app.theme5.Picture2 layer;
    /**
     * Passed third to ThemeBoundPicture; invoke does not check it for null.
     */
    public ThemePxSize fallback;
    public ThemeDecorFocus settings;
    public final int kind;

    public ThemeComposableLambda(int i) {
        this.kind = i;
    }

    /**
     * obj must be a Composer, or the cast throws ClassCastException; the result is always Unit.
     */
    public final Object invoke(Object obj, final Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                app.theme5.Picture2 picture = this.layer;
                ThemeDecorFocus themeDecorFocus = this.settings;
                ThemePxSize themePxSize = this.fallback;
                // The lowest bit of a Compose changed mask is its force flag, and
                // updateChangedFlags normalizes the mask before ThemeBoundPicture re-enters.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                JarnThemeDecorKt.ThemeBoundPicture(picture, themeDecorFocus, themePxSize, (Composer) obj, updateChangedFlags);
                break;
            case 1:
                app.theme5.Picture2 picture2 = this.layer;
                ThemeDecorFocus themeDecorFocus2 = this.settings;
                ThemePxSize themePxSize2 = this.fallback;
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                JarnThemeDecorKt.ThemeBoundPicture(picture2, themeDecorFocus2, themePxSize2, (Composer) obj, updateChangedFlags2);
                break;
            default:
                app.theme5.Picture2 picture3 = this.layer;
                ThemeDecorFocus themeDecorFocus3 = this.settings;
                ThemePxSize themePxSize3 = this.fallback;
                final int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                JarnThemeDecorKt.ThemeBoundPicture(picture3, themeDecorFocus3, themePxSize3, (Composer) obj, updateChangedFlags3);
                break;
        }
        return unit;
    }
}
