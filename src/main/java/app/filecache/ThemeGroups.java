/*
 * Splits theme options into a main list and an ES-DE list, whose elements hasChosenEsde reads as
 * ThemeOption. hasChosenEsde looks only at the ES-DE list; equals and hashCode compare both lists
 * element by element in order.
 */
package app.filecache;

import java.util.Iterator;
import java.util.List;

public final class ThemeGroups {
    public List mainThemes;
    public List esdeThemes;

    /** Whether any ES-DE option is chosen. */
    public final boolean hasChosenEsde() {
        final List esde = esdeThemes;

        // An empty ES-DE list gives false without iterating. mainThemes is never consulted, so a
        // chosen main option on its own still gives false.
        if (!esde.isEmpty()) {
            final Iterator iterator = esde.iterator();
            while (iterator.hasNext()) {
                final ThemeOption option = (ThemeOption) iterator.next();
                if (option.chosen) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ThemeGroups)) {
            return false;
        }

        final ThemeGroups other = (ThemeGroups) obj;

        if (!mainThemes.equals(other.mainThemes)) {
            return false;
        }

        return esdeThemes.equals(other.esdeThemes);
    }

    @Override
    public final int hashCode() {
        int result = mainThemes.hashCode();
        result = 31 * result + esdeThemes.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        final List main = mainThemes;
        final List esde = esdeThemes;

        return "JarnThemeGroups(main=" + main + ", esde=" + esde + ")";
    }
}
