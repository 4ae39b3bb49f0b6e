package app.theme4;

import app.theme5.JarnThemeSpec;

/** A theme spec with its dropped count. */
public final class CheckedTheme {
    public JarnThemeSpec spec;

    public int dropped;

    static {
        // Touches the spec's companion so JarnThemeSpec is initialised with this class.
        Object companion = JarnThemeSpec.Companion;
    }

    @Override
    public final String toString() {
        return "CheckedTheme(spec=" + spec + ", dropped=" + dropped + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is spec.hashCode() * 31 + dropped. It uses the same two fields that equals
        // compares, so equal instances hash alike.
        return Integer.hashCode(this.dropped) + (this.spec.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckedTheme)) {
            return false;
        }
        CheckedTheme checkedTheme = (CheckedTheme) obj;
        return this.spec.equals(checkedTheme.spec) && this.dropped == checkedTheme.dropped;
    }
}
