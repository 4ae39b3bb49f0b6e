/*
 * Holds fixed bounds for archive size, total unpacked size, per-entry size, entry count, and a
 * ratio with a byte floor, as a value object.
 */
package app.theme4;

/** Size and count bounds for importing a packaged theme archive. */
public final class ThemeArchiveLimits {
    final long maxArchiveBytes = 67108864;     // 64 MB
    final long maxTotalBytes = 67108864;       // 64 MB
    final long maxEntryBytes = 16777216;       // 16 MB
    final int maxEntries = 2_000;
    final int maxRatio = 100;
    final long ratioFloorBytes = 65536;        // 64 KB

    @Override
    public final String toString() {
        return "ThemeArchiveLimits(maxArchiveBytes=" + maxArchiveBytes + ", maxTotalBytes=" + maxTotalBytes + ", maxEntryBytes=" + maxEntryBytes + ", maxEntries=" + maxEntries + ", maxRatio=" + maxRatio + ", ratioFloorBytes=" + ratioFloorBytes + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the six fields with the 31 multiplier in declaration order.
        int result = Long.hashCode(this.maxArchiveBytes) * 31;
        result = (result + Long.hashCode(this.maxTotalBytes)) * 31;
        result = (result + Long.hashCode(this.maxEntryBytes)) * 31;
        result = (result + Integer.hashCode(this.maxEntries)) * 31;
        result = (result + Integer.hashCode(this.maxRatio)) * 31;
        return Long.hashCode(this.ratioFloorBytes) + result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every instance gets the same constant field values and nothing changes them, so any two
        // instances are equal and a type check is enough.
        return obj instanceof ThemeArchiveLimits;
    }
}
