package app.library2;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The library database's upgrade steps that {@link Migrations} lists (kind 0: 1 to 2, 1: 2 to 3,
 * 2: 3 to 4). The SQL of these steps and the earlier schemas are not known, so a step is not
 * written: an install at an older schema fails to open, as one without a path does, and a new
 * install, created at version 4, never runs a step.
 */
public final class AppLabelSizeScopeUpdater extends Migration {
    public final int kind;

    public AppLabelSizeScopeUpdater(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        throw new IllegalStateException("No SQL stands for the library database's step " + startVersion + " to " + endVersion);
    }
}
