/*
 * Restart callback that calls SettingsSection.ClickableSection with the composer it receives and
 * the content, modifier, shape, colors, border and label held in its fields, all of which must be
 * set before invoke.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ShapeSurfaceContent implements Function2 {
    public Function0 content;
    public Modifier modifier;
    public Shape shape;
    public long containerColor;
    public long contentColor;
    public IconPackBrowseUpdater border;
    public Function2 label;
    /**
     * Passed on as updateChangedFlags(changed | 1), so 4 goes in as 5 and 5 stays 5.
     */
    public int changed;

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        int changedInt = ((Integer) changedObj).intValue();
        SettingsSection.ClickableSection(
            this.content, this.modifier, this.shape, this.containerColor, this.contentColor,
            this.border, this.label, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
        );
        return Unit.INSTANCE;
    }
}
