/*
 * One-shot okhttp Task that performs a single HTTP/2 connection action chosen by kind: kind 0
 * sends a ping, kind 1 removes first from the connection's pendingStreamIds, and any other kind
 * resets a stream. An IOException from the ping or reset write goes to closeWithError instead of
 * escaping the task.
 */
package app.http2;

import okhttp3.internal.concurrent.Task;

import java.io.IOException;

public final class FrameWriteTask extends Task {
    /**
     * Chooses the branch in runOnce; first and second mean different things in each branch.
     */
    public final int kind;
    public final DrawerOptionsDialogRecomposeScope connection;
    public final int first;
    public final int second;

    public FrameWriteTask(String name, DrawerOptionsDialogRecomposeScope connection, int first, int second, int kind) {
        // The true argument marks the task as cancelable in okhttp's Task.
        super(name, true);
        this.kind = kind;
        this.connection = connection;
        this.first = first;
        this.second = second;
    }

    @Override
    public final long runOnce() {
        int second = this.second;
        int first = this.first;
        DrawerOptionsDialogRecomposeScope connection = this.connection;
        switch (this.kind) {
            case 0:
                try {
                    // first and second are handed to the writer's ping together with true.
                    connection.writer.ping(first, second, true);
                } catch (IOException pingFailure) {
                    connection.closeWithError(2, 2, pingFailure);
                }
                // Returning -1 tells the task runner not to schedule this task again, and every
                // branch returns it.
                return -1;
            case 1:
                connection.listener.getClass();
                if (second == 0) {
                    throw null;
                }
                // pendingStreamIds is changed only while holding the connection's lock.
                synchronized (connection) {
                    connection.pendingStreamIds.remove(first);
                }
                return -1;
            default:
                try {
                    if (second == 0) {
                        throw null;
                    }
                    // first is passed as the stream and second as the second argument of
                    // resetStream.
                    connection.writer.resetStream(first, second);
                } catch (IOException resetFailure) {
                    connection.closeWithError(2, 2, resetFailure);
                }
                return -1;
        }
    }
}
