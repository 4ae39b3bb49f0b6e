/*
 * Pairs a theme entry with one choice and a chosen flag, the elements that ThemeGroups scans;
 * equals and hashCode use all three fields.
 */
package app.filecache;

import app.ui2.FocusRequesterFactory;

/** One theme choice offered for an entry, and whether it is chosen. */
public final class ThemeOption {
    public JarnThemeEntry entry;
    public JarnThemeChoice choice;
    public boolean chosen;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ThemeOption)) {
            return false;
        }

        final ThemeOption other = (ThemeOption) obj;

        if (!entry.equals(other.entry)) {
            return false;
        }

        if (!choice.equals(other.choice)) {
            return false;
        }

        // Because chosen is part of equality, the same entry and choice compare unequal when one
        // is selected and the other is not.
        return chosen == other.chosen;
    }

    @Override
    public final int hashCode() {
        int result = entry.hashCode();
        result = 31 * result + choice.hashCode();
        // Boolean.hashCode is 1231 for true and 1237 for false, so a selected and an unselected
        // copy differ only in this last step.
        result = 31 * result + Boolean.hashCode(chosen);
        return result;
    }

    @Override
    public final String toString() {
        final JarnThemeEntry entry = this.entry;
        final JarnThemeChoice choice = this.choice;
        final boolean chosen = this.chosen;

        return FocusRequesterFactory.appendAndBuild(new StringBuilder("JarnThemeOption(entry=")
                .append(entry)
                .append(", choice=")
                .append(choice)
                .append(", chosen="), chosen, ")");
    }
}
