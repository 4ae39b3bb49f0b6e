/*
 * Adapts a JarnLibraryGame to KeyedTitle: the key is the game id and the title is the game title,
 * while equality, hashing and toString all delegate to the wrapped game.
 */
package app.library5;

public final class GameItem implements KeyedTitle {
    /**
     * Must be non-null before equals, hashCode or either getter is used.
     */
    public JarnLibraryGame game;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GameItem) {
                GameItem item = (GameItem) other;
                if (game.equals(item.game)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        return game.getId();
    }

    @Override
    public final String getTitle() {
        return game.getTitle();
    }

    @Override
    public final int hashCode() {
        return game.hashCode();
    }

    @Override
    public final String toString() {
        return "Game(game=" + game + ")";
    }
}
