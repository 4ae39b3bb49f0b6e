/*
 * Orders items by kind. Kinds 0 and 1 hand the labels of two DockApp items to the comparator
 * field, which must be set before sorting. Other kinds compare KeyedTitle titles ignoring case.
 */
package app.settings2;

import java.util.Comparator;

import app.library5.KeyedTitle;
import dock.DockApp;

public final class SortComparator implements Comparator {
    public Comparator comparator;
    private final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return this.comparator.compare(((DockApp) a).label, ((DockApp) b).label);
            case 1:
                return this.comparator.compare(((DockApp) a).label, ((DockApp) b).label);
            default:
                String labelA = ((KeyedTitle) a).getTitle();
                String labelB = ((KeyedTitle) b).getTitle();
                // Titles that differ only in letter case compare as 0, so a stable sort keeps
                // their input order.
                return String.CASE_INSENSITIVE_ORDER.compare(labelA, labelB);
        }
    }
}
