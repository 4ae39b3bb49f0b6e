/*
 * Immutable float value of a card's width and height, a center point and an aspect ratio. It is
 * compared, hashed and printed field by field in declaration order.
 */
package app.library5;

import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class ShelfFit {
    public final float cardWidth;
    public final float cardHeight;
    public final float centerY;
    public final float aspectRatio;
    public final float centerX;

    /**
     * The parameter order is cardWidth, cardHeight, centerY, aspectRatio, centerX, so centerY
     * comes third and centerX last. Positional callers must keep that order, since every argument
     * is a float and a swap would not fail to compile.
     */
    public ShelfFit(float cardWidth, float cardHeight, float centerY, float aspectRatio, float centerX) {
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.centerY = centerY;
        this.aspectRatio = aspectRatio;
        this.centerX = centerX;
    }

    public final boolean equals(Object object) {
        // Float.compare treats NaN fields as equal to themselves and 0.0f as different from -0.0f,
        // in line with Float.hashCode.
        return this == object || ((object instanceof ShelfFit) && (Float.compare(this.cardWidth, ((ShelfFit) object).cardWidth) == 0) && (Float.compare(this.cardHeight, ((ShelfFit) object).cardHeight) == 0) && (Float.compare(this.centerY, ((ShelfFit) object).centerY) == 0) && (Float.compare(this.aspectRatio, ((ShelfFit) object).aspectRatio) == 0) && (Float.compare(this.centerX, ((ShelfFit) object).centerX) == 0));
    }

    public final int hashCode() {
        // Nests the combination from cardWidth outward through cardHeight, centerY and aspectRatio
        // with multiplier 31, then adds centerX's hash.
        return Float.hashCode(this.centerX) + ComposeHelpers.combineFloatHash(this.aspectRatio, ComposeHelpers.combineFloatHash(this.centerY, ComposeHelpers.combineFloatHash(this.cardHeight, Float.hashCode(this.cardWidth) * 31, 31), 31), 31);
    }

    public final String toString() {
        // The text is assembled in three steps: the first two fields, then centerY and
        // aspectRatio, then centerX with the closing parenthesis.
        StringBuilder sbNewBuilderWithFloats = ComposeHelpers.newBuilderWithFloats("ShelfFit(cardWidth=", this.cardWidth, ", cardHeight=", this.cardHeight, ", centerY=");
        ComposeHelpers.appendFloatPair(sbNewBuilderWithFloats, this.centerY, ", aspectRatio=", this.aspectRatio, ", centerX=");
        return FocusRequesterFactory.appendFloatAndFinish(this.centerX, ")", sbNewBuilderWithFloats);
    }
}
