package app.keys;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import app.nodes.ComposeHelpers;
import kotlin.jvm.functions.Function2;

/** The layout node's compound key hash step. */
public final class CompositeKeys {
    private CompositeKeys() {
    }

    /** Sets the node's compound key hash when inserted or changed and returns the modifier setter. */
    public static Function2 keyHashSetter(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return ComposeHelpers.initNodeUpdater(node, composer, compoundKeyHash, applyComposer);
    }
}
