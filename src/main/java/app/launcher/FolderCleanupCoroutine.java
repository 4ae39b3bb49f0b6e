/*
 * Runs one of two folder jobs as a coroutine body, and kind chooses which one. Kind 0 goes through
 * every tree URI string in the list and adds up the folders that FolderUtils.deleteEmptyFolders
 * reports, then returns that total as an Integer. Any other kind deletes folders through
 * deleteFoldersWithCount and wraps the totals in a DeleteResult. create copies the fields into a
 * fresh instance, and invoke runs that copy's invokeSuspend with Unit. No branch suspends, so one
 * call finishes the job, and helper.context must be set first because both branches resolve URIs
 * through it.
 */
package app.launcher;

import android.net.Uri;
import kotlin.ResultKt;

import app.delete.result.DeleteResult;
import app.delete.result.DeleteType;
import app.delete.result.Failure;
import app.delete.result.Success;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import androidx.documentfile.provider.DocumentFile;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class FolderCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the job: 0 counts folders and any other value deletes them. create turns any
     * non-zero value into 1, so the default branch still runs.
     */
    public final int kind;
    /**
     * Holds tree URI strings, and each one is cast to String and parsed with Uri.parse.
     */
    public final List folders;
    public final FolderUtils helper;
    /**
     * Passed to FolderUtils as deleteFilesIfOnly, so a folder whose only entry is a systeminfo.txt
     * file also qualifies.
     */
    public final boolean recursive;

    public FolderCleanupCoroutine(List list, FolderUtils folderUtils, boolean recursive, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.folders = list;
        this.helper = folderUtils;
        this.recursive = recursive;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                boolean flag = recursive;
                return new FolderCleanupCoroutine(folders, helper, flag, continuation, 0);
            }
            default: {
                boolean flag = recursive;
                return new FolderCleanupCoroutine(folders, helper, flag, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation p2Local = (Continuation) p2;
        switch (kind) {
            case 0: {
                return ((FolderCleanupCoroutine) create(scope, p2Local)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((FolderCleanupCoroutine) create(scope, p2Local)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        boolean recursive = this.recursive;
        FolderUtils helper = this.helper;
        List folders = this.folders;
        switch (kind) {
            case 0: {
                int deletedCount;
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failed result.
                ResultKt.throwOnFailure(result);
                deletedCount = 0;
                for (Object entry : (Iterable) folders) {
                    Uri folderUri = Uri.parse((String) entry);
                    DocumentFile folder = DocumentFile.fromTreeUri(helper.context, folderUri);
                    // Example: two URIs whose trees report 2 and 3 qualifying folders return 5.
                    deletedCount += FolderUtils.deleteEmptyFolders(folder, recursive);
                }
                return Integer.valueOf(deletedCount);
            }
            default: {
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                DeleteResult deleteResult;
                Failure failure;
                // An empty list returns a Failure without touching any storage.
                if (this.folders.isEmpty()) {
                    failure = new Failure();
                    failure.message = "No folders provided";
                    // Orders the write to message before failure is published through
                    // deleteResult.
                    VarHandle.storeStoreFence();
                    deleteResult = failure;
                } else {
                    try {
                        int deletedCount = 0;
                        int totalFailed = 0;
                        for (Object entry : (Iterable) folders) {
                            Uri folderUri = Uri.parse((String) entry);
                            DocumentFile folder = DocumentFile.fromTreeUri(helper.context, folderUri);
                            Pair counts = FolderUtils.deleteFoldersWithCount(folder, recursive);
                            deletedCount += ((Number) counts.getFirst()).intValue();
                            totalFailed += ((Number) counts.getSecond()).intValue();
                        }
                        // Any single failure makes the result a Failure even when some folders
                        // were deleted. For example, 4 deleted and 1 failed gives "Deleted 4
                        // folders, failed to delete 1 folders".
                        if (totalFailed == 0) {
                            deleteResult = new Success(deletedCount, DeleteType.FOLDERS);
                        } else {
                            String msg = "Deleted " + deletedCount + " folders, failed to delete " + totalFailed + " folders";
                            failure = new Failure();
                            failure.message = msg;
                            VarHandle.storeStoreFence();
                            deleteResult = failure;
                        }
                    } catch (Exception e) {
                        String eMsg = e.getMessage();
                        String msg = eMsg != null ? eMsg : "Unknown error occurred";
                        failure = new Failure();
                        failure.message = msg;
                        VarHandle.storeStoreFence();
                        deleteResult = failure;
                    }
                }
                return deleteResult;
            }
        }
    }
}
