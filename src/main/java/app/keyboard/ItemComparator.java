package app.keyboard;

import java.util.Comparator;

import util.ComparisonUtils;
import kotlin.ranges.IntRange;

public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders by the range's first value. Both elements must be IntRange, otherwise the cast throws.
        return ComparisonUtils.compareValues(((IntRange) obj).getFirst(), ((IntRange) obj2).getFirst());
    }
}
