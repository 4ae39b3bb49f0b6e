/*
 * Static helpers that give Compose layout nodes their setup and fold values into a running hash.
 * setMeasurePolicyAndLocals hands a node its measure policy and composition locals,
 * updateCompositeKeyHash sets the compound key hash only when the node is new or the hash moved
 * and returns the modifier setter, and endGroupAndNode closes the replace group and then the node.
 * Each hash step computes (value hash + result) * factor, with int overflow wrapping silently.
 * Most public methods are plain aliases that forward to one of these.
 */
package helpers;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers shared by generated equals/hashCode code.
 */
public final class ComposeNodeHelpers {
    /**
     * No instances: every member is static.
     */
    private ComposeNodeHelpers() {
    }

    /**
     * One step of a data class hash: adds the float's hash to the running result and multiplies by
     * the factor.
     */
    public static int hashFloat(float value, int result, int factor) {
        // Float.hashCode uses the float's bits, so 0.0f and -0.0f hash apart and every NaN hashes
        // alike. Example: value 0f, result 5, factor 31 gives (0 + 5) * 31 = 155.
        return (Float.hashCode(value) + result) * factor;
    }

    /**
     * One step of a data class hash: adds the string's hash to the running result and multiplies by
     * the factor.
     */
    public static int combine(int result, int factor, String value) {
        // A null value throws NullPointerException; use combineHash(int, int, Object) for nullable
        // fields. Example: "a" hashes to 97, so result 0 and factor 31 give 97 * 31 = 3007.
        return (value.hashCode() + result) * factor;
    }

    /** Gives a layout node just created or reused its measure policy and resolved composition locals. */
    public static void setMeasurePolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        // Each set_impl reads and writes the next remembered slot of its composer, so the
        // policy-then-locals order must be the same on every composition.
        Updater.set_impl(composer, measurePolicy, node.getSetMeasurePolicy());
        Updater.set_impl(localsComposer, localMap, node.getSetResolvedCompositionLocals());
    }

    /**
     * Hands the node its compound key hash when it is inserted or the hash changed, and returns the
     * setter of the node's modifier, which the caller applies next.
     */
    public static Function2 updateCompositeKeyHash(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        // The setter is fetched up front so that the apply below can hand it to the applier.
        Function2 setHash = node.getSetCompositeKeyHash();
        // When inserting, || short-circuits and rememberedValue is not read. Areequal compares the
        // boxed hash by equals, and a null slot counts as different.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
            // The new hash is stored first, so the next recomposition with the same hash compares
            // equal and skips the apply. Example: insert 42 applies; recompose 42 skips; recompose
            // 43 stores and applies.
            composer.updateRememberedValue(Integer.valueOf(compoundKeyHash));
            applyComposer.apply(Integer.valueOf(compoundKeyHash), setHash);
        }
        // Returned on both branches, so the caller gets the modifier setter whether or not the
        // hash was applied.
        return node.getSetModifier();
    }

    // The same compound key hash step under the names its callers use.
    public static Function2 compositeKeyHashSetter(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return updateCompositeKeyHash(node, composer, compoundKeyHash, applyComposer);
    }

    /**
     * Every alias in this group forwards unchanged. Put any change in updateCompositeKeyHash so
     * all nine names stay in step.
     */
    public static Function2 setCompositeKeyHash(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return updateCompositeKeyHash(node, composer, compoundKeyHash, applyComposer);
    }

    public static Function2 compositeKeySetter(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return updateCompositeKeyHash(node, composer, compoundKeyHash, applyComposer);
    }

    public static Function2 applyCompositeKeyHash(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return updateCompositeKeyHash(node, composer, compoundKeyHash, applyComposer);
    }

    public static Function2 keyHashSetter(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return updateCompositeKeyHash(node, composer, compoundKeyHash, applyComposer);
    }

    public static Function2 hashSetter(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return updateCompositeKeyHash(node, composer, compoundKeyHash, applyComposer);
    }

    /**
     * Despite the name, this also runs the hash step; it does not only fetch the setter.
     */
    public static Function2 modifierSetter(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return updateCompositeKeyHash(node, composer, compoundKeyHash, applyComposer);
    }

    public static Function2 setKeyHash(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return updateCompositeKeyHash(node, composer, compoundKeyHash, applyComposer);
    }

    public static Function2 applyKeyHash(ComposeUiNode.Companion node, Composer composer, int compoundKeyHash, Composer applyComposer) {
        return updateCompositeKeyHash(node, composer, compoundKeyHash, applyComposer);
    }

    // The measure policy and locals step (for a row, column, box or any layout) under its callers' names.
    public static void setRowPolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        // Nothing here depends on row, column or box; all twenty-four names in this group run the
        // same policy-and-locals step.
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void applyRowPolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setColumnPolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setBoxPolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void applyMeasurePolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void applyColumnPolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setPolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void updateColumnNode(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setColumnMeasurePolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setBoxMeasurePolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void updateRowNode(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void updateBoxNode(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setRowNodeProperties(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setRowMeasurePolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setColumnNodeProperties(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setBoxNodeProperties(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void initNode(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        // Creates no node: like its neighbours, it only sets the policy and locals on a node the
        // caller already has.
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setRowPolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void setMeasurePolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void applyPolicy(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void applyMeasurePolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void applyPolicyAndLocals(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void applyRowNode(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    public static void applyColumnNode(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        // The last policy alias; its body matches the others exactly.
        setMeasurePolicyAndLocals(node, composer, measurePolicy, localsComposer, localMap);
    }

    /** Closes the replace group and then the node around it, and tells whether a trace is recording. */
    public static boolean endGroupAndNode(Composer composer) {
        // Groups close in reverse of how they opened, so the replace group inside the node ends
        // first; swapping the two calls would unbalance the composer's groups.
        composer.endReplaceGroup();
        composer.endNode();
        // The result only reports tracing; both closes above happen either way.
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Forwards to endGroupAndNode with the same order of closes.
     */
    public static boolean endNodeGroup(Composer composer) {
        return endGroupAndNode(composer);
    }

    /**
     * Overloads by argument order: a float first picks this hash step, while an int first picks
     * combineHash(int, int, Object) below, which boxes the value.
     */
    public static int combineHash(float value, int result, int factor) {
        return hashFloat(value, result, factor);
    }

    /**
     * Same step as hashFloat; example value 0f, result 2, factor 31 gives 62.
     */
    public static int mix(float value, int result, int factor) {
        return hashFloat(value, result, factor);
    }

    /** Example: 2 and "hidden_apps_" give "hidden_apps_2". */
    public static String concatIntWithString(int value, String prefix) {
        // Java string concatenation puts the prefix first despite the parameter order, and a null
        // prefix gives "null2".
        return prefix + value;
    }

    /** The row or column weight; weights above Float.MAX_VALUE are capped at it. */
    public static Modifier weight(float weight, boolean fill, Modifier modifier) {
        // Only positive infinity is greater than Float.MAX_VALUE, since NaN compares false, so
        // NaN, zero and negative weights pass to the element unchanged. With fill true, the child
        // takes its whole share. Then appends this weight after what modifier already holds.
        return modifier.then(new LayoutWeightElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, fill));
    }

    /** One step of a data class hash for a field that may be null (its hash is then 0). */
    public static int combineHash(int result, int factor, Object value) {
        // A null field counts as 0. Example: null, result 7, factor 31 gives 7 * 31 = 217. A
        // non-null value uses its own hashCode, so a boxed Float hashes as in hashFloat.
        return ((value == null ? 0 : value.hashCode()) + result) * factor;
    }
}
