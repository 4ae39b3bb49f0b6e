/*
 * Raises a game's playCount and playTimeMinutes to at least the given values, finding the row by
 * systemId and relativePath rather than by id. MAX keeps the larger of the stored and supplied
 * values, so they never go down: a stored 5 with 3 supplied stays 5, and with 8 supplied becomes
 * 8.
 */
package app.library2;

import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class UpdateTallaRaQuery implements Function1 {
    public int playCount;
    public String systemId;
    public String relativePath;
    public int playTimeMinutes;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        try {
            int i = this.playCount;
            int i2 = this.playTimeMinutes;
            String str = this.systemId;
            String str2 = this.relativePath;
            // Bind order follows the placeholders and not the field order: playCount,
            // playTimeMinutes, then the two text keys.
            SQLiteStatement sqlCursorPrepare = ((SQLiteConnection) obj).prepare("\n        UPDATE games SET playCount = MAX(playCount, ?),\n            playTimeMinutes = MAX(playTimeMinutes, ?)\n        WHERE systemId = ? AND relativePath = ?\n        ");
            try {
                sqlCursorPrepare.bindLong(1, i);
                sqlCursorPrepare.bindLong(2, i2);
                sqlCursorPrepare.bindText(3, str);
                sqlCursorPrepare.bindText(4, str2);
                sqlCursorPrepare.step();
                return Unit.INSTANCE;
            } finally {
                // The statement is closed even when step throws.
                sqlCursorPrepare.close();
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
