/*
 * Holds one immutable set of seven display values for a card slot (lift, depth, X rotation, pivot
 * choice, alpha, dim and ring) and gives it value semantics. Two slots are equal only when every
 * field matches, hashCode folds the same fields in the same order, and toString prints them all in
 * constructor order.
 */
package app.library5;

import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class CardFileSlot {
    public final float alpha;
    public final float depth;
    public final float dim;
    public final float lift;
    public final boolean pivotBottom;
    public final float ring;
    public final float rotationX;

    public CardFileSlot(float lift, float depth, float rotationX, boolean pivotBottom, float alpha, float dim, float ring) {
        this.lift = lift;
        this.depth = depth;
        this.rotationX = rotationX;
        this.pivotBottom = pivotBottom;
        this.alpha = alpha;
        this.dim = dim;
        this.ring = ring;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardFileSlot)) {
            return false;
        }
        CardFileSlot rhs = (CardFileSlot) obj;
        // Float.compare rather than == makes NaN equal to NaN and keeps 0.0f apart from -0.0f, so
        // a slot holding NaN still equals itself when used as a key.
        if (Float.compare(this.lift, rhs.lift) == 0
                && Float.compare(this.depth, rhs.depth) == 0
                && Float.compare(this.rotationX, rhs.rotationX) == 0
                && this.pivotBottom == rhs.pivotBottom
                && Float.compare(this.alpha, rhs.alpha) == 0
                && Float.compare(this.dim, rhs.dim) == 0
                && Float.compare(this.ring, rhs.ring) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts as lift times 31, and the helpers fold in each later field with
        // multiplier 31, following the order equals checks them.
        int hashLift = Float.hashCode(this.lift) * 31;
        int hashDepth = ComposeHelpers.combineFloatHash(this.depth, hashLift, 31);
        int hashPivotBottom = ComposeHelpers.combineBooleanHash(ComposeHelpers.combineFloatHash(this.rotationX, hashDepth, 31), 31, this.pivotBottom);
        int hashAlpha = ComposeHelpers.combineFloatHash(this.alpha, hashPivotBottom, 31);
        int hashDim = ComposeHelpers.combineFloatHash(this.dim, hashAlpha, 31);
        // ring is added last, without a further multiply.
        return Float.hashCode(this.ring) + hashDim;
    }

    @Override
    public final String toString() {
        // The output reads as CardFileSlot(lift=..., depth=..., ..., ring=...); the helpers build
        // part of it and close it with ")".
        StringBuilder out = ComposeHelpers.newBuilderWithFloats("CardFileSlot(lift=", this.lift, ", depth=", this.depth, ", rotationX=");
        out.append(this.rotationX);
        out.append(", pivotBottom=");
        out.append(this.pivotBottom);
        out.append(", alpha=");
        ComposeHelpers.appendFloatPair(out, this.alpha, ", dim=", this.dim, ", ring=");
        return FocusRequesterFactory.finishWithFloat(this.ring, ")", out);
    }
}
