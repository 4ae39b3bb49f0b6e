/*
 * Acts as the restart callback for a theme decoration layer: Compose calls invoke with a Composer,
 * which re-runs ThemeDecorLayer for the stored content and focus. Callers set content, theme and
 * changedFlags before handing the object over. The kind values 0 and 1, and any other value, all
 * make the same call with the same arguments.
 */
package app.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ArtComposableLambda implements Function2 {
    /**
     * Holds the changed mask from the first composition; invoke sets its lowest bit and normalizes
     * it before the call.
     */
    public int changedFlags;
    public PlacedThemeLayer content;
    public ThemeDecorFocus theme;
    public final int kind;

    public ArtComposableLambda(int i) {
        this.kind = i;
    }

    /**
     * obj must be a Composer, or the cast throws ClassCastException; the result is always Unit.
     */
    public final Object invoke(Object obj, final Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                PlacedThemeLayer placedThemeLayer = this.content;
                ThemeDecorFocus themeDecorFocus = this.theme;
                // The lowest bit of a Compose changed mask is its force flag. updateChangedFlags
                // then normalizes the mask before ThemeDecorLayer re-enters with the stored
                // arguments.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                JarnThemeDecorKt.ThemeDecorLayer(placedThemeLayer, themeDecorFocus, (Composer) obj, updateChangedFlags);
                break;
            case 1:
                PlacedThemeLayer placedThemeLayer2 = this.content;
                ThemeDecorFocus themeDecorFocus2 = this.theme;
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                JarnThemeDecorKt.ThemeDecorLayer(placedThemeLayer2, themeDecorFocus2, (Composer) obj, updateChangedFlags2);
                break;
            default:
                PlacedThemeLayer placedThemeLayer3 = this.content;
                ThemeDecorFocus themeDecorFocus3 = this.theme;
                final int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                JarnThemeDecorKt.ThemeDecorLayer(placedThemeLayer3, themeDecorFocus3, (Composer) obj, updateChangedFlags3);
                break;
        }
        return unit;
    }
}
