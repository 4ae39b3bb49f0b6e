package app.keyboard;

import java.util.Comparator;

import util.ComparisonUtils;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders by the b field. Both elements must be oc.h_2, otherwise the cast throws.
        return ComparisonUtils.compareValues(((oc.h_2) obj).b, ((oc.h_2) obj2).b);
    }
}
