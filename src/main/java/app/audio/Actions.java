/*
 * Value type identified only by slug. equals and hashCode both use slug alone, so two instances
 * with equal slugs match. A null slug makes hashCode throw, and equals too unless an object is
 * compared with itself.
 */
package app.audio;

public final class Actions implements Section {
    public String slug;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Actions) || !this.slug.equals(((Actions) obj).slug)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.slug.hashCode();
    }

    @Override
    public final String toString() {
        return "Actions(slug=" + this.slug + ")";
    }
}
