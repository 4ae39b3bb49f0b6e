package app.theme3;

import app.library.LibraryGame;
import app.library5.LibrarySystem;

/**
 * Theme source backed by a library game and its system; the system is null when no known system
 * matches the game's system id. Equality and hash follow both.
 */
public final class GameSystemPair implements ThemeSource {
    public final LibraryGame game;
    public final LibrarySystem system;

    public GameSystemPair(LibraryGame game, LibrarySystem system) {
        this.game = game;
        this.system = system;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameSystemPair)) {
            return false;
        }
        GameSystemPair pair = (GameSystemPair) other;
        return this.game.equals(pair.game) && java.util.Objects.equals(this.system, pair.system);
    }

    @Override
    public int hashCode() {
        return this.game.hashCode() * 31 + (this.system == null ? 0 : this.system.hashCode());
    }

    @Override
    public String toString() {
        return "Game(game=" + this.game + ", system=" + this.system + ")";
    }
}
