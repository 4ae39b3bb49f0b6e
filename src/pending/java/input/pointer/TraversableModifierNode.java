/*
 * Compose modifier node that traversal can find by the key that getTraverseKey returns. That key
 * is the instance field traverseKey, which is null until assigned.
 */
package input.pointer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

import lambdas.PathFactory;

public final class TraversableModifierNode extends Modifier.Node implements TraversableNode {
    /**
     * A single shared key object created at class load; getTraverseKey returns it only if
     * traverseKey has been set to it.
     */
    public static final PathFactory DEFAULT_TRAVERSE_KEY = new PathFactory(25);
    public boolean isAttached;
    public PathFactory traverseKey;

    @Override
    public final Object getTraverseKey() {
        return this.traverseKey;
    }
}
