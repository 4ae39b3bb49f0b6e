/*
 * Immutable float value of a left offset, a width and a height, with equality, hashing and text
 * built field by field.
 */
package app.library5;

import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class CardFileSideBox {
    public final float left;
    public final float width;
    public final float height;

    public CardFileSideBox(float left, float width, float height) {
        this.left = left;
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CardFileSideBox)) {
            return false;
        }
        CardFileSideBox cardFileSideBox = (CardFileSideBox) object;
        // Float.compare is used instead of ==, so a NaN field equals NaN and 0.0f differs from
        // -0.0f. This matches how Float.hashCode treats those values.
        return Float.compare(this.left, cardFileSideBox.left) == 0 && Float.compare(this.width, cardFileSideBox.width) == 0 && Float.compare(this.height, cardFileSideBox.height) == 0;
    }

    public final int hashCode() {
        // Combines the fields in the order left, width, height with 31 as the multiplier, adding
        // height's hash last, so equal boxes give equal hashes.
        return Float.hashCode(this.height) + ComposeHelpers.combineFloatHash(this.width, Float.hashCode(this.left) * 31, 31);
    }

    public final String toString() {
        // Yields text of the form CardFileSideBox(left=…, width=…, height=…); the second helper
        // appends height and the closing parenthesis.
        StringBuilder sbNewBuilderWithFloats = ComposeHelpers.newBuilderWithFloats("CardFileSideBox(left=", this.left, ", width=", this.width, ", height=");
        return FocusRequesterFactory.appendFloatAndFinish(this.height, ")", sbNewBuilderWithFloats);
    }
}
