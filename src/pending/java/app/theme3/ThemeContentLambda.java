/*
 * Restart callback for the text layer: it keeps a Text model, a theme source and the first call's
 * flags, and runs themeTextLayer again with them on the composer it receives. Both selector values
 * take the same path.
 */
package app.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme5.Text;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThemeContentLambda implements Function2 {
    public Text model;

    public ThemeSource item;

    /**
     * Original flags; ORing in 1 forces the restarted call before conversion by
     * updateChangedFlags.
     */
    public int changed;

    // Which restart body this instance runs
    public final int selector;

    public ThemeContentLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (selector) {
            case 0: {
                Text model = this.model;
                ThemeSource item = this.item;
                int flags = this.changed;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ThemeDecorLayers.themeTextLayer(model, item, currentComposer, updateChangedFlags);
                break;
            }
            default: {
                Text model = this.model;
                ThemeSource item = this.item;
                int flags = this.changed;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ThemeDecorLayers.themeTextLayer(model, item, currentComposer, updateChangedFlags);
                break;
            }
        }

        // The Kotlin function contract needs Unit as the result.
        return Unit.INSTANCE;
    }
}
