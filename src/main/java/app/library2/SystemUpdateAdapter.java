/*
 * Binds a SystemEntity into an UPDATE of the systems row whose id matches, writing all six columns
 * with the same encoding as the insert adapter: pipe-joined text for aliases and extensions, and
 * NULL for absent ids. Seven parameters are bound, and the last one feeds the WHERE clause.
 */
package app.library2;

import java.util.List;
import java.util.Set;

import collections.ListUtils;
import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppHelpers;

public final class SystemUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public SystemRepository database;

    @Override
    public final void bind(SQLiteStatement cursor, Object obj) {
        SystemEntity entity = (SystemEntity) obj;
        Intrinsics.checkNotNullParameter(cursor, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The id is read once and bound at both 1 and 7, so an update rewrites a row under its own
        // key and never changes that key.
        String str = entity.getId();
        cursor.bindText(1, str);
        cursor.bindText(2, entity.getDisplayName());
        AppHelpers helpers = this.database.dispatcher;
        List list = entity.getFolderAliases();
        helpers.getClass();
        // A null collection binds empty text. An extension set of "zip" and "7z" becomes "zip|7z".
        cursor.bindText(3, list != null ? ListUtils.joinToString(list, "|", null, null, null, 62) : "");
        Set set = entity.getExtensions();
        helpers.getClass();
        cursor.bindText(4, set != null ? ListUtils.joinToString(set, "|", null, null, null, 62) : "");
        Integer num = entity.getScreenScraperSystemId();
        if (num == null) {
            cursor.bindNull(5);
        } else {
            cursor.bindLong(5, num.intValue());
        }
        String str2 = entity.getRetroArchSystemId();
        if (str2 == null) {
            cursor.bindNull(6);
        } else {
            cursor.bindText(6, str2);
        }
        // WHERE clause matches on the original id
        cursor.bindText(7, str);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `systems` SET `id` = ?,`displayName` = ?,`folderAliases` = ?,`extensions` = ?,`screenScraperSystemId` = ?,`retroArchSystemId` = ? WHERE `id` = ?";
    }
}
