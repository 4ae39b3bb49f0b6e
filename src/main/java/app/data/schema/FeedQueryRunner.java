/*
 * Runs one parameterized write on a SQLiteConnection. invoke prepares the stored SQL, binds the
 * long to placeholder 1 and the three strings to placeholders 2 to 4, steps once, and closes the
 * statement. The SQL must have exactly these four placeholders in that order.
 */
package app.data.schema;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class FeedQueryRunner implements Function1 {
    public String sql;
    public long timestamp;
    public String arg1;
    public String arg2;
    public String arg3;

    /**
     * Leaves every field unset; sql and the three strings must be assigned before invoke runs.
     */
    public FeedQueryRunner() {
    }

    /** The statement with its four values, in placeholder order (FeedRefresher's update of a refreshed feed). */
    public FeedQueryRunner(String sql, long timestamp, String arg1, String arg2, String arg3) {
        this.sql = sql;
        this.timestamp = timestamp;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.bindLong(1, this.timestamp);
            statement.bindText(2, this.arg1);
            statement.bindText(3, this.arg2);
            statement.bindText(4, this.arg3);
            // A single step executes the write; any result rows are not read.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            // Runs on both success and failure, so the statement is never left open.
            statement.close();
        }
    }
}
