/*
 * Implements LibraryRepository with fixed empty answers. Observers get a one-item flow holding an
 * empty LibraryFeed or an empty set, and every mutation returns false or the BackupResult
 * singleton without doing anything. The idle, paused and stopped instances are distinct objects
 * with identical behaviour, so they can only be told apart by reference.
 */
package app.library5;

import backup.BackupResult;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class NullRepository implements LibraryRepository {
    public static final NullRepository idle = new NullRepository();
    public static final NullRepository paused = new NullRepository();
    public static final NullRepository stopped = new NullRepository();

    @Override
    public Flow observeAll() {
        // flowOf emits this single empty feed and then completes; the 0 and null go straight into
        // LibraryFeed.
        return FlowKt.flowOf(new LibraryFeed(EmptyList.INSTANCE, JarnApplicationHolder.INSTANCE, 0, null));
    }

    @Override
    public Flow observeByName(String str) {
        // getClass() throws NullPointerException for a null name before the empty set is returned.
        str.getClass();
        return FlowKt.flowOf(EmptySet.INSTANCE);
    }

    @Override
    public Object fetchItems(long j, Continuation continuation, String str) {
        // Returns its value directly instead of suspending, so the continuation is never resumed
        // or kept.
        return Boolean.FALSE;
    }

    @Override
    public Object fetchPage(long j, Continuation continuation, String str) {
        return Boolean.FALSE;
    }

    @Override
    public Object insertCollection(String str, Continuation continuation) {
        // Unlike the boolean methods, insertCollection and updateSettings answer with the
        // BackupResult singleton.
        return BackupResult.INSTANCE;
    }

    @Override
    public Object updateTitle(long j, String str, Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public Object updateDescription(long j, String str, Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public Object updateSettings(long j, String str, Continuation continuation) {
        return BackupResult.INSTANCE;
    }

    @Override
    public Object moveItem(long j, int i, Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public Object addItem(long j, Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public Object removeItem(long j, Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public Object setCover(long j, String str, Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public Flow observeById(long j) {
        // Any id gets the same empty feed as observeAll.
        return FlowKt.flowOf(new LibraryFeed(EmptyList.INSTANCE, JarnApplicationHolder.INSTANCE, 0, null));
    }

    @Override
    public Flow observeByKey(String str) {
        str.getClass();
        return FlowKt.flowOf(EmptySet.INSTANCE);
    }
}
