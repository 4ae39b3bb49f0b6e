/*
 * Immutable holder for five jingle options: enabled and muted flags, a float volume, a
 * regex-priority flag and a normalize flag. All fields are set once in the constructor, and
 * equals, hashCode and toString are each built from the same five fields, so two instances with
 * matching values compare equal and hash alike.
 */
package app.audio;

public final class JingleSettings {

    public JingleSettings(boolean enabled, boolean muted, float volume, boolean regexPriority, boolean normalize) {
        this.enabled = enabled;
        this.muted = muted;
        this.volume = volume;
        this.regexPriority = regexPriority;
        this.normalize = normalize;
    }

    public final boolean enabled;

    public final boolean muted;

    public final float volume;

    public final boolean regexPriority;

    public final boolean normalize;

    @Override
    public String toString() {
        return "JarnJingleSettings(enabled=" + enabled + ", muted=" + muted
                + ", volume=" + volume + ", regexPriority=" + regexPriority
                + ", normalize=" + normalize + ")";
    }

    @Override
    public int hashCode() {
        int hash = Boolean.hashCode(enabled);
        hash = 31 * hash + Boolean.hashCode(muted);
        hash = 31 * hash + Float.hashCode(volume);
        hash = 31 * hash + Boolean.hashCode(regexPriority);
        hash = 31 * hash + Boolean.hashCode(normalize);
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JingleSettings)) return false;
        JingleSettings that = (JingleSettings) other;
        if (this.enabled != that.enabled) return false;
        if (this.muted != that.muted) return false;
        // Float.compare rather than != makes NaN equal to NaN and 0.0f unequal to -0.0f, which
        // matches the bit-based Float.hashCode used in hashCode.
        if (Float.compare(this.volume, that.volume) != 0) return false;
        if (this.regexPriority != that.regexPriority) return false;
        if (this.normalize != that.normalize) return false;
        return true;
    }
}
