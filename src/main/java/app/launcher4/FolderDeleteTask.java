/*
 * Runs one of two folder jobs over a list of tree URI strings, chosen by mode. Mode 0 adds up how
 * many subfolders SystemInfoFolderCleaner would delete and returns the total as an Integer. Any
 * other mode deletes those subfolders and returns an OperationResult. Each string goes through
 * Uri.parse and DocumentFile.fromTreeUri with the cleaner's context, and the tree is then passed
 * to the cleaner's static count or delete method. create and invoke follow the two-argument
 * coroutine lambda shape, so each run works on a fresh copy of the task.
 */
package app.launcher4;

import kotlin.ResultKt;
import android.net.Uri;

import app.result.Failure;
import app.result.FolderKind;
import app.result.OperationResult;
import app.result.Success;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.documentfile.provider.DocumentFile;

public final class FolderDeleteTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects counting and any other value selects deletion; create narrows every non-zero value
     * to 1.
     */
    public final int mode;
    public final List folderUris;
    public final SystemInfoFolderCleaner cleaner;
    /**
     * Passed straight to the cleaner. When true, a folder holding only systeminfo.txt counts as
     * empty, and that file is removed first on deletion.
     */
    public final boolean ignoreSystemInfo;

    public FolderDeleteTask(final List folderUris, final SystemInfoFolderCleaner cleaner, final boolean ignoreSystemInfo, final Continuation continuation, final int mode) {
        super(2, continuation);
        this.mode = mode;
        this.folderUris = folderUris;
        this.cleaner = cleaner;
        this.ignoreSystemInfo = ignoreSystemInfo;
    }

    /**
     * Copies the list, cleaner and flag into a new task bound to the given continuation and keeps
     * the count-or-delete choice.
     */
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (mode) {
            case 0: {
                return new FolderDeleteTask(this.folderUris, this.cleaner, this.ignoreSystemInfo, continuation, 0);
            }
            default: {
                return new FolderDeleteTask(this.folderUris, this.cleaner, this.ignoreSystemInfo, continuation, 1);
            }
        }
    }

    /**
     * Builds a fresh copy through create and runs it at once with Unit, so the caller gets the
     * Integer or OperationResult straight from invokeSuspend.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.mode;
        final CoroutineScope coroutineScope = (CoroutineScope) o;
        final Continuation continuation = (Continuation) o2;
        switch (mode) {
            case 0: {
                return ((FolderDeleteTask) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((FolderDeleteTask) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (mode) {
            case 0: {
                // Counts deletable folders without deleting anything
                ResultKt.throwOnFailure(o);
                // The total is boxed as an Integer, so callers must cast the result. Each list
                // element must be a String, or the cast throws ClassCastException.
                int count = 0;
                final Iterator iterator = this.folderUris.iterator();
                while (iterator.hasNext()) {
                    final Uri parse = Uri.parse((String) iterator.next());
                    count += SystemInfoFolderCleaner.countDeletableFolders(DocumentFile.fromTreeUri(this.cleaner.context, parse), this.ignoreSystemInfo);
                }
                return Integer.valueOf(count);
            }
            default: {
                // Rethrows if the resume value carries a failure, before any folder is touched.
                ResultKt.throwOnFailure(o);
                final List folderUris = this.folderUris;
                OperationResult operationResult;
                // An empty list yields a Failure rather than a zero-count Success.
                if (folderUris.isEmpty()) {
                    final Failure failure = new Failure();
                    operationResult = failure;
                    failure.message = "No folders provided";
                    // Orders the message write before the Failure is published to other threads.
                    VarHandle.storeStoreFence();
                } else {
                    try {
                        final Iterator iterator = folderUris.iterator();
                        int deleted = 0;
                        int failed = 0;
                        // Totals add across trees. For example, trees giving (2 deleted, 0 failed)
                        // and (1, 1) sum to 3 deleted and 1 failed.
                        while (iterator.hasNext()) {
                            final Uri parse = Uri.parse((String) iterator.next());
                            final Pair counts = SystemInfoFolderCleaner.deleteFoldersRecursive(DocumentFile.fromTreeUri(this.cleaner.context, parse), this.ignoreSystemInfo);
                            deleted += ((Number) counts.getFirst()).intValue();
                            failed += ((Number) counts.getSecond()).intValue();
                        }
                        // Success needs only zero failures, even when nothing was deleted: trees
                        // with no removable folders give Success(0, FOLDERS).
                        if (failed == 0) {
                            operationResult = new Success(deleted, FolderKind.FOLDERS);
                        }
                        else {
                            final Failure failure = new Failure();
                            operationResult = failure;
                            // With the totals above, the message reads "Deleted 3 folders, failed
                            // to delete 1 folders".
                            failure.message = "Deleted " + deleted + " folders, failed to delete " + failed + " folders";
                            VarHandle.storeStoreFence();
                        }
                    }
                    catch (Exception ex) {
                        // An exception from any tree drops the totals gathered so far, although
                        // folders already deleted stay deleted. A null exception message becomes a
                        // fixed fallback text.
                        final String message = ex.getMessage();
                        String message2;
                        if ((message2 = message) == null) {
                            message2 = "Unknown error occurred";
                        }
                        final Failure failure = new Failure();
                        failure.message = message2;
                        VarHandle.storeStoreFence();
                        operationResult = failure;
                    }
                }
                return operationResult;
            }
        }
    }
}
