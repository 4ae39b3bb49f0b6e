/*
 * Holds a mutable rectangle, a position plus a size in floats, with value equality, hashing and a
 * readable string form.
 */
package ui.components.apps;

import app.nodes.ComposeHelpers;

public final class FloatingObstacle {
    public float x;
    public float y;
    public float width;
    public float height;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatingObstacle)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, so equals stays
        // consistent with the Float-based hash.
        return Float.compare(this.x, ((FloatingObstacle) other).x) == 0 && Float.compare(this.y, ((FloatingObstacle) other).y) == 0 && Float.compare(this.width, ((FloatingObstacle) other).width) == 0 && Float.compare(this.height, ((FloatingObstacle) other).height) == 0;
    }

    @Override
    public int hashCode() {
        // The fields are mutable, so changing one after the object is used as a hash key changes
        // its hash.
        int hash = Float.hashCode(this.x) * 31;
        hash = ComposeHelpers.combineFloatHash(this.y, hash, 31);
        hash = ComposeHelpers.combineFloatHash(this.width, hash, 31);
        return Float.hashCode(this.height) + hash;
    }

    @Override
    public String toString() {
        return ComposeHelpers.startBuilder("FloatingObstacle(x=", this.x, ", y=", this.y, ", width=").append(this.width).append(", height=").append(this.height).append(")").toString();
    }
}
