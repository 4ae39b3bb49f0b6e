/*
 * Value holder that pairs a game entity to keep with the ids to drop, with equality, hashing and a
 * readable string all built from both fields. Two instances are equal only when both keep and
 * dropIds are equal.
 */
package app.library2;

import java.util.ArrayList;

public final class GameMerge {
    public GameEntity keep;
    public ArrayList<Long> dropIds;

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GameMerge)) {
            return false;
        }
        GameMerge gameMerge = (GameMerge) object;
        return this.keep.equals(gameMerge.keep) && this.dropIds.equals(gameMerge.dropIds);
    }

    public final int hashCode() {
        // keep and dropIds must be non-null here, as in equals. With a keep hash of 2 and a list
        // hash of 5, this gives 5 + 2 * 31 = 67.
        return this.dropIds.hashCode() + (this.keep.hashCode() * 31);
    }

    public final String toString() {
        GameEntity gameEntity = this.keep;
        ArrayList arrayList = this.dropIds;
        StringBuilder sb = new StringBuilder("GameMerge(keep=");
        sb.append(gameEntity);
        sb.append(", dropIds=");
        sb.append(arrayList);
        sb.append(")");
        return sb.toString();
    }
}
