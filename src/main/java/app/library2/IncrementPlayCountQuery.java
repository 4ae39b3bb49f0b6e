/*
 * Records one finished play session against a game row in a single UPDATE. playCount rises by one,
 * the given minutes are added to playTimeMinutes, and lastPlayed becomes the later of its old
 * value and the session's startedAt.
 */
package app.library2;

import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class IncrementPlayCountQuery implements Function1 {
    public int playTimeMinutes;
    public long playHistoryId;
    public long gameId;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        try {
            int i = this.playTimeMinutes;
            long j = this.playHistoryId;
            long j2 = this.gameId;
            // COALESCE turns a null lastPlayed into 0 so MAX can compare it: with lastPlayed null
            // and startedAt 500, lastPlayed becomes 500. If no play_history row has that id, the
            // subquery yields NULL and SQLite's two-argument MAX returns NULL.
            SQLiteStatement sqlCursorPrepare = ((SQLiteConnection) obj).prepare("\n        UPDATE games SET playCount = playCount + 1, playTimeMinutes = playTimeMinutes + ?,\n            lastPlayed = MAX(COALESCE(lastPlayed, 0), (SELECT startedAt FROM play_history WHERE id = ?))\n        WHERE id = ?\n        ");
            try {
                sqlCursorPrepare.bindLong(1, i);
                sqlCursorPrepare.bindLong(2, j);
                sqlCursorPrepare.bindLong(3, j2);
                sqlCursorPrepare.step();
                return Unit.INSTANCE;
            } finally {
                sqlCursorPrepare.close();
            }
        } catch (Throwable thrown) {
            // Any failure, including one from close, is rethrown as is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
