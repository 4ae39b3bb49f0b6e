/*
 * Identifies a play by its mutable gameId, which alone drives equality and hashing, so gameId must
 * be non-null before hashing or calling equals on it.
 */
package app.audio;

public final class Play {

    public String gameId;

    @Override public String toString() {
        return "Play(gameId=" + gameId + ")";
    }

    @Override public int hashCode() {
        return gameId.hashCode();
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Play)) return false;
        Play that = (Play) other;
        if (!(this.gameId.equals(that.gameId))) return false;
        return true;
    }
}
