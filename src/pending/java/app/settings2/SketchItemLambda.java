/*
 * Re-runs one sketch or preview composable for a stored ColorScheme. index picks the target:
 * MatchPreview at 0, the five JarnThemeSketchKt sketches at 1 to 5, and cardFileSketch for any
 * other index. Every branch passes item and the Composer, and sets bit 0 of changed before
 * updateChangedFlags. The Integer argument is only checked and never used.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ixtelor.theme.ColorScheme;

public final class SketchItemLambda implements kotlin.jvm.functions.Function2 {
    public ColorScheme item;
    /**
     * Stored flags word. Every branch ORs in 1 before updateChangedFlags, so 0 becomes 1 and 6
     * becomes 7.
     */
    public int changed;
    public final int index;

    public SketchItemLambda(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Indices 6 and above, and negatives, all reach cardFileSketch in the default branch.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.changed | 1;
                MatchCommandPanelCardKt.MatchPreview(this.item, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                JarnThemeSketchKt.coverGridSketch(this.item, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                JarnThemeSketchKt.lanesSketch(this.item, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                JarnThemeSketchKt.bigShelfSketch(this.item, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                JarnThemeSketchKt.stacksSketch(this.item, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                JarnThemeSketchKt.listWithArtSketch(this.item, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                JarnThemeSketchKt.cardFileSketch(this.item, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
