/*
 * Library stage carrying one game; equality and hash code defer to that game, so with a null game
 * hashCode throws, and equals throws unless an instance is compared with itself.
 */
package app.library5;

public final class ContinuePlaying implements LibraryStage {
    public JarnLibraryGame game;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ContinuePlaying) && this.game.equals(((ContinuePlaying) obj).game);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.game.hashCode();
    }

    @Override
    public final String toString() {
        return "ContinuePlaying(game=" + this.game + ")";
    }
}
