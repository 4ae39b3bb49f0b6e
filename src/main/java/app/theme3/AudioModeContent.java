/*
 * A ThemeTextLayer value identified only by its layer id, with equality and hash code built from
 * layerId and a toString labelled TextMoved.
 */
package app.theme3;


public final class AudioModeContent implements ThemeTextLayer {
    public String layerId;

    @Override
    public final String getLayerId() {
        return this.layerId;
    }

    @Override
    public final int hashCode() {
        // layerId must be set before hashing or comparing, because both calls dereference it.
        return this.layerId.hashCode();
    }

    @Override
    public final String toString() {
        return "TextMoved(layerId=" + this.layerId + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AudioModeContent) && this.layerId.equals(((AudioModeContent) other).layerId);
    }
}
