/*
 * Wraps the ImportedTheme of a finished import as a ComposableStateHolder value; equality and
 * hashCode both follow the outcome alone, so two Done values with equal outcomes are
 * interchangeable.
 */
package app.filecache;

import app.layout.ImportedTheme;

public final class Done implements ComposableStateHolder {
    public ImportedTheme outcome;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Done)) {
            return false;
        }

        final Done other = (Done) obj;

        return outcome.equals(other.outcome);
    }

    @Override
    public final int hashCode() {
        return outcome.hashCode();
    }

    @Override
    public final String toString() {
        return "Done(outcome=" + outcome + ")";
    }
}
