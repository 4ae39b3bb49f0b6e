/*
 * Holds one play session as a game id and a start time; equality, hashing and text all depend on
 * those two fields alone.
 */
package app.library2;

import app.library.ComposeHelpers;
import app.text.HashCombinerKt;

public final class PlayHistoryEntity {
    public long gameId;
    public long startedAt;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayHistoryEntity)) {
            return false;
        }
        PlayHistoryEntity playHistoryEntity = (PlayHistoryEntity) obj;
        return this.gameId == playHistoryEntity.gameId && this.startedAt == playHistoryEntity.startedAt;
    }

    @Override
    public final int hashCode() {
        // id is always 0
        int hash = Long.hashCode(0L) * 31;
        // Folds gameId and then startedAt in with factor 31, so entities that are equal get
        // identical inputs and hash alike.
        int gameHash = HashCombinerKt.combine(this.gameId, hash, 31);
        return HashCombinerKt.combine(this.startedAt, gameHash, 31);
    }

    @Override
    public final String toString() {
        long gameId = this.gameId;
        // The printed id and durationSeconds are fixed text and are not read from fields.
        return ComposeHelpers.finishString(this.startedAt, ", durationSeconds=null)", ComposeHelpers.startString("PlayHistoryEntity(id=0, gameId=", gameId, ", startedAt="));
    }
}
