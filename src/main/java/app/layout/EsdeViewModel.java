/*
 * Wraps a map of elements. Equality and hash delegate entirely to that map, so two models with
 * equal mappings are equal whatever order the entries were inserted in.
 */
package app.layout;

import java.util.Map;

public final class EsdeViewModel {
    public Map elements;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EsdeViewModel) {
            return this.elements.equals(((EsdeViewModel) obj).elements);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public final String toString() {
        return "EsdeViewModel(elements=" + this.elements + ")";
    }
}
