/*
 * Immutable value describing a card-file art slot by width, height and a text-left offset, with
 * equality, hashing and a readable string all built from those three floats.
 */
package app.library5;

import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class CardFileArtSlot {
    public final float height;
    public final float textLeft;
    public final float width;

    /**
     * Arguments arrive as width, height, textLeft, which is not the order the fields are declared
     * in, so callers must follow this parameter order.
     */
    public CardFileArtSlot(float f, float f2, float f3) {
        this.width = f;
        this.height = f2;
        this.textLeft = f3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardFileArtSlot)) {
            return false;
        }
        CardFileArtSlot cardFileArtSlot = (CardFileArtSlot) obj;
        // Float.compare makes two NaN values equal and keeps 0.0 and -0.0 apart, unlike ==, so a
        // slot holding NaN still equals itself.
        if (Float.compare(this.width, cardFileArtSlot.width) != 0 || Float.compare(this.height, cardFileArtSlot.height) != 0 || Float.compare(this.textLeft, cardFileArtSlot.textLeft) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Width is folded first, then height, and textLeft is added last; any change here must
        // keep equal slots hashing alike.
        return Float.hashCode(this.textLeft) + ComposeHelpers.combineFloatHash(this.height, Float.hashCode(this.width) * 31, 31);
    }

    @Override
    public final String toString() {
        return FocusRequesterFactory.appendAndBuild(this.textLeft, ")", ComposeHelpers.newBuilderWithFloats("CardFileArtSlot(width=", this.width, ", height=", this.height, ", textLeft="));
    }
}
