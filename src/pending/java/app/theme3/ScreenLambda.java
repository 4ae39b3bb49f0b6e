/*
 * Restart callback for the picture layer: it captures the items, fit, corner, color spec, brush,
 * flags and index of one themePictureLayer call and repeats that call when invoked with a
 * composer. Both selector values lead to the same call with the same arguments.
 */
package app.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;

import app.theme5.ArtFit;
import app.theme5.Corner;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenLambda implements Function2 {
    public List items;

    public ArtFit scale;

    public Corner shape;

    public ColorSpec theme;

    public Brush brush;

    /**
     * Changed flags from the first call; bit 0 is forced on before they are converted.
     */
    public int changedFlags;

    /**
     * Passed last to themePictureLayer, after the converted flags.
     */
    public int index;

    // Which restart body this instance runs
    public final int selector;

    public ScreenLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (selector) {
            case 0: {
                List items = this.items;
                ArtFit scale = this.scale;
                Corner shape = this.shape;
                ColorSpec theme = this.theme;
                Brush brush = this.brush;
                int flags = this.changedFlags;
                int index = this.index;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ThemeDecorLayers.themePictureLayer(items, scale, shape, theme, brush, currentComposer, updateChangedFlags, index);
                break;
            }
            default: {
                List items = this.items;
                ArtFit scale = this.scale;
                Corner shape = this.shape;
                ColorSpec theme = this.theme;
                Brush brush = this.brush;
                int flags = this.changedFlags;
                int index = this.index;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ThemeDecorLayers.themePictureLayer(items, scale, shape, theme, brush, currentComposer, updateChangedFlags, index);
                break;
            }
        }

        // Kotlin Function2 callers expect Unit rather than null as the result.
        return Unit.INSTANCE;
    }
}
