/*
 * On detach, clears this node's animation and redraws. If the holder maps the node to a
 * RippleAnimation, it cancels that animation and returns it to the container's pool.
 */
package app.actions;

import androidx.compose.ui.node.DrawModifierNodeKt;

import app.input2.ComponentHolder;

import java.util.LinkedHashMap;

public final class RippleModifierNode extends RippleNodeBase {

    public RippleContainer container;
    public RippleAnimation animation;


    @Override
    public final void onDetach() {
        RippleContainer container = this.container;
        if (container != null) {
            this.animation = null;
            DrawModifierNodeKt.invalidateDraw(this);
            ComponentHolder holder = container.holder;
            RippleAnimation remove = (RippleAnimation) ((LinkedHashMap) holder.state).get(this);
            if (remove != null) {
                remove.cancel();
                // holder.state maps node to animation and holder.holder maps animation to node;
                // both entries are removed so that neither map keeps the detached node.
                LinkedHashMap linkedHashMap = (LinkedHashMap) holder.state;
                RippleAnimation rippleAnimation = (RippleAnimation) linkedHashMap.get(this);
                if (rippleAnimation != null) {
                    RippleModifierNode node = (RippleModifierNode) ((LinkedHashMap) holder.holder).remove(rippleAnimation);
                }
                linkedHashMap.remove(this);
                container.pool.add(remove);
            }
        }
    }
}
