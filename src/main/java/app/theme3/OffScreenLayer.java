/*
 * A theme text layer identified only by its layerId, which is non-null and is returned from
 * getLayerId.
 */
package app.theme3;

import app.text.HashCombinerKt;

public final class OffScreenLayer implements ThemeTextLayer {
    public String layerId;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OffScreenLayer) {
                OffScreenLayer other = (OffScreenLayer) obj;
                // equals and hashCode both read layerId directly, so either throws
                // NullPointerException if it was never set.
                if (layerId.equals(other.layerId)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final String getLayerId() {
        return layerId;
    }

    @Override
    public final int hashCode() {
        return layerId.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombinerKt.concat("OffScreen(layerId=", layerId, ")");
    }
}
