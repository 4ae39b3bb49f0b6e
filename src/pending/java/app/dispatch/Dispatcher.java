/*
 * Groups an executor, tracker, callbacks and an Android Handler. execute hands the runnable to
 * executor, which must be set first.
 */
package app.dispatch;

import android.os.Handler;

import com.google.android.gms.common.api.internal.z_2;

import app.util2.WorkSpec;

import app.tasks.TaskCallbacks;

public final class Dispatcher {
    public WorkSpec executor;
    public z_2 tracker;
    public TaskCallbacks callbacks;
    public Handler handler;

    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
