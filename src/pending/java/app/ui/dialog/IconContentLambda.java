/*
 * Restart callback that re-invokes IconLabelButton or IconLabelItem with captured arguments. The
 * caller fills the public fields, and when the runtime calls invoke with a Composer, it forwards
 * them with adjusted changed flags.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IconContentLambda implements Function2 {
    public Modifier modifier;
    public String title;
    public ImageVector icon;
    public Function0 onClick;
    /**
     * The caller's original changed mask and default-parameter mask, replayed unchanged in meaning
     * on each restart.
     */
    public int changedFlags;
    public int defaultFlags;
    // Selects which composable is restarted: 0 for IconLabelButton, anything else for IconLabelItem
    public final int variant;

    public IconContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                String title = this.title;
                Function0 onClick = this.onClick;
                Modifier modifier = this.modifier;
                ImageVector icon = this.icon;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                Composer composer = (Composer) obj;
                // Bit 0, the force bit checked by shouldExecute in this package's composables, is
                // set before updateChangedFlags adjusts the mask.
                IconLabelButtonKt.IconLabelButton(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags, composer, modifier, icon, title, onClick);
                break;
            }
            default: {
                Modifier modifier = this.modifier;
                String title = this.title;
                ImageVector icon = this.icon;
                Function0 onClick = this.onClick;
                int changedFlags = this.changedFlags;
                int defaultFlags = this.defaultFlags;
                Composer composer = (Composer) obj;
                IconLabelItemKt.IconLabelItem(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags, composer, modifier, icon, title, onClick);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
