/*
 * A clickable node that also reports its selected state to accessibility semantics. Clicking,
 * indication and role come from AbstractClickableNode.
 */
package app.ui.select;

import app.interaction.k;

import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.AbstractClickableNode;

public final class SelectableNode extends AbstractClickableNode {
    /**
     * Not set by the constructor, so it stays false until assigned.
     */
    public boolean selected;

    /**
     * Only the selected flag is added to semantics here; every constructor argument goes straight
     * to AbstractClickableNode.
     */
    @Override
    public final void d(SemanticsPropertyReceiver semantics) {
        SemanticsPropertiesKt.setSelected(semantics, this.selected);
    }

    public SelectableNode(k interactionSource, Indication indication, boolean useIndication, boolean enabled, String label, Role role, Function0 onClick) {
        super(interactionSource, indication, useIndication, enabled, label, role, onClick);
    }
}
