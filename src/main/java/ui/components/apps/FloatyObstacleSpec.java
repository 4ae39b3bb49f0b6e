/*
 * Holds five Dp measures as an immutable value: a size plus top, end and horizontal padding, with
 * Dp-based equality, hashing and text. It also reports a fullWidth of true in its hash and text
 * without storing it.
 */
package ui.components.apps;

import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.nodes.ComposeHelpers;

public final class FloatyObstacleSpec {
    public final float width;
    public final float height;
    public final float topPadding;
    public final float endPadding;
    public final float horizontalPadding;

    public FloatyObstacleSpec(float width, float height, float topPadding, float endPadding, float horizontalPadding) {
        this.width = width;
        this.height = height;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public boolean equals(Object that) {
        if (this != that) {
            // Each field is compared with Dp.equals_impl0, the Dp value comparison; the constant
            // fullWidth is left out because it can never differ between two instances.
            return ((that instanceof FloatyObstacleSpec) && Dp.equals_impl0(this.width, ((FloatyObstacleSpec) that).width) && Dp.equals_impl0(this.height, ((FloatyObstacleSpec) that).height) && Dp.equals_impl0(this.topPadding, ((FloatyObstacleSpec) that).topPadding) && Dp.equals_impl0(this.endPadding, ((FloatyObstacleSpec) that).endPadding) && Dp.equals_impl0(this.horizontalPadding, ((FloatyObstacleSpec) that).horizontalPadding));
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash runs a 31-multiplier chain over the fields in declaration order, with the
        // constant true folded in between endPadding and horizontalPadding, so reordering these
        // calls changes every hash.
        int hash = Dp.hashCode_impl(this.width) * 31;
        hash = LayoutModifiers.combineFloatHash(this.height, hash, 31);
        hash = LayoutModifiers.combineFloatHash(this.topPadding, hash, 31);
        // fullWidth is always true
        hash = ComposeHelpers.combineBooleanHash(LayoutModifiers.combineFloatHash(this.endPadding, hash, 31), 31, true);
        return Dp.hashCode_impl(this.horizontalPadding) + hash;
    }

    @Override
    public String toString() {
        String widthText = Dp.toString_impl(this.width);
        String heightText = Dp.toString_impl(this.height);
        String topPaddingText = Dp.toString_impl(this.topPadding);
        String endPaddingText = Dp.toString_impl(this.endPadding);
        String horizontalPaddingText = Dp.toString_impl(this.horizontalPadding);
        // The first five pieces go through one helper and the rest are appended in order, with
        // fullWidth written as the literal true just before horizontalPadding.
        StringBuilder builder = app.library.ComposeHelpers.buildFiveParts("FloatyObstacleSpec(width=", widthText, ", height=", heightText, ", topPadding=");
        builder.append(topPaddingText).append(", endPadding=").append(endPaddingText).append(", fullWidth=true, horizontalPadding=");
        return builder.append(horizontalPaddingText).append(")").toString();
    }
}
