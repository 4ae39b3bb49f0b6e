/*
 * Mutable pair of long counters, total and idle, that are compared and hashed by value.
 */
package app.model;


public final class CpuInfo {
    public long total;
    public long idle;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CpuInfo)) return false;
        CpuInfo o = (CpuInfo) other;
        if (total != o.total) return false;
        return idle == o.idle;
    }

    @Override
    public final int hashCode() {
        // Hash is Long.hashCode(total) * 31 + Long.hashCode(idle); for example, total=2 and idle=1
        // give 62 + 1 = 63.
        int result = Long.hashCode(total) * 31;
        return Long.hashCode(idle) + result;
    }

    @Override
    public final String toString() {
        // Reads CpuInfo(total=..., idle=...).
        return new StringBuilder("CpuInfo(total=").append(total).append(", idle=").append(idle).append(")").toString();
    }
}
