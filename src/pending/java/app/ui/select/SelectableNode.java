package app.ui.select;

import app.interaction.k;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;

import w.e1;
import w.y_2;

public final class SelectableNode extends y_2 {
    public boolean selected;

    /**
     * Only the selected flag is added to semantics here; every constructor argument goes straight
     * to y_2.
     */
    @Override
    public final void d(SemanticsPropertyReceiver semantics) {
        SemanticsPropertiesKt.setSelected(semantics, this.selected);
    }

    public SelectableNode(k interactionSource, e1 indication, boolean useIndication, boolean enabled, String label, Role role, Function0 onClick) {
        super(interactionSource, indication, useIndication, enabled, label, role, onClick);
    }
}
