/*
 * Re-runs a preview composable with a captured game list, spacing and change flags. Variant 0
 * calls the shelf, and any other variant calls the row.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Recomposition callbacks for the preview game shelf and game row.
public final class ListLambda implements Function2 {
    /**
     * The list and spacing are handed over as is. Set both before invoke runs, since the
     * constructor sets only the variant.
     */
    public ArrayList games;
    public float spacing;
    public int changedFlags;
    public final int variant;

    public ListLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
                // The runtime's changed argument is ignored. changedFlags is reused with the low
                // bit forced on, so the restarted call runs instead of being skipped.
                switch (variant) {
                    case 0: {
                        ArrayList shelfGames = games;
                        float shelfSpacing = spacing;
                        int $changed = changedFlags;
                        JarnSettingsPreviewKt.PreviewGameShelf(shelfGames, shelfSpacing, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                        return Unit.INSTANCE;
                    }
                    default: {
                        ArrayList rowGames = games;
                        float rowSpacing = spacing;
                        int $changed2 = changedFlags;
                        JarnSettingsPreviewKt.PreviewGameRow(rowGames, rowSpacing, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags($changed2 | 1));
                        return Unit.INSTANCE;
                    }
                }
            }
}
