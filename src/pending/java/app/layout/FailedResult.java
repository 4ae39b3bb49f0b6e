/*
 * Import marker carrying one ImportProblem; equality compares that problem by identity, and
 * toString prints "Failed(...)".
 */
package app.layout;

import app.theme4.ImportProblem;

public final class FailedResult implements ImportMarker {
    public ImportProblem problem;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof FailedResult) && this.problem == ((FailedResult) obj).problem;
    }

    @Override
    public final int hashCode() {
        // The problem must be non-null, because its hash is taken without a check.
        return this.problem.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(problem=" + this.problem + ")";
    }
}
