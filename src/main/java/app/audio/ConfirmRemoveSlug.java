/*
 * A LayoutResult carrying one slug string, equal and hashed exactly as that string; slug must be
 * non-null before equals or hashCode, and toString builds its text through HashCombinerKt.concat.
 */
package app.audio;

import app.text.HashCombinerKt;

public final class ConfirmRemoveSlug implements LayoutResult {

    public String slug;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ConfirmRemoveSlug) && this.slug.equals(((ConfirmRemoveSlug) obj).slug);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.slug.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombinerKt.concat("ConfirmRemove(slug=", this.slug, ")");
    }
}
