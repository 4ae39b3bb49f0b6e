/*
 * Collects DownloadState values from a flow and writes each one into the Compose state holders
 * passed to the constructor, so composables reading those holders follow the download. Progress
 * events copy the percent and both byte counts. Completion stores the file path, sets the status
 * to DOWNLOAD_COMPLETE and then runs the completion callback. An error stores its message and sets
 * the status to ERROR. emit does all its work synchronously and returns Unit without suspending.
 */
package app.keyboard;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;
import result.UpdateStatus;
import app.update.DownloadComplete;
import app.update.DownloadError;
import app.update.DownloadIdle;
import app.update.DownloadState;
import app.update.Downloading;

/** Mirrors download progress events into the dialog's state. */
public final class DownloadStateCollector implements FlowCollector {
    public Function0 onDownloadComplete;
    public MutableIntState progress;
    public MutableLongState downloadedBytes;
    public MutableLongState totalBytes;
    public MutableState filePath;
    public MutableState status;
    public MutableState errorMessage;

    /** The update job's collector: its arguments in the order the fields stand. */
    public DownloadStateCollector(Function0 onDownloadComplete, MutableIntState progress, MutableLongState downloadedBytes,
                                  MutableLongState totalBytes, MutableState filePath, MutableState status, MutableState errorMessage) {
        this.onDownloadComplete = onDownloadComplete;
        this.progress = progress;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.filePath = filePath;
        this.status = status;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Throws ClassCastException if the flow emits anything that is not a DownloadState.
        DownloadState downloadState = (DownloadState) obj;
        MutableState mutableState = this.status;
        MutableIntState mutableIntState = this.progress;
        if (downloadState instanceof DownloadIdle) {
            // Idle only resets progress; byte counts, file path, status and error message keep
            // their previous values.
            mutableIntState.setIntValue(0);
        } else if (downloadState instanceof Downloading) {
            Downloading downloading = (Downloading) downloadState;
            mutableIntState.setIntValue(downloading.progress);
            this.downloadedBytes.setLongValue(downloading.downloadedBytes);
            this.totalBytes.setLongValue(downloading.totalBytes);
        } else if (downloadState instanceof DownloadComplete) {
            // Path and status are written before the callback runs, so the callback already sees
            // DOWNLOAD_COMPLETE and the stored path.
            this.filePath.setValue(((DownloadComplete) downloadState).filePath);
            mutableState.setValue(UpdateStatus.DOWNLOAD_COMPLETE);
            this.onDownloadComplete.invoke();
        } else {
            // Any DownloadState subtype other than the four handled here ends collection with
            // NoWhenBranchMatchedException.
            if (!(downloadState instanceof DownloadError)) {
                throw new NoWhenBranchMatchedException();
            }
            this.errorMessage.setValue(((DownloadError) downloadState).message);
            // The message is stored before the status flips to ERROR, so anything reacting to the
            // status can already read it.
            mutableState.setValue(UpdateStatus.ERROR);
        }
        return Unit.INSTANCE;
    }
}
