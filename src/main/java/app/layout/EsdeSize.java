/*
 * Immutable width and height pair with value equality.
 */
package app.layout;

import app.nodes.NodeHelpers;

public final class EsdeSize {
    public final int width;
    public final int height;

    public EsdeSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EsdeSize) {
            EsdeSize esdeSize = (EsdeSize) obj;
            return this.width == esdeSize.width && this.height == esdeSize.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Width hash times 31 plus height hash, so swapped sizes differ: 2 by 3 hashes to 65 and 3
        // by 2 to 95.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        // Prints "Size(...)" rather than the class name.
        return NodeHelpers.concatTwoInts("Size(width=", this.width, ", height=", this.height, ")");
    }
}
