/*
 * Collects download events into Compose states that the update UI reads. Progress events copy the
 * percentage and byte counts. Success stores the file name, marks the status complete and then
 * calls onComplete. Failure stores the message and marks an error. Idle resets only the progress
 * value.
 */
package app.ui.components;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import result.UpdateStatus;

import app.home.tasks.DownloadEvent;
import app.home.tasks.DownloadFailed;
import app.home.tasks.DownloadIdle;
import app.home.tasks.DownloadInProgress;
import app.home.tasks.DownloadSucceeded;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

public final class DownloadStateCollector implements FlowCollector {
  public Function0 onComplete;
  public MutableIntState progressState;
  public MutableLongState downloadedBytes;
  public MutableLongState totalBytes;
  public MutableState fileNameState;
  public MutableState statusState;
  public MutableState errorState;

  @Override
  public final Object emit(Object value, Continuation continuation) {
    DownloadEvent event = (DownloadEvent) value;
    MutableState mutableState = statusState;
    MutableIntState mutableIntState = progressState;
    // Idle skips to the end: progress drops to 0, while byte counts, file name, status and error
    // keep their last values.
    if (!(event instanceof DownloadIdle)) {
      if (event instanceof DownloadInProgress) {
        DownloadInProgress inProgress = (DownloadInProgress) event;
        mutableIntState.setIntValue(inProgress.progress);
        downloadedBytes.setLongValue(inProgress.downloadedBytes);
        totalBytes.setLongValue(inProgress.totalBytes);
      } else if (event instanceof DownloadSucceeded) {
        fileNameState.setValue(((DownloadSucceeded) event).fileName);
        // Status is set before onComplete runs, so the callback already sees DOWNLOAD_COMPLETE.
        mutableState.setValue(UpdateStatus.DOWNLOAD_COMPLETE);
        onComplete.invoke();
      } else {
        // Events of any other type throw NoWhenBranchMatchedException rather than returning Unit.
        if (!(event instanceof DownloadFailed)) {
          throw new NoWhenBranchMatchedException();
        }
        // The message is written before the status changes, so code reacting to ERROR finds it
        // already present.
        errorState.setValue(((DownloadFailed) event).message);
        mutableState.setValue(UpdateStatus.ERROR);
      }
      return Unit.INSTANCE;
    }

    mutableIntState.setIntValue(0);
    return Unit.INSTANCE;
  }
}
