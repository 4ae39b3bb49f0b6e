/*
 * Static forwarders that pass each call, with its arguments unchanged and in the same order, to
 * the ComposeHelpers method of the same shape and return its result. They hold no state, so
 * callers need no particular order of calls. setMeasurePolicyAndLocals, setMeasurePolicy and
 * applyMeasurePolicyAndLocals all reach the same setNodeMeasureAndLocals, so any one of the three
 * can replace another.
 */
package app.nodes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/**
 * The layout-node setup steps and data-class outlines under the names these callers use; each is the
 * ComposeHelpers step of the same shape.
 */
public final class NodeHelpers {
    /**
     * The private constructor blocks instantiation from outside the class, so it is used only
     * through its static methods.
     */
    private NodeHelpers() {
    }

    /**
     * The raw Function2 from initNodeUpdater comes back as it is, so callers cast it to the shape
     * they need.
     */
    public static Function2 applyKeyHash(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return ComposeHelpers.initNodeUpdater(node, composer, compoundKeyHash, applyComposer);
    }

    public static void setMeasurePolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        ComposeHelpers.setNodeMeasureAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setMeasurePolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        ComposeHelpers.setNodeMeasureAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void applyMeasurePolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        ComposeHelpers.setNodeMeasureAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    /**
     * The five pieces go through in the order s, i, s1, i1, s2; the joining itself happens in
     * ComposeHelpers.
     */
    public static String concatTwoInts(String s, int i, String s1, int i1, String s2) {
        return ComposeHelpers.concatTwoInts(s, i, s1, i1, s2);
    }

    /**
     * prime is passed on unchanged; the way f and i are combined belongs to ComposeHelpers.
     */
    public static int combineFloatHash(float f, int i, int prime) {
        return ComposeHelpers.combineFloatHash(f, i, prime);
    }
}
