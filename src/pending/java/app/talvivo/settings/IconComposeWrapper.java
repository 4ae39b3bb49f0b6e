/*
 * Adapts one settings row to a two-argument Kotlin function so it can be called later with a
 * Composer: invoke casts its first argument to Composer, ignores the second, and renders either
 * the game-pad action button (variant 0) or the visibility toggle option (any other variant) from
 * the stored fields. Both paths pass the same values in the same order, with changedBits ORed with
 * 1 before going through updateChangedFlags.
 */
package app.talvivo.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import ui.components.settings.VisibilitySettingsItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconComposeWrapper implements Function2 {
    public ImageVector imageVector;
    public String title;
    public String subtitle;
    public boolean selected;
    public Function0 onClick;
    /**
     * Kept as assigned; only its ORed copy reaches the composable, so invoke never changes the
     * field itself.
     */
    public int changedBits;
    public final int variant;

    public IconComposeWrapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                String title = this.title;
                ImageVector imageVector = this.imageVector;
                String subtitle = this.subtitle;
                boolean selected = this.selected;
                Function0 onClick = this.onClick;
                int changedBits = this.changedBits;
                TalviVoComponentsKt.GamePadActionButton(RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), (Composer) obj, imageVector, title, subtitle, onClick, selected);
                break;
            }
            default: {
                ImageVector imageVector = this.imageVector;
                String title = this.title;
                String subtitle = this.subtitle;
                boolean selected = this.selected;
                Function0 onClick = this.onClick;
                int changedBits = this.changedBits;
                VisibilitySettingsItem.visibilityToggleOption(RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), (Composer) obj, imageVector, title, subtitle, onClick, selected);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
