/*
 * Runs the statement in database against query.db and reports whether the first row's first column
 * is non-zero; finalize releases the statement.
 */
package app.bridge;

import android.database.Cursor;

import app.ui.compose2.QueryStatement;
import app.shell.util.ComposeUiHelpers;

import java.util.concurrent.Callable;

public final class ExistsQueryCallable implements Callable {
    public ArtworkType query;
    public QueryStatement database;

    @Override
    public final Object call() {
        Cursor query = ComposeUiHelpers.query(this.query.db, this.database);
        try {
            // An empty result gives false.
            return Boolean.valueOf(query.moveToFirst() && query.getInt(0) != 0);
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.database.release();
    }
}
