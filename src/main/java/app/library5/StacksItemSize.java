/*
 * Immutable value holding three float measurements for a stacked library item, with value
 * equality, hashing and a readable text form.
 */
package app.library5;

import common.Texts;
import helpers.ComposeNodeHelpers;
import support.ComposeSupport;

public final class StacksItemSize {
    public final float spine;
    public final float height;
    public final float cover;

    public StacksItemSize(float spine, float height, float cover) {
        this.spine = spine;
        this.height = height;
        this.cover = cover;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StacksItemSize)) {
            return false;
        }
        StacksItemSize size = (StacksItemSize) other;
        // Float.compare is used, so two NaN fields count as equal while 0.0 and -0.0 count as
        // different, in step with Float.hashCode.
        if (Float.compare(spine, size.spine) != 0) {
            return false;
        }
        if (Float.compare(height, size.height) != 0) {
            return false;
        }
        return Float.compare(cover, size.cover) == 0;
    }

    @Override
    public final int hashCode() {
        // Spine's hash is scaled by 31, then height is handed to a helper together with that
        // running total, and cover's hash is added last, so all three fields feed the result.
        int result = Float.hashCode(spine) * 31;
        int withHeight = ComposeNodeHelpers.combineHash(this.height, result, 31);
        return Float.hashCode(cover) + withHeight;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ComposeSupport.pairsBuilder("StacksItemSize(spine=", spine, ", height=", height, ", cover=");
        return Texts.finish(cover, ")", builder);
    }
}
