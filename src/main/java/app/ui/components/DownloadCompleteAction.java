/*
 * Starts a download of the release asset currently held in callbackState, passing along the
 * captured context, callbacks, coroutine scope and the Compose states that startDownload updates.
 * Callers fill the public fields before invoke runs.
 */
package app.ui.components;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.home.tasks.ReleaseAsset;
import app.home.tasks.UpdateInfo;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DownloadCompleteAction implements Function0 {
  public MutableState callbackState;
  public UpdateInfo fileName;
  public Context context;
  public Function0 onAction;
  public CoroutineScope scope;
  public MutableState pendingState;
  public MutableLongState downloadedBytes;
  public Function0 onConfirm;
  public MutableIntState progress;
  public MutableLongState totalBytes;
  public MutableState extraState;
  public MutableState errorMessageState;
  /**
   * Selects a branch in invoke; every value, including 0, leads to the same startDownload call.
   */
  public final int kind;

  public DownloadCompleteAction(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        State state = this.callbackState;
        // The asset is read from callbackState when invoke runs, so the latest selection is used;
        // a value that is not a ReleaseAsset throws ClassCastException.
        UpdateDialogKt.startDownload(fileName, context, onAction, scope, pendingState, totalBytes, onConfirm, progress, downloadedBytes, extraState, errorMessageState, (ReleaseAsset) state.getValue());
        return Unit.INSTANCE;
      default:
        State state2 = this.callbackState;
        UpdateDialogKt.startDownload(fileName, context, onAction, scope, pendingState, totalBytes, onConfirm, progress, downloadedBytes, extraState, errorMessageState, (ReleaseAsset) state2.getValue());
        return Unit.INSTANCE;
    }
  }
}
