/*
 * Represents a fixed set of ripple alpha levels with no fields: dragged 0.16, focused 0.1, hovered
 * 0.08 and pressed 0.1.
 */
package app.actions;

import helpers.ComposeNodeHelpers;

public final class RippleAlpha {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two instances are equal because there is no state to compare, and hashCode mixes the
        // same constants each time.
        if (!(obj instanceof RippleAlpha)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.1f) + ComposeNodeHelpers.mix(0.08f, ComposeNodeHelpers.mix(0.1f, Float.hashCode(0.16f) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
