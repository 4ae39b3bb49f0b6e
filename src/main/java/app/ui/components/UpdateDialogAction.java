/*
 * One-argument callback that takes the ReleaseAsset chosen in the update dialog and passes it to
 * UpdateDialogKt.startDownload. The update info, context, callbacks, coroutine scope and every
 * progress and error state go along with it.
 */
package app.ui.components;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import app.home.tasks.ReleaseAsset;
import app.home.tasks.UpdateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateDialogAction implements Function1 {
	public UpdateInfo updateInfo;
	public Context context;
	public Function0 onAction;
	public CoroutineScope scope;
	public MutableState pendingState;
	public MutableLongState totalBytes;
	public Function0 onConfirm;
	public MutableIntState progress;
	public MutableLongState downloadedBytes;
	public MutableState extraState;
	public MutableState errorMessageState;

	@Override
	public final Object invoke(Object asset) {
		// A non-ReleaseAsset argument fails the cast before startDownload runs, and the result is
		// always Unit.
		UpdateDialogKt.startDownload(updateInfo, context, onAction, scope, pendingState, totalBytes, onConfirm, progress, downloadedBytes, extraState, errorMessageState, (ReleaseAsset) asset);
		return Unit.INSTANCE;
	}
}
