package app.parcel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

/** Steps of a value type's field-by-field hash, and of setting up a layout node. */
public final class CompatUtils {
    private CompatUtils() {
    }

    /** Adds the hash of {@code value} to the hash so far and multiplies by {@code multiplier}. */
    public static int hashCode(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Sets a new or reused layout node's measure policy and composition locals. */
    public static void applyNodeMeasure(ComposeUiNode.Companion node, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap localMap) {
        Updater.set_impl(composer, measurePolicy, node.getSetMeasurePolicy());
        Updater.set_impl(localsComposer, localMap, node.getSetResolvedCompositionLocals());
    }
}
