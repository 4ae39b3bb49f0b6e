/*
 * Describes an indication by enabled flag, width and color. create pairs this element, wrapped in
 * an ItemActionCallback, with the interaction source, flag and width in a new ItemStateCallback;
 * equals and hashCode cover all three fields, so elements built from equal values compare equal.
 */
package app.ui2;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.IndicationNodeFactory;

import java.lang.invoke.VarHandle;

public final class BorderModifierElement implements IndicationNodeFactory {
    public final boolean enabled;
    public final float width;
    public final long color;

    public BorderModifierElement(boolean z, float f, long j) {
        this.enabled = z;
        this.width = f;
        this.color = j;
    }

    @Override
    public DelegatableNode create(InteractionSource node) {
        ItemActionCallback item = new ItemActionCallback(1);
        item.owner = this;
        // The fence orders the owner write before later stores, so the callback is fully written
        // before it is placed in the node below.
        VarHandle.storeStoreFence();
        ItemStateCallback staticParams = new ItemStateCallback();
        staticParams.emitter = node;
        staticParams.callback = this.enabled;
        staticParams.anchorPosition = this.width;
        staticParams.executor = item;
        VarHandle.storeStoreFence();
        return staticParams;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BorderModifierElement)) {
            return false;
        }
        BorderModifierElement other = (BorderModifierElement) object;
        return this.enabled == other.enabled && Dp.equals_impl0(this.width, other.width) && Color.equals_impl0(this.color, other.color);
    }

    @Override
    public int hashCode() {
        int i = Boolean.hashCode(this.enabled) * 31;
        // 961 is 31 squared; for example enabled true gives Boolean hash 1231, times 31 is 38161,
        // then the width hash is added and the sum is scaled by 961 before the color hash is
        // added.
        int combined = (i + Dp.hashCode_impl(this.width)) * 961;
        return Color.hashCode_impl(this.color) + combined;
    }
}
