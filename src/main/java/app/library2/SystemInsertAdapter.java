/*
 * Binds a SystemEntity into a six-parameter INSERT on the systems table, one parameter per column
 * in the order the query lists them. Collections are flattened to pipe-separated text through
 * ListUtils, and nullable scalar fields become SQL NULL. database must be set before bind runs,
 * since its dispatcher is read on every call.
 */
package app.library2;

import java.util.List;
import java.util.Set;

import androidx.room.EntityInsertAdapter;
import collections.ListUtils;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;

public final class SystemInsertAdapter extends EntityInsertAdapter {
    public SystemRepository database;

    @Override
    public final void bind(SQLiteStatement cursor, Object obj) {
        SystemEntity entity = (SystemEntity) obj;
        Intrinsics.checkNotNullParameter(cursor, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        cursor.bindText(1, entity.getId());
        cursor.bindText(2, entity.getDisplayName());
        AppHelpers helpers = this.database.dispatcher;
        List list = entity.getFolderAliases();
        helpers.getClass();
        // An alias list of "gba" and "agb" binds as "gba|agb". A null list binds empty text rather
        // than NULL.
        cursor.bindText(3, list != null ? ListUtils.joinToString(list, "|", null, null, null, 62) : "");
        Set set = entity.getExtensions();
        helpers.getClass();
        cursor.bindText(4, set != null ? ListUtils.joinToString(set, "|", null, null, null, 62) : "");
        Integer num = entity.getScreenScraperSystemId();
        if (num == null) {
            cursor.bindNull(5);
        } else {
            // The Integer is widened to a long. A null id leaves the column NULL.
            cursor.bindLong(5, num.intValue());
        }
        String str = entity.getRetroArchSystemId();
        if (str == null) {
            cursor.bindNull(6);
        } else {
            cursor.bindText(6, str);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `systems` (`id`,`displayName`,`folderAliases`,`extensions`,`screenScraperSystemId`,`retroArchSystemId`) VALUES (?,?,?,?,?,?)";
    }
}
