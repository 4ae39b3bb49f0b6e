/*
 * Pairs a section title with its entries as a value type. Equality compares both fields, and the
 * hash is title hash × 31 plus entries hash, so both fields must be non-null before either is
 * used.
 */
package app.faq;

import java.util.List;

public final class JarnFaqSection {
    public List entries;
    public String title;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof JarnFaqSection) && this.title.equals(((JarnFaqSection) obj).title) && this.entries.equals(((JarnFaqSection) obj).entries);
        }
        return true;
    }

    public final int hashCode() {
        return this.entries.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "JarnFaqSection(title=" + this.title + ", entries=" + this.entries + ")";
    }
}
