/*
 * A LayoutResult wrapping a raw List; equality and hash delegate to the list, so two results with
 * the same elements in the same order are equal, and items must be non-null first.
 */
package app.audio;

import java.util.List;

public final class SearchResults implements LayoutResult {

    public List items;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SearchResults) && this.items.equals(((SearchResults) obj).items);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Results(items=" + this.items + ")";
    }
}
