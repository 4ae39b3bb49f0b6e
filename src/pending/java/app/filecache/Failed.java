/*
 * Wraps a ThemeProblem as a ComposableStateHolder value, printed as Failed(problem=…).
 */
package app.filecache;

import app.theme4.ThemeProblem;

public final class Failed implements ComposableStateHolder {
    public ThemeProblem problem;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Failed)) {
            return false;
        }

        final Failed other = (Failed) obj;

        // The problem is compared by reference; the same object always yields the same hashCode,
        // so equals and hashCode agree.
        return problem == other.problem;
    }

    @Override
    public final int hashCode() {
        return problem.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(problem=" + problem + ")";
    }
}
