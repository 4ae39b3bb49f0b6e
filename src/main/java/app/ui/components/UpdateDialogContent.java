/*
 * Draws the update dialog body inside an AnimatedContent for one UpdateStatus, picking by ordinal
 * among five views: release info with asset choice, download progress, completion, error with
 * retry, and a permission-required screen. Each branch opens its own replaceable group and caches
 * its callbacks in the composer's remembered slots, rebuilding them only when their checked inputs
 * change. The mutable states are shared: progress and the byte counts are read here to draw, and
 * the same objects are handed to the cached download and retry callbacks. Unknown ordinals throw.
 */
package app.ui.components;

import app.core.SystemIntentAction;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import result.UpdateStatus;
import app.home.tasks.ReleaseAsset;
import app.home.tasks.UpdateInfo;
import app.launcher.ComposeUtils;
import app.compose.UpdateDialogContents;
import app.ui.screens.ActionRunner;
import app.ui.screens.StateSetterLambda;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.animation.AnimatedContentScope;

public final class UpdateDialogContent implements Function4 {
	public UpdateInfo updateInfo;
	public String versionName;
	public Function0 onDismiss;
	public Context context;
	public Function0 onAction;
	public CoroutineScope scope;
	public Function0 onConfirm;
	public Function0 onLater;
	/**
	 * Holds the selected ReleaseAsset, which is read in case 0 and passed to the setter and to
	 * both retry actions.
	 */
	public MutableState assetState;
	public MutableState pendingState;
	public MutableLongState totalBytes;
	/**
	 * Read with the two byte counts in case 1, and reading them during composition makes this
	 * content recompose when they change.
	 */
	public MutableIntState progress;
	public MutableLongState downloadedBytes;
	public MutableState extraState;
	/**
	 * Read as a String in case 3 and handed to every download and retry callback.
	 */
	public MutableState errorMessageState;

	@Override
	public final Object invoke(Object scope0, Object downloadStateArg, Object composerArg, Object changedArg) {
		AnimatedContentScope $this$AnimatedContent = (AnimatedContentScope) scope0;
		UpdateStatus downloadState = (UpdateStatus) downloadStateArg;
		Composer $composer = (Composer) composerArg;
		// The two getClass calls only force null checks, so a null scope or status throws.
		$this$AnimatedContent.getClass();
		downloadState.getClass();
		if (ComposerKt.isTraceInProgress())
			ComposerKt.traceEventStart(1574271546, (Integer) changedArg, -1, "jr.brian.home.ui.components.UpdateAvailableDialog.<anonymous>.<anonymous>.<anonymous> (UpdateAvailableDialog.kt:145)");
		switch (downloadState.ordinal()) {
			case 0: {
				// A distinct group key per branch keeps each view's remembered slots apart, so
				// switching status never reuses another branch's cached callback.
				$composer.startReplaceGroup(1046470791);
				MutableState assetState = this.assetState;
				ReleaseAsset asset = (ReleaseAsset) assetState.getValue();
				Object rememberedValue_ = $composer.rememberedValue();
				final Composer.Companion companion = Composer.Companion;
				// The setter is built only on the first composition of this group and is never
				// rebuilt, since no change check guards it.
				if (rememberedValue_ == companion.getEmpty()) {
					StateSetterLambda $this$remember = new StateSetterLambda(27);
					$this$remember.stateHolder = assetState;
					rememberedValue_ = $this$remember;
					// The fence makes the new object's field writes visible before it is stored in
					// the slot table.
					VarHandle.storeStoreFence();
					$composer.updateRememberedValue($this$remember);
				}
				Function1 callback = (Function1) rememberedValue_;
				UpdateInfo updateInfo = this.updateInfo;
				// Uses non-short-circuit | so every changed check runs on each composition and the
				// composer's slot positions stay aligned. The state objects are not compared, so
				// replacing only one of them keeps the old action.
				boolean changed = $composer.changedInstance(updateInfo) | $composer.changedInstance(context) | $composer.changed(onAction) | $composer.changedInstance(scope) | $composer.changed(onConfirm);
				Object rememberedValue = $composer.rememberedValue();
				if (changed || rememberedValue == companion.getEmpty()) {
					UpdateDialogAction $this$remember2 = new UpdateDialogAction();
					$this$remember2.updateInfo = updateInfo;
					$this$remember2.context = context;
					$this$remember2.onAction = onAction;
					$this$remember2.scope = scope;
					$this$remember2.pendingState = pendingState;
					$this$remember2.totalBytes = totalBytes;
					$this$remember2.onConfirm = onConfirm;
					$this$remember2.progress = progress;
					$this$remember2.downloadedBytes = downloadedBytes;
					$this$remember2.extraState = extraState;
					$this$remember2.errorMessageState = errorMessageState;
					rememberedValue = $this$remember2;
					VarHandle.storeStoreFence();
					$composer.updateRememberedValue($this$remember2);
				}
				// infoContent receives the selected asset, the setter for changing it, and the
				// cached UpdateDialogAction that starts a download for a chosen asset.
				UpdateDialogContents.infoContent(updateInfo, versionName, asset, callback, onDismiss, (Function1) rememberedValue, onLater, $composer, 3072);
				$composer.endReplaceGroup();
				break;
			}
			case 1: {
				$composer.startReplaceGroup(1046487043);
				// The second argument is a fixed zero, and only progress and the byte counts vary.
				UpdateDialogContents.downloadingContent(progress.getIntValue(), 0, downloadedBytes.getLongValue(), totalBytes.getLongValue(), $composer);
				$composer.endReplaceGroup();
				break;
			}
			case 2: {
				$composer.startReplaceGroup(1046495586);
				// Rebuilt only when context or onAction changes, because extraState is captured
				// but not compared.
				boolean changed = $composer.changedInstance(context) | $composer.changed(onAction);
				Object completeAction = $composer.rememberedValue();
				if (changed || completeAction == Composer.Companion.getEmpty()) {
					ActionRunner $this$remember2 = new ActionRunner(7);
					$this$remember2.secondArg = onAction;
					$this$remember2.firstArg = extraState;
					$this$remember2.thirdArg = context;
					completeAction = $this$remember2;
					VarHandle.storeStoreFence();
					$composer.updateRememberedValue($this$remember2);
				}
				// onAction is passed both inside the cached action and directly as a second
				// callback.
				UpdateDialogContents.downloadCompleteContent((Function0) completeAction, onAction, $composer, 0);
				$composer.endReplaceGroup();
				break;
			}
			case 3: {
				$composer.startReplaceGroup(1046508785);
				// The message is read at composition time, so a later change to errorMessageState
				// recomposes this branch.
				String error = (String) this.errorMessageState.getValue();
				boolean changed = $composer.changedInstance(updateInfo) | $composer.changedInstance(context) | $composer.changed(onAction) | $composer.changedInstance(scope) | $composer.changed(onConfirm);
				Object rememberedValue2 = $composer.rememberedValue();
				Composer.Companion companion2 = Composer.Companion;
				if (changed || rememberedValue2 == companion2.getEmpty()) {
					// Retry uses DownloadCompleteAction mode 0 with the same captures as
					// UpdateDialogAction plus assetState, and its fileName field receives the
					// UpdateInfo.
					DownloadCompleteAction $this$remember2 = new DownloadCompleteAction(0);
					$this$remember2.callbackState = assetState;
					$this$remember2.fileName = updateInfo;
					$this$remember2.context = context;
					$this$remember2.onAction = onAction;
					$this$remember2.scope = scope;
					$this$remember2.pendingState = pendingState;
					$this$remember2.totalBytes = totalBytes;
					$this$remember2.onConfirm = onConfirm;
					$this$remember2.progress = progress;
					$this$remember2.downloadedBytes = downloadedBytes;
					$this$remember2.extraState = extraState;
					$this$remember2.errorMessageState = errorMessageState;
					rememberedValue2 = $this$remember2;
					VarHandle.storeStoreFence();
					$composer.updateRememberedValue($this$remember2);
				}
				Function0 onRetry = (Function0) rememberedValue2;
				UpdateInfo updateInfo2 = updateInfo;
				// Checks fewer inputs than the retry action, so a new scope or onConfirm keeps the
				// existing ActionRunner.
				boolean changed2 = $composer.changedInstance(updateInfo2) | $composer.changedInstance(context) | $composer.changed(onAction);
				Object rememberedValue3 = $composer.rememberedValue();
				if (changed2 || rememberedValue3 == companion2.getEmpty()) {
					ActionRunner $this$remember3 = new ActionRunner(8);
					$this$remember3.firstArg = onAction;
					$this$remember3.secondArg = updateInfo2;
					$this$remember3.thirdArg = context;
					rememberedValue3 = $this$remember3;
					VarHandle.storeStoreFence();
					$composer.updateRememberedValue($this$remember3);
				}
				// errorContent gets the message, the retry action, onAction and the ActionRunner
				// built with updateInfo and context.
				UpdateDialogContents.errorContent(error, onRetry, onAction, (Function0) rememberedValue3, $composer, 0);
				$composer.endReplaceGroup();
				break;
			}
			case 4: {
				$composer.startReplaceGroup(1046525783);
				// The keep-files dismissal depends only on context, so it is rebuilt only when
				// context changes.
				boolean changed = $composer.changedInstance(context);
				Object dismissAction = $composer.rememberedValue();
				Composer.Companion companion3 = Composer.Companion;
				if (changed || dismissAction == companion3.getEmpty()) {
					SystemIntentAction $this$remember4 = new SystemIntentAction(13);
					$this$remember4.context = context;
					dismissAction = $this$remember4;
					VarHandle.storeStoreFence();
					$composer.updateRememberedValue($this$remember4);
				}
				Function0 onDismissKeepFiles = (Function0) dismissAction;
				// The outer onAction serves as the delete-files dismissal and is also captured by
				// the mode 1 retry.
				Function0 onDismissDeleteFiles = this.onAction;
				boolean changed2 = $composer.changedInstance(updateInfo) | $composer.changedInstance(context) | $composer.changed(onDismissDeleteFiles) | $composer.changedInstance(scope) | $composer.changed(onConfirm);
				Object retryAction = $composer.rememberedValue();
				if (changed2 || retryAction == companion3.getEmpty()) {
					// This branch uses mode 1 where the error branch uses mode 0, and the captures
					// are otherwise identical.
					DownloadCompleteAction $this$remember5 = new DownloadCompleteAction(1);
					$this$remember5.callbackState = assetState;
					$this$remember5.fileName = updateInfo;
					$this$remember5.context = context;
					$this$remember5.onAction = onDismissDeleteFiles;
					$this$remember5.scope = scope;
					$this$remember5.pendingState = pendingState;
					$this$remember5.totalBytes = totalBytes;
					$this$remember5.onConfirm = onConfirm;
					$this$remember5.progress = progress;
					$this$remember5.downloadedBytes = downloadedBytes;
					$this$remember5.extraState = extraState;
					$this$remember5.errorMessageState = errorMessageState;
					retryAction = $this$remember5;
					VarHandle.storeStoreFence();
					$composer.updateRememberedValue($this$remember5);
				}
				Function0 onRetry2 = (Function0) retryAction;
				UpdateDialogContents.permissionRequiredContent(onDismissKeepFiles, onRetry2, onDismissDeleteFiles, $composer, 0);
				$composer.endReplaceGroup();
				break;
			}
			default:
				// Reached for an ordinal outside 0 to 4, and whatever createEmptyState returns is
				// thrown, so this path never completes normally.
				throw ComposeUtils.createEmptyState($composer, 1046470559);
		}
		// Closes the trace event opened before the switch.
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		return Unit.INSTANCE;
	}
}
