/*
 * One coroutine body serves five tasks chosen by variant. Variant 0 reads the first video frame of
 * the file named by $key, variants 1 and 2 add or remove $key in the ping-hosts string set, and
 * variants 3 and 4 do the same for the folder-paths set. For variants 1 to 4 the first argument is
 * a MutablePreferences, which create stores in receiver before invokeSuspend reads it back. Each
 * preference edit copies the current set, changes the copy and hands it to f under the same key,
 * so the set returned by get is never changed in place.
 */
package app.list;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import app.datastore.MutablePreferences;
import app.launcher4.FolderPathsKeys;
import app.launcher4.PingHostsKeys;
import app.util.CoroutineUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Result.Failure;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

public final class KeySetEditor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * The string each variant works on: a video URI for variant 0, and a host or folder entry for
     * the others.
     */
    public final String $key;
    /**
     * Set by create to its first argument; variant 0 ignores it, and variants 1 to 4 cast it to
     * MutablePreferences.
     */
    public Object receiver;

    public KeySetEditor(int i, String str, Continuation continuation) {
        super(2, continuation);
        this.variant = i;
        this.$key = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Returns invokeSuspend's result directly, so the caller receives the Bitmap or
                // null rather than Unit.
                return ((KeySetEditor) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // Variants 1 to 4 discard invokeSuspend's return value and report Unit.
                KeySetEditor keySetEditor = (KeySetEditor) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                keySetEditor.invokeSuspend(unit);
                return unit;
            case 2:
                KeySetEditor keySetEditor2 = (KeySetEditor) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                keySetEditor2.invokeSuspend(unit2);
                return unit2;
            case 3:
                KeySetEditor keySetEditor3 = (KeySetEditor) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                keySetEditor3.invokeSuspend(unit3);
                return unit3;
            default:
                KeySetEditor keySetEditor4 = (KeySetEditor) create((MutablePreferences) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                keySetEditor4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                KeySetEditor keySetEditor = new KeySetEditor(0, this.$key, continuation);
                keySetEditor.receiver = obj;
                return keySetEditor;
            case 1:
                KeySetEditor keySetEditor2 = new KeySetEditor(1, this.$key, continuation);
                keySetEditor2.receiver = obj;
                return keySetEditor2;
            case 2:
                KeySetEditor keySetEditor3 = new KeySetEditor(2, this.$key, continuation);
                keySetEditor3.receiver = obj;
                return keySetEditor3;
            case 3:
                KeySetEditor keySetEditor4 = new KeySetEditor(3, this.$key, continuation);
                keySetEditor4.receiver = obj;
                return keySetEditor4;
            default:
                // Any variant above 3 becomes 4 here, so it runs the folder-path removal.
                KeySetEditor keySetEditor5 = new KeySetEditor(4, this.$key, continuation);
                keySetEditor5.receiver = obj;
                return keySetEditor5;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        String str = this.$key;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                CoroutineUtils.throwIfFailure(obj);
                // Grab the first frame of the video; any failure yields null.
                Object frame;
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(Uri.parse(str).getPath());
                        // Time 0 microseconds asks for the frame at the start of the video; the
                        // retriever can still return null if it has no frame to give.
                        frame = retriever.getFrameAtTime(0L);
                    } finally {
                        // Released in finally so the native retriever is freed whether or not
                        // reading the frame threw.
                        retriever.release();
                    }
                } catch (Throwable e) {
                    // Any throwable is caught here, including one from the constructor or from
                    // release. If the value built from it is a Failure, it becomes null below.
                    frame = CoroutineUtils.createFailure(e);
                }
                if (frame instanceof Failure) {
                    frame = null;
                }
                return (Bitmap) frame;
            case 1:
                CoroutineUtils.throwIfFailure(obj);
                MutablePreferences mutablePreferences = (MutablePreferences) obj2;
                Set current = (Set) mutablePreferences.get(PingHostsKeys.PingHostsKey);
                // When the key has never been written, get gives null and an empty LinkedHashSet
                // is used instead; toMutableSet likewise keeps insertion order.
                Set q1 = current != null ? CollectionsKt.toMutableSet((Iterable) current) : new LinkedHashSet();
                // Adding an entry that is already present leaves the set unchanged, so {"a","b"}
                // plus "a" stays {"a","b"}.
                q1.add(str);
                mutablePreferences.f(PingHostsKeys.PingHostsKey, q1);
                return unit;
            case 2:
                CoroutineUtils.throwIfFailure(obj);
                MutablePreferences mutablePreferences2 = (MutablePreferences) obj2;
                Set current2 = (Set) mutablePreferences2.get(PingHostsKeys.PingHostsKey);
                Set q12 = current2 != null ? CollectionsKt.toMutableSet((Iterable) current2) : new LinkedHashSet();
                // Removing an entry that is not present changes nothing, and the unchanged copy is
                // still written back.
                q12.remove(str);
                mutablePreferences2.f(PingHostsKeys.PingHostsKey, q12);
                return unit;
            case 3:
                CoroutineUtils.throwIfFailure(obj);
                MutablePreferences mutablePreferences3 = (MutablePreferences) obj2;
                // The same copy, edit and write steps as the ping-host variants, applied to the
                // folder-paths key.
                Set current3 = (Set) mutablePreferences3.get(FolderPathsKeys.FolderPathsKey);
                Set q13 = current3 != null ? CollectionsKt.toMutableSet((Iterable) current3) : new LinkedHashSet();
                q13.add(str);
                mutablePreferences3.f(FolderPathsKeys.FolderPathsKey, q13);
                return unit;
            default:
                CoroutineUtils.throwIfFailure(obj);
                MutablePreferences mutablePreferences4 = (MutablePreferences) obj2;
                Set current4 = (Set) mutablePreferences4.get(FolderPathsKeys.FolderPathsKey);
                Set q14 = current4 != null ? CollectionsKt.toMutableSet((Iterable) current4) : new LinkedHashSet();
                q14.remove(str);
                mutablePreferences4.f(FolderPathsKeys.FolderPathsKey, q14);
                return unit;
        }
    }
}
