/*
 * Runs one of five suspend bodies chosen by kind. Four of them rewrite a stored string set inside
 * DataStore MutablePreferences by adding or removing path. The fifth decodes the frame at time
 * zero of the video at path and yields it, or null. create makes a fresh instance that holds its
 * receiver in result. invoke builds that instance and runs its invokeSuspend at once.
 */
package app.launcher;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;
import kotlin.Unit;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FolderPathCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver supplied through create: the MutablePreferences being edited for kinds 0–3, or the
     * CoroutineScope for kind 4.
     */
    public Object result;
    
    // 0/1 add/remove in folder_paths, 2/3 add/remove in the other path set, 4 loads a video frame.
    public final int kind;
    public final String path;
    
    public FolderPathCoroutine(final String path, final Continuation continuation, final int kind) {
        // Arity 2 matches Function2: the receiver plus the continuation.
        super(2, continuation);
        this.kind = kind;
        this.path = path;
    }
    
    @Override
    public final Continuation create(final Object result, final Continuation continuation) {
        // Each call returns a new instance with the same path and kind, so the receiver stored in
        // result belongs to that run only. Any kind above 3 is rebuilt as kind 4.
        switch (this.kind) {
            case 0: {
                final FolderPathCoroutine folderPathCoroutine = new FolderPathCoroutine(this.path, continuation, 0);
                folderPathCoroutine.result = result;
                return folderPathCoroutine;
            }
            case 1: {
                final FolderPathCoroutine folderPathCoroutine = new FolderPathCoroutine(this.path, continuation, 1);
                folderPathCoroutine.result = result;
                return folderPathCoroutine;
            }
            case 2: {
                final FolderPathCoroutine folderPathCoroutine = new FolderPathCoroutine(this.path, continuation, 2);
                folderPathCoroutine.result = result;
                return folderPathCoroutine;
            }
            case 3: {
                final FolderPathCoroutine folderPathCoroutine = new FolderPathCoroutine(this.path, continuation, 3);
                folderPathCoroutine.result = result;
                return folderPathCoroutine;
            }
            default: {
                final FolderPathCoroutine folderPathCoroutine = new FolderPathCoroutine(this.path, continuation, 4);
                folderPathCoroutine.result = result;
                return folderPathCoroutine;
            }
        }
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kinds 0–3 run the body synchronously and return Unit whatever the body returns. Kind 4
        // instead returns the body's own result, the frame or null.
        switch (this.kind) {
            case 0: {
                final FolderPathCoroutine folderPathCoroutine = (FolderPathCoroutine) this.create((MutablePreferences) o, (Continuation) o2);
                final Unit instance = Unit.INSTANCE;
                folderPathCoroutine.invokeSuspend(instance);
                return instance;
            }
            case 1: {
                final FolderPathCoroutine folderPathCoroutine = (FolderPathCoroutine) this.create((MutablePreferences) o, (Continuation) o2);
                final Unit instance = Unit.INSTANCE;
                folderPathCoroutine.invokeSuspend(instance);
                return instance;
            }
            case 2: {
                final FolderPathCoroutine folderPathCoroutine = (FolderPathCoroutine) this.create((MutablePreferences) o, (Continuation) o2);
                final Unit instance = Unit.INSTANCE;
                folderPathCoroutine.invokeSuspend(instance);
                return instance;
            }
            case 3: {
                final FolderPathCoroutine folderPathCoroutine = (FolderPathCoroutine) this.create((MutablePreferences) o, (Continuation) o2);
                final Unit instance = Unit.INSTANCE;
                folderPathCoroutine.invokeSuspend(instance);
                return instance;
            }
            default:
                return ((FolderPathCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final int kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final String path = this.path;
        final Object result = this.result;
        switch (kind) {
            case 0: {
                final MutablePreferences preferences = (MutablePreferences) result;
                // If the resume value o is a failed Result, it is rethrown here, before the
                // preferences are touched.
                ResultKt.throwOnFailure(o);
                final Preferences.Key folderPathsKey = FolderPathKeys.folderPathsKey;
                // The stored set is read but never changed in place. Edits go to a mutable copy,
                // which is then written back with set.
                final Set stored = (Set) preferences.get(folderPathsKey);
                Set set;
                if (stored != null) {
                    set = CollectionsKt.toMutableSet((Iterable) stored);
                } else {
                    // A missing key starts an empty LinkedHashSet, so the first add creates the
                    // key with a one-element set.
                    set = new LinkedHashSet();
                }
                // Adding a path that is already present leaves the set unchanged, but the set is
                // still written back.
                set.add(path);
                preferences.set(folderPathsKey, set);
                return instance;
            }
            case 1: {
                final MutablePreferences preferences = (MutablePreferences) result;
                ResultKt.throwOnFailure(o);
                final Preferences.Key folderPathsKey = FolderPathKeys.folderPathsKey;
                final Set stored = (Set) preferences.get(folderPathsKey);
                Set set;
                if (stored != null) {
                    set = CollectionsKt.toMutableSet((Iterable) stored);
                } else {
                    set = new LinkedHashSet();
                }
                // Removing an absent path changes nothing, yet the key is still written. A missing
                // key therefore ends up stored as an empty set.
                set.remove(path);
                preferences.set(folderPathsKey, set);
                return instance;
            }
            case 2: {
                final MutablePreferences preferences = (MutablePreferences) result;
                ResultKt.throwOnFailure(o);
                // Same as kind 0, but against PreferenceKeys.FOLDER_PATHS instead of
                // FolderPathKeys.folderPathsKey.
                final Preferences.Key folderPathsKey = PreferenceKeys.FOLDER_PATHS;
                final Set stored = (Set) preferences.get(folderPathsKey);
                Set set;
                if (stored != null) {
                    set = CollectionsKt.toMutableSet((Iterable) stored);
                } else {
                    set = new LinkedHashSet();
                }
                set.add(path);
                preferences.set(folderPathsKey, set);
                return instance;
            }
            case 3: {
                final MutablePreferences preferences = (MutablePreferences) result;
                ResultKt.throwOnFailure(o);
                // Same as kind 1, but against PreferenceKeys.FOLDER_PATHS.
                final Preferences.Key folderPathsKey = PreferenceKeys.FOLDER_PATHS;
                final Set stored = (Set) preferences.get(folderPathsKey);
                Set set;
                if (stored != null) {
                    set = CollectionsKt.toMutableSet((Iterable) stored);
                } else {
                    set = new LinkedHashSet();
                }
                set.remove(path);
                preferences.set(folderPathsKey, set);
                return instance;
            }
            default: {
                // The same failure check runs before any media work starts.
                ResultKt.throwOnFailure(o);
                Object frameAtTime;
                try {
                    final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(Uri.parse(path).getPath());
                        // Time 0 asks for the frame at the start of the video. The retriever may
                        // return null when no frame can be produced.
                        frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L);
                    } finally {
                        // release runs even when setDataSource or getFrameAtTime throws, so the
                        // retriever is always freed.
                        mediaMetadataRetriever.release();
                    }
                } catch (Throwable e) {
                    frameAtTime = ResultKt.createFailure(e);
                }
                // A failure maps to null, so callers see the same null for an unreadable file as
                // for a missing frame.
                return frameAtTime instanceof Failure ? null : frameAtTime;
            }
        }
    }
}
