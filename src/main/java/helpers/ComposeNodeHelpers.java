package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers shared by generated equals/hashCode code.
 */
public final class ComposeNodeHelpers {
    private ComposeNodeHelpers() {
    }

    /**
     * One step of a data class hash: adds the float's hash to the running result and multiplies by
     * the factor.
     */
    public static int hashFloat(float value, int result, int factor) {
        return (Float.hashCode(value) + result) * factor;
    }

    /**
     * One step of a data class hash: adds the string's hash to the running result and multiplies by
     * the factor.
     */
    public static int combine(int result, int factor, String value) {
        return (value.hashCode() + result) * factor;
    }

    /** Gives a layout node just created or reused its measure policy and resolved composition locals. */
    public static void setMeasurePolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        Updater.set_impl(composer, measurePolicy, node.getSetMeasurePolicy());
        Updater.set_impl(localsComposer, localMap, node.getSetResolvedCompositionLocals());
    }

    /**
     * Hands the node its compound key hash when it is inserted or the hash changed, and returns the
     * setter of the node's modifier, which the caller applies next.
     */
    public static Function2 updateCompositeKeyHash(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        Function2 setHash = node.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
            composer.updateRememberedValue(Integer.valueOf(compoundKeyHash));
            applyComposer.apply(Integer.valueOf(compoundKeyHash), setHash);
        }
        return node.getSetModifier();
    }
}
