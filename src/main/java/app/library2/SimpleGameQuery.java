/*
 * Runs one of three two-parameter statements on the connection given to invoke, picked by kind,
 * with first bound at position 1 and second at position 2. Kind 0 moves media rows from one game
 * id to another. Kind 1 sums recorded session seconds for a game while leaving out one history
 * row. Any other kind stamps a source's lastScannedAt. Each statement is closed in a finally
 * block, and failures are rethrown unchanged.
 */
package app.library2;

import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class SimpleGameQuery implements Function1 {
    public final int kind;
    public long first;
    public long second;

    public SimpleGameQuery(int i) {
        this.kind = i;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        try {
            int i = this.kind;
            long j = this.first;
            long j2 = this.second;
            switch (i) {
                case 0:
                    // first is the new gameId and second the old one: with first 7 and second 3,
                    // every media row of game 3 moves to game 7.
                    SQLiteStatement sqlCursorPrepare = ((SQLiteConnection) obj).prepare("UPDATE media SET gameId = ? WHERE gameId = ?");
                    try {
                        sqlCursorPrepare.bindLong(1, j);
                        sqlCursorPrepare.bindLong(2, j2);
                        sqlCursorPrepare.step();
                        return Unit.INSTANCE;
                    } finally {
                        sqlCursorPrepare.close();
                    }
                case 1:
                    // COALESCE gives 0 when no row matches or every duration is NULL, so the sum
                    // is never null; second names the history id to exclude.
                    SQLiteStatement sqlCursorPrepare2 = ((SQLiteConnection) obj).prepare("SELECT COALESCE(SUM(durationSeconds), 0) FROM play_history WHERE gameId = ? AND id != ?");
                    try {
                        sqlCursorPrepare2.bindLong(1, j);
                        sqlCursorPrepare2.bindLong(2, j2);
                        // An aggregate query yields one row, and the 0 fallback covers step
                        // returning false.
                        return Long.valueOf(sqlCursorPrepare2.step() ? sqlCursorPrepare2.getLong(0) : 0L);
                    } finally {
                        sqlCursorPrepare2.close();
                    }
                default:
                    SQLiteStatement sqlCursorPrepare3 = ((SQLiteConnection) obj).prepare("UPDATE sources SET lastScannedAt = ? WHERE id = ?");
                    try {
                        sqlCursorPrepare3.bindLong(1, j);
                        sqlCursorPrepare3.bindLong(2, j2);
                        sqlCursorPrepare3.step();
                        return Unit.INSTANCE;
                    } finally {
                        sqlCursorPrepare3.close();
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
