/*
 * Value key that pairs a game with a group, with equality and hash built from both.
 */
package app.library;

public final class SystemShelfGameKey {
    public LibraryGameWithArt game;
    public DrawableSelectionContent group;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemShelfGameKey)) return false;
        SystemShelfGameKey other = (SystemShelfGameKey) obj;
        // Games compare with equals but groups compare by reference; game must be non-null for
        // equals and hashCode.
        return game.equals(other.game) && group == other.group;
    }

    @Override
    public int hashCode() {
        int result = game.hashCode();
        return (result * 31) + group.hashCode();
    }

    @Override
    public String toString() {
        return "SystemShelfGame(game=" + game + ", group=" + group + ")";
    }
}
