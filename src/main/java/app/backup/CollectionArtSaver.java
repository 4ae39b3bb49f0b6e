/*
 * Copies the image behind a content URI into the app's private files, in a collection_art folder,
 * and returns the copy's absolute path. It returns null when the URI can't be opened or any step
 * throws an Exception. It runs as a two-argument coroutine lambda: invoke builds a fresh instance
 * through create and calls invokeSuspend, which does all the work without ever suspending.
 */
package app.backup;

import brirevan.helpers.HomeUtils;
import app.library.CommonKt;
import kotlin.io.ByteStreamsKt;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class CollectionArtSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppContextHolder context;
    public final long collectionId;
    public final String uriString;

    public CollectionArtSaver(String uriString, AppContextHolder context, long collectionId, Continuation continuation) {
        super(2, continuation);
        this.uriString = uriString;
        this.context = context;
        this.collectionId = collectionId;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each start runs on a new instance that carries the same URI, context holder and
        // collection id, tied to the given continuation.
        return new CollectionArtSaver(this.uriString, this.context, this.collectionId, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The scope argument is only cast and then dropped; only the continuation reaches create.
        return ((CollectionArtSaver) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeUtils.throwIfFailure(object);

        try {
            Uri uri = Uri.parse(this.uriString);
            // A null URI throws here; the catch below turns that into a null result.
            uri.getClass();

            ContentResolver cr = this.context.context.getContentResolver();
            Context ctx = this.context.context;

            String mime = cr.getType(uri);
            // The extension comes from the resolver's MIME type, so image/png gives png. An
            // unknown type or an unmapped MIME type falls back to img.
            String ext = mime != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) : null;
            String finalExt = ext != null ? ext : "img";

            File dir = new File(ctx.getFilesDir(), "collection_art");
            // The result of mkdirs is ignored. If the folder can't be made, opening the output
            // stream fails and the method returns null.
            dir.mkdirs();
            long timestamp = System.currentTimeMillis();
            // For collection 42 at millisecond 1234 with a PNG, the name is
            // collection_42_1234.png. The timestamp gives saves for one collection made at
            // different milliseconds distinct files.
            String fileName = "collection_" + collectionId + "_" + timestamp + "." + finalExt;
            File file = new File(dir, fileName);

            Long copiedBytes;
            InputStream ins = ctx.getContentResolver().openInputStream(uri);
            // openInputStream can return null; then no file is written and the method returns
            // null.
            if (ins == null) {
                copiedBytes = null;
            } else {
                try {
                    FileOutputStream outs = new FileOutputStream(file);
                    long copied;
                    try {
                        copied = ByteStreamsKt.copyTo(ins, outs, 8192);
                    } catch (Throwable t) {
                        CommonKt.closeSuppressed(outs, t);
                        throw t;
                    }
                    outs.close();
                    copiedBytes = Long.valueOf(copied);
                } catch (Throwable t) {
                    CommonKt.closeSuppressed(ins, t);
                    throw t;
                }
                ins.close();
            }

            // Any byte count, even zero, counts as a success.
            return copiedBytes != null ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            Log.w("CollectionArtStore", "Couldn't copy a collection image", e);
            return null;
        }
    }
}
