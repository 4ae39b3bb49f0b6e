/*
 * Outcome value that wraps a ScanResult2 failure. equals and hashCode delegate to failure, so it
 * must be non-null for them. toString uses string concatenation, which prints a null failure as
 * "null".
 */
package app.emulator;

public final class Failed implements AudioModeContent {

    public ScanResult2 failure;

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Failed && this.failure.equals(((Failed)other).failure);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.failure.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Failed(failure=" + this.failure + ")";
    }
}
