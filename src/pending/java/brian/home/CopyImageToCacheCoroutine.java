/*
 * Copies an image from a content Uri into a per-user, per-system images folder and returns the new
 * file's absolute path, or null. The file is named after the ROM file and a key. invoke builds a
 * fresh coroutine that carries the key and the Uri and runs its body at once; the body never
 * suspends. The extension comes from the MIME type, then from the Uri's last path segment, and
 * otherwise defaults to jpg. Files picked out by BaseNameFileFilter are deleted first, and after a
 * successful copy the UserMetadataStore cache entry for that user directory is dropped.
 */
package brian.home;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.invoke.VarHandle;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function3;
import app.metadata.BaseNameFileFilter;
import app.metadata.UserMetadataStore;
import app.prefs.GameInfo;
import app.pritenex.PriteNexViewModel;
import kotlinx.serialization.json.Json;
import kotlin.text.StringsKt;
import kotlin.io.FilesKt;

public final class CopyImageToCacheCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final PriteNexViewModel dependencies;
    public String imageKey;
    public Uri sourceUri;
    /**
     * Supplies the ROM path, whose base name names the file, and the system name, which picks the
     * folder.
     */
    public final GameInfo cacheRequest;
    public CopyImageToCacheCoroutine(PriteNexViewModel priteNexViewModel, GameInfo gameInfo, Continuation continuation) {
        super(3, continuation);
        this.dependencies = priteNexViewModel;
        this.cacheRequest = gameInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String key = (String) obj;
        Uri uri = (Uri) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each call gets its own instance, so the key and Uri fields of this instance are never
        // overwritten.
        CopyImageToCacheCoroutine coroutine = new CopyImageToCacheCoroutine(this.dependencies, this.cacheRequest, continuation);
        coroutine.imageKey = key;
        coroutine.sourceUri = uri;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.imageKey;
        Uri uri = this.sourceUri;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);
        PriteNexViewModel priteNexViewModel = this.dependencies;
        // For example, a path ending in Mario.zip gives Mario. A blank base name makes the method
        // return null without touching any files.
        String romBaseName = FilesKt.getNameWithoutExtension(new File(this.cacheRequest.getPath()));
        if (!StringsKt.isBlank(romBaseName)) {
            Json json = UserMetadataStore.json;
            Context context = priteNexViewModel.context;
            String userId = priteNexViewModel.repository.getUserId();
            String systemId = this.cacheRequest.getSystemName();
            ContentResolver contentResolver = context.getContentResolver();
            String type = contentResolver.getType(uri);
            String extFromMime = null;
            if (type != null) {
                // Only these MIME types map to an extension. Any other type falls through to the
                // check on the Uri's last path segment.
                switch (type) {
                    case "image/jpeg":
                    case "image/jpg":
                        extFromMime = "jpg";
                        break;
                    case "image/webp":
                        extFromMime = "webp";
                        break;
                    case "image/bmp":
                        extFromMime = "bmp";
                        break;
                    case "image/gif":
                        extFromMime = "gif";
                        break;
                    case "image/png":
                        extFromMime = "png";
                        break;
                }
            }
            if (extFromMime == null) {
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment != null) {
                    String suffix = StringsKt.substringAfterLast(lastPathSegment, '.', "");
                    int length = suffix.length();
                    // A suffix of 2 to 5 characters is kept in lowercase, so photo.PNG gives png.
                    // Both a.b and a segment with no dot give an empty string.
                    extFromMime = 2 <= length && length < 6 ? suffix.toLowerCase(Locale.ROOT) : "";
                } else {
                    extFromMime = "";
                }
            }
            // An empty result from either fallback means jpg is used.
            if (StringsKt.isBlank(extFromMime)) {
                extFromMime = "jpg";
            }
            File file = new File(UserMetadataStore.getUserDirectory(userId, systemId), "images");
            // Returns null when the folder is missing and cannot be created.
            if ((!file.exists() && !file.mkdirs()) == true) {
                return null;
            }
            BaseNameFileFilter baseNameFileFilter = new BaseNameFileFilter();
            baseNameFileFilter.baseName = romBaseName;
            baseNameFileFilter.tag = str;
            // Orders the writes to the filter's fields before listFiles reads them.
            VarHandle.storeStoreFence();
            File[] listFiles = file.listFiles(baseNameFileFilter);
            if (listFiles != null) {
                // The result of each delete is not checked.
                for (File existing : listFiles) {
                    existing.delete();
                }
            }
            // With base name Mario, key cover and type image/png, the target is
            // images/Mario_cover.png.
            File targetFile = new File(file, romBaseName + "_" + str + "." + extFromMime);
            // Copied file's path, null when the source can't be opened, or a Result failure.
            Object result;
            try {
                InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                // A null stream gives a null result, and nothing is written.
                if (openInputStream == null) {
                    result = null;
                } else {
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
                        try {
                            // Copies with an 8192-byte buffer. On error, closeFinally closes the
                            // output while keeping the original exception, and the error is
                            // rethrown.
                            ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                        } catch (Throwable copyError) {
                            try {
                                throw copyError;
                            } finally {
                                CloseableKt.closeFinally(fileOutputStream, copyError);
                            }
                        }
                        fileOutputStream.close();
                    } catch (Throwable streamError) {
                        try {
                            throw streamError;
                        } finally {
                            // Closes the input the same way before the error propagates to the
                            // outer catch.
                            CloseableKt.closeFinally(openInputStream, streamError);
                        }
                    }
                    openInputStream.close();
                    // Drops the cache entry keyed by the user directory's absolute path, so later
                    // reads see the new image.
                    UserMetadataStore.cache.remove(UserMetadataStore.getUserDirectory(userId, systemId).getAbsolutePath());
                    result = targetFile.getAbsolutePath();
                }
            } catch (Throwable failure) {
                // Any throwable from opening, copying or closing is wrapped as a Result failure
                // instead of being thrown.
                result = ResultKt.createFailure(failure);
            }
            Throwable error = Result.exceptionOrNull_impl(result);
            if (error != null) {
                // The failure is logged with the target path and then turned into a null return.
                Log.w("UserMetadataOverride", "Failed to copy image to " + targetFile.getAbsolutePath(), error);
            }
            if (result instanceof Result.Failure) {
                return null;
            }
            return result;
        }
        return null;
    }
}
