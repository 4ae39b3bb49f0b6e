/*
 * Starts tracking a work spec's constraints on a coroutine.
 */
package app.network;

import worker.Logger2;

import app.backup.ChunkedBuffer;

import androidx.work.impl.model.WorkSpec;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineJob;
import coroutines.CompanionPayload;

public abstract class WorkConstraintsTracker {
    public static final String TAG = Logger2.tagWithPrefix("WorkConstraintsTracker");

    public static final CoroutineJob trackConstraints(ChunkedBuffer chunkedBuffer, WorkSpec workSpec, CompanionPayload coroutineDispatcher, ConstraintListener listener) {
        // Checks chunkedBuffer, the dispatcher and the listener for null (workSpec is not
        // checked), then launches a BlockedResult task in a scope built from the dispatcher and
        // returns its job.
        chunkedBuffer.getClass();
        coroutineDispatcher.getClass();
        listener.getClass();
        return CoroutineLauncher.launch(CoroutineLauncher.createScope(coroutineDispatcher), null, null, new BlockedResult(chunkedBuffer, workSpec, listener, null, 0), 3);
    }
}
