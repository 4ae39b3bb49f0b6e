package app.cysalin;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;

/**
 * **[BoundsReportingNode.java]**
 * <p>
 *     Stores the node's bounds in the root into the registry under its key
 *     each time the node is positioned.
 * </p>
 */
public final class BoundsReportingNode extends Modifier.Node implements GlobalPositionAwareModifierNode {
    public String key;

    @Override
    public final void onGloballyPositioned(LayoutCoordinates coordinates) {
        // Overwrites any earlier entry for the same key, so the map holds only the latest bounds
        // in root for each key.
        BoundsRegistry.bounds.put(this.key, LayoutCoordinatesKt.boundsInRoot(coordinates));
    }
}
