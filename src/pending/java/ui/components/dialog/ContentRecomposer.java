/*
 * Restart callback that rebuilds a TabOption from the nine values it stored when the Compose
 * runtime calls it with a Composer and an Integer.
 */
package ui.components.dialog;

import app.ui.dialog.TabsDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ContentRecomposer implements Function2 {
    public Modifier contentModifier;
    public boolean enabled;
    public Modifier modifier;
    public Function0 onClick;
    public Function0 onLongClick;
    public boolean selected;
    public boolean showIcon;
    public boolean showLabel;
    public String title;
    /**
     * Flags from the original call; bit 0 is set before they go through updateChangedFlags.
     */
    public int changedFlags;

    @Override
    public final Object invoke(Object composer, Object flag) {
        // Every field is copied to a local first, so all arguments come from one snapshot of this
        // object.
        String title = this.title;
        boolean showIcon = this.showIcon;
        boolean showLabel = this.showLabel;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        Modifier modifier = this.modifier;
        Modifier contentModifier = this.contentModifier;
        int changedFlags = this.changedFlags;
        Composer currentComposer = (Composer) composer;
        ((Integer) flag).intValue();

        TabsDialogKt.TabOption(
                title,
                showIcon,
                showLabel,
                selected,
                enabled,
                onClick,
                onLongClick,
                modifier,
                contentModifier,
                currentComposer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

        return Unit.INSTANCE;
    }
}
