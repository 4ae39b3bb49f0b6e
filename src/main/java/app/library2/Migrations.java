/*
 * Holds the database migrations in one static array, filled once at class load with three steps
 * whose first two arguments run 1-2, 2-3 and 3-4.
 */
package app.library2;

import androidx.room.migration.Migration;

public abstract class Migrations {
    public static final Migration[] migrations;

    static {
        AppLabelSizeScopeUpdater updater = new AppLabelSizeScopeUpdater(1, 2, 0);
        AppLabelSizeScopeUpdater updater2 = new AppLabelSizeScopeUpdater(2, 3, 1);
        AppLabelSizeScopeUpdater updater3 = new AppLabelSizeScopeUpdater(3, 4, 2);
        migrations = new Migration[]{updater, updater2, updater3};
    }
}
