/*
 * A ThemeTextLayer value keyed by its layer id alone, with layerId-based equality and hashing and
 * a toString labelled TextInSafeZone.
 */
package app.theme3;


public final class CheckContinuation implements ThemeTextLayer {
    public String layerId;

    @Override
    public final String getLayerId() {
        return this.layerId;
    }

    @Override
    public final String toString() {
        return "TextInSafeZone(layerId=" + this.layerId + ")";
    }

    @Override
    public final int hashCode() {
        return this.layerId.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An AudioModeContent with the same id is not equal, since the instanceof check requires
        // this class.
        return (other instanceof CheckContinuation) && this.layerId.equals(((CheckContinuation) other).layerId);
    }
}
