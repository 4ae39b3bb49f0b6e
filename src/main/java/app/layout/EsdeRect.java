/*
 * Pairs a ThemeRect with a guessed flag; equality, hashing and toString all cover both fields.
 */
package app.layout;

import app.theme5.ThemeRect;

public final class EsdeRect {
    public ThemeRect rect;
    public boolean guessed;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EsdeRect) {
            EsdeRect esdeRect = (EsdeRect) obj;
            return this.rect.equals(esdeRect.rect) && this.guessed == esdeRect.guessed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The rect hash is multiplied by 31 before the flag's hash is added, so rect and guessed
        // both affect buckets.
        return Boolean.hashCode(this.guessed) + (this.rect.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EsdeRect(rect=" + this.rect + ", guessed=" + this.guessed + ")";
    }
}
