/*
 * A mutable value type holding two cumulative CPU tick counters, total and idle. Equality and
 * hashing use both fields, so two readings with the same counts compare equal.
 */
package app.faq;

import app.library.ComposeHelpers;

public final class CpuTicks {
    public long total;
    public long idle;
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CpuTicks)) {
            return false;
        }
        CpuTicks cpuTicks = (CpuTicks) obj;
        return this.total == cpuTicks.total && this.idle == cpuTicks.idle;
    }
    @Override
    public final int hashCode() {
        // Example: total 2 and idle 3 hash to 2 * 31 + 3 = 65.
        return Long.hashCode(this.idle) + (Long.hashCode(this.total) * 31);
    }
    @Override
    public final String toString() {
        StringBuilder strBuilderBuildLongPart = ComposeHelpers.buildLongPart("JarnCpuTicks(total=", this.total, ", idle=");
        return ComposeHelpers.appendLongString(this.idle, ")", strBuilderBuildLongPart);
    }
}
