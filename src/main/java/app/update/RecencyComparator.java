/*
 * A Comparator whose rule is fixed by an int kind. Kinds 0, 1 and any other unlisted value order
 * Files by last-modified time, kind 2 orders UsageStats by last use, and kind 3 orders ApkVariants
 * by variant type.
 */
package app.update;

import android.app.usage.UsageStats;

import java.io.File;
import java.util.Comparator;

import brirevan.helpers.HomeUtils;

public final class RecencyComparator implements Comparator {
    public final int kind;

    public RecencyComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Each case casts both arguments, so a kind used on the wrong element type throws
        // ClassCastException.
        return switch (this.kind) {
            // Passes obj2 first, the reverse of kind 3, so the time-based kinds sort in the
            // opposite direction to the ordinal-based one.
            case 0 -> HomeUtils.compareNullable(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 1 -> HomeUtils.compareNullable(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 2 -> HomeUtils.compareNullable(((UsageStats) obj2).getLastTimeUsed(), ((UsageStats) obj).getLastTimeUsed());
            case 3 -> HomeUtils.compareNullable(((ApkVariant) obj).variantType.ordinal(), ((ApkVariant) obj2).variantType.ordinal());
            default -> HomeUtils.compareNullable(((File) obj2).lastModified(), ((File) obj).lastModified());
        };
    }
}
