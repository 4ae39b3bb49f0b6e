/*
 * Stand-in for Play services nearby's internal result listener (com.google.android.gms:play-services-nearby),
 * which no registry reachable here serves; it is written in the package that app.launcher3.ThemeStore names.
 * It completes the task of one payload send, and has only the member the project calls, the constructor
 * over the send's TaskCompletionSource, and the success or failure that NearbyClient reports through it.
 */
package services;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SendResultListener {
    private final TaskCompletionSource<Void> completion;

    public SendResultListener(TaskCompletionSource<Void> completion) {
        this.completion = completion;
    }

    void succeed() {
        completion.trySetResult(null);
    }

    void fail(Exception error) {
        completion.trySetException(error);
    }
}
