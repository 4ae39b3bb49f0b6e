/*
 * Holds the sets of hidden systems and hidden games and decides whether a single game should be
 * hidden.
 */
package app.library;

import app.launcher.JarnHelpers;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LibraryVisibility {
    public LinkedHashSet hiddenSystems;
    public Set hiddenGames;

    /**
     * A game is hidden when its whole system is hidden or when the key JarnHelpers.joinPath builds
     * from system, folder and rom is in hiddenGames. The system check runs first and
     * short-circuits.
     */
    public final boolean isHidden(String system, String folder, String rom) {
        return this.hiddenSystems.contains(system) || this.hiddenGames.contains(JarnHelpers.joinPath(system, folder, rom));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LibraryVisibility) {
            LibraryVisibility libraryVisible = (LibraryVisibility) obj;
            return this.hiddenSystems.equals(libraryVisible.hiddenSystems) && this.hiddenGames.equals(libraryVisible.hiddenGames);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hiddenGames.hashCode() + (this.hiddenSystems.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LibraryVisibility(hiddenSystems=" + this.hiddenSystems + ", hiddenGames=" + this.hiddenGames + ")";
    }
}
