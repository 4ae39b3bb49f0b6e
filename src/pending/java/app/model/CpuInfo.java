package app.model;

import app.uwb.TraceHelper;

/**
 * Equal total and idle pairs always produce equal hash codes.
 */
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
        int result = Long.hashCode(total) * 31;
        return Long.hashCode(idle) + result;
    }

    @Override
    public final String toString() {
        // total is appended here; idle and the closing parenthesis are passed to the helper.
        return TraceHelper.appendLongAndClose(idle, ")", new StringBuilder("CpuInfo(total=").append(total).append(", idle="));
    }
}
