/*
 * Restart callback for panel composables: it stores a ThemePanel and its flags, and when invoked
 * with a composer calls back into one of two composables chosen by selector.
 */
package app.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme5.ThemePanel;
import app.themeeditor.ThemeEditorInspectLayersKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LabelLambda implements Function2 {
    public ThemePanel label;

    /**
     * Changed flags of the first call, reused on restart.
     */
    public int changed;

    // 0 restarts the decor panel layer, anything else the editor's panel rows
    public final int selector;

    public LabelLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (selector) {
            case 0: {
                ThemePanel label = this.label;
                int flags = this.changed;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                // Sets the force bit on the stored flags before converting them for the new call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ThemeDecorLayers.themePanelLayer(label, currentComposer, updateChangedFlags);
                break;
            }
            default: {
                ThemePanel label = this.label;
                int flags = this.changed;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ThemeEditorInspectLayersKt.panelRows(label, currentComposer, updateChangedFlags);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
