/*
 * Saves script bytes into the shared Downloads collection through a ContentResolver. saveScript
 * first looks for an entry with the same display name and relative path and overwrites it through
 * writeBytes. When no entry is found or it cannot be opened, saveScript inserts a new pending
 * entry, writes to it, and then either publishes it or deletes it. queryDisplayName reads the
 * final name back. A failed insert or write gives SaveOutcomes.NOT_SAVED, and a failed name lookup
 * gives a null name.
 */
package app.filecache;

import app.library.CommonKt;
import app.library.ComposeHelpers;
import kotlin.Result;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;

import brirevan.helpers.HomeUtils;

public final class ScriptDownloader {
    /**
     * The trailing slash matches the relative_path form used both in the lookup query and in the
     * new entry's values.
     */
    public static final String DOWNLOADS_DIR = ComposeHelpers.concat(Environment.DIRECTORY_DOWNLOADS, "/");
    public ContentResolver resolver;
    public Uri collectionUri;

    /** Writes the script into Downloads, overwriting an earlier copy when there is one. */
    public static final SaveOutcome saveScript(ScriptDownloader downloader, byte[] bytes) throws IOException {
        final String scriptName = "jarn-copy-esde-themes.sh";

        final Uri uri = downloader.collectionUri;
        final ContentResolver resolver = downloader.resolver;

        // Find an existing entry to overwrite.
        Uri existing;
        // Looks up an earlier copy by exact display name and folder; only the first match's _id is
        // used.
        Cursor cursor = resolver.query(uri, new String[]{"_id"}, "_display_name=? AND relative_path=?", new String[]{scriptName, DOWNLOADS_DIR}, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    existing = ContentUris.withAppendedId(uri, cursor.getLong(0));
                } else {
                    existing = null;
                }
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    CommonKt.closeFinally(cursor, throwable);
                }
            }
            cursor.close();
        } else {
            existing = null;
        }

        // A found entry whose stream cannot be opened is not an error: writeBytes returns false
        // and the code goes on to create a new entry. Write errors on the found entry still
        // propagate out of saveScript.
        if (existing != null && downloader.writeBytes(bytes, existing)) {
            String name = downloader.queryDisplayName(existing);

            // When no name is reported, the intended script name is used.
            if (name == null) {
                name = scriptName;
            }

            final SavedResult saved = new SavedResult();
            saved.fileName = name;
            saved.replaced = true;
            VarHandle.storeStoreFence();
            return saved;
        }

        ContentValues contentValues = new ContentValues();

        contentValues.put("_display_name", scriptName);
        final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("sh");
        contentValues.put("mime_type", mimeType != null ? mimeType : "application/octet-stream");
        contentValues.put("relative_path", DOWNLOADS_DIR);
        // is_pending=1 keeps the new entry hidden from other apps until the bytes are written and
        // the flag is cleared below.
        contentValues.put("is_pending", 1);

        Uri uri2 = resolver.insert(uri, contentValues);

        if (uri2 == null) {
            return SaveOutcomes.NOT_SAVED;
        }

        Object success;
        try {
            success = downloader.writeBytes(bytes, uri2);
        } catch (Throwable e) {
            success = HomeUtils.wrapFailure(e);
        }

        // success holds a Boolean or a Result.Failure, and a failure counts as false. For example,
        // an IOException while writing becomes a Failure and leads to the delete branch.
        if ((Boolean) (success instanceof Result.Failure ? Boolean.FALSE : success)) {
            contentValues = new ContentValues();
            contentValues.put("is_pending", 0);
            resolver.update(uri2, contentValues, null, null);

            String name = downloader.queryDisplayName(uri2);

            if (name == null) {
                name = scriptName;
            }

            final SavedResult saved = new SavedResult();
            saved.fileName = name;
            saved.replaced = false;
            VarHandle.storeStoreFence();
            return saved;
        } else {
            try {
                // Removes the half-written pending entry; a failing delete is swallowed so that
                // NOT_SAVED is still returned.
                resolver.delete(uri2, null, null);
            } catch (Throwable e) {
                HomeUtils.wrapFailure(e);
            }

            return SaveOutcomes.NOT_SAVED;
        }
    }

    public final String queryDisplayName(Uri uri) {
        Object name;
        try {
            Cursor cursor = this.resolver.query(uri, new String[]{"_display_name"}, null, null, null);

            if (cursor == null) {
                name = null;
            } else {
                try {
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(0);
                    } else {
                        name = null;
                    }
                } catch (Throwable throwable) {
                    try {
                        throw throwable;
                    } finally {
                        CommonKt.closeFinally(cursor, throwable);
                    }
                }
                cursor.close();
            }
        } catch (Throwable e) {
            name = HomeUtils.wrapFailure(e);
        }

        // A query exception becomes a Failure and is reported as a null name, as is an empty
        // result.
        return (String) (!(name instanceof Result.Failure) ? name : null);
    }

    public final boolean writeBytes(byte[] bytes, Uri uri) throws IOException {
        Object opened;

        try {
            // Mode wt truncates, so a shorter script does not leave the old copy's tail bytes
            // behind.
            opened = this.resolver.openOutputStream(uri, "wt");
        } catch (Throwable e) {
            opened = HomeUtils.wrapFailure(e);
        }

        OutputStream stream = (OutputStream) (opened instanceof Result.Failure ? null : opened);

        // Returns false only when the stream cannot be opened; errors during the write are
        // rethrown after the stream is closed.
        if (stream == null) {
            return false;
        }

        try {
            stream.write(bytes);
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                CommonKt.closeFinally(stream, throwable);
            }
        }
        stream.close();

        return true;
    }
}
