package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.nodes.ComposeHelpers;
import kotlin.jvm.functions.Function2;

/**
 * Sets up a layout node that was just created or reused: its measure policy and composition locals,
 * then its compound key hash, handing back the modifier setter the caller applies next.
 */
public final class LayoutNodeSetup {
    private LayoutNodeSetup() {
    }

    public static void initLayoutNode(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        ComposeHelpers.setNodeMeasureAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setPolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        ComposeHelpers.setNodeMeasureAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setMeasurePolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        ComposeHelpers.setNodeMeasureAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static Function2 keyHashSetter(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return ComposeHelpers.initNodeUpdater(node, composer, compoundKeyHash, applyComposer);
    }
}
