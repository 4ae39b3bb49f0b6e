/*
 * Immutable pair of a long mtime and an int argb value, with value equality over both fields.
 */
package app.library5;

public final class CoverSample {
    public final long mtime;
    public final int argb;

    public CoverSample(long mtime, int argb) {
        this.mtime = mtime;
        this.argb = argb;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CoverSample other)) return false;
        if (mtime != other.mtime) return false;
        return argb == other.argb;
    }

    public int hashCode() {
        // Gives 31 times the mtime hash plus the argb hash, so it agrees with equals, which
        // compares both fields.
        return Long.hashCode(mtime) * 31 + Integer.hashCode(argb);
    }

    public String toString() {
        return "StacksCoverSample(mtime=" + mtime + ", argb=" + argb + ")";
    }
}
