/*
 * An immutable pair of byte counts, used and total, with value equality. UsageSampler builds one
 * of these for RAM and one for data-partition storage.
 */
package app.faq;

import app.library.ComposeHelpers;

public final class MemoryUsage {
    public final long totalBytes;
    public final long usedBytes;
    /**
     * The first argument is used bytes and the second is total bytes, which is the reverse of the
     * field declaration order. Swapping the arguments silently inverts the readings.
     */
    public MemoryUsage(long j, long j2) {
        this.usedBytes = j;
        this.totalBytes = j2;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryUsage)) {
            return false;
        }
        MemoryUsage memoryUsage = (MemoryUsage) obj;
        return this.usedBytes == memoryUsage.usedBytes && this.totalBytes == memoryUsage.totalBytes;
    }
    @Override
    public final int hashCode() {
        return Long.hashCode(this.totalBytes) + (Long.hashCode(this.usedBytes) * 31);
    }
    @Override
    public final String toString() {
        StringBuilder strBuilderBuildLongPart = ComposeHelpers.buildLongPart("JarnUsage(usedBytes=", this.usedBytes, ", totalBytes=");
        return ComposeHelpers.appendLongString(this.totalBytes, ")", strBuilderBuildLongPart);
    }
}
