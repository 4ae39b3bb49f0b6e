/*
 * Immutable pair of date display settings: whether the day comes before the month, and whether
 * times use a 24-hour clock. equals and hashCode compare only these two flags, so instances with
 * the same settings are interchangeable as map keys or state values.
 */
package app.ui.compose2;

public final class JarnRssDateStyle {
    public final boolean dayFirst;
    public final boolean use24Hour;

    public JarnRssDateStyle(boolean dayFirst, boolean use24Hour) {
        this.dayFirst = dayFirst;
        this.use24Hour = use24Hour;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JarnRssDateStyle)) {
            return false;
        }
        JarnRssDateStyle otherStyle = (JarnRssDateStyle) obj;
        boolean dayFirstMatches = this.dayFirst == otherStyle.dayFirst;
        if (!dayFirstMatches) {
            return false;
        }
        return this.use24Hour == otherStyle.use24Hour;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        int hash1 = Boolean.hashCode(this.dayFirst);
        int hash2 = hash1 * 31;
        int hash3 = Boolean.hashCode(this.use24Hour);
        // hash is 1, so the result is 31 * hash(dayFirst) + hash(use24Hour). With Boolean.hashCode
        // giving 1231 for true and 1237 for false, (true, false) yields 38161 + 1237 = 39398.
        return (hash3 + (hash2 * hash));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        String prefix = "JarnRssDateStyle(dayFirst=";
        builder = builder.append(prefix);
        return builder.append(this.dayFirst).append(", use24Hour=").append(this.use24Hour).append(')').toString();
    }
}
