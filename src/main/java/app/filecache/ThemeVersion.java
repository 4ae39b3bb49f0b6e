/*
 * Pairs a snapshot's save time with its theme spec as a value; equals and hashCode use both, so
 * the same spec saved at two times gives two different values.
 */
package app.filecache;

import app.theme5.JarnThemeSpec;

/** One saved snapshot of a theme. */
public final class ThemeVersion {
    public long savedAt;
    public JarnThemeSpec spec;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ThemeVersion)) {
            return false;
        }

        final ThemeVersion other = (ThemeVersion) obj;

        if (savedAt != other.savedAt) {
            return false;
        }

        return spec.equals(other.spec);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones (value ^ value >>> 32) before the
        // spec's hash is mixed in.
        int result = Long.hashCode(savedAt);

        result = 31 * result + spec.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        final long savedAt = this.savedAt;
        final JarnThemeSpec spec = this.spec;

        return "ThemeVersion(savedAt=" + savedAt + ", spec=" + spec + ")";
    }
}
