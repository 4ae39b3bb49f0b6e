/*
 * Updates one integer column of a single rss_feeds row, chosen by kind: 0 sets
 * refreshIntervalMinutes, and any other value sets sortOrder. The caller assigns url and value
 * after construction and before invoke, which then prepares, binds, steps and closes one
 * statement. If no row has the URL, the update changes nothing.
 */
package app.data.schema;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class FeedUpdater implements Function1 {
    public final int kind;
    public String url;
    /**
     * Written to the chosen column; for kind 0 this is the interval in minutes.
     */
    public int value;

    public FeedUpdater(int kind) {
        this.kind = kind;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int i = this.value;
                String str = this.url;
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("UPDATE rss_feeds SET refreshIntervalMinutes = ? WHERE url = ?");
                try {
                    // The int is widened to long for binding, so any int value is stored
                    // unchanged.
                    statement.bindLong(1, i);
                    statement.bindText(2, str);
                    statement.step();
                    // The break still runs the finally block, which closes the statement before
                    // control reaches the shared return.
                    break;
                } finally {
                    statement.close();
                }
            default:
                int i2 = this.value;
                String str2 = this.url;
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                SQLiteStatement statement2 = connection2.prepare("UPDATE rss_feeds SET sortOrder = ? WHERE url = ?");
                try {
                    statement2.bindLong(1, i2);
                    statement2.bindText(2, str2);
                    statement2.step();
                    break;
                } finally {
                    statement2.close();
                }
        }
        return Unit.INSTANCE;
    }
}
