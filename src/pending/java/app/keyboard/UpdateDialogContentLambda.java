/*
 * Builds the body of the update dialog for one UpdateStatus, which arrives as invoke's second
 * argument with the Composer third and the changed mask fourth. The status ordinal picks the
 * content: 0 the update offer with variant choice, 1 download progress, 2 download complete, 3
 * error with retry, 4 permission required; any other ordinal throws. Each branch sits in its own
 * replace group and builds its click handlers through the remember pattern, creating a new action
 * only when a keyed input changed or the slot is empty. The actions that start a download receive
 * the shared state holders, so values written during the download come back through these same
 * holders and recompose this content.
 */
package app.keyboard;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import actions.ContextAction;
import app.ui2.StateSetter;
import dialogactions.DialogAction;
import app.nodes.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import result.UpdateStatus;
import app.update.ApkVariant;
import app.update.InfoItem;
import app.lambdas.UpdateDialogContentsKt;

/** Animated content of the update dialog, one branch per {@link UpdateStatus}. */
public final class UpdateDialogContentLambda implements Function4 {
    /**
     * Shown by the offer branch and copied into every download action and the error fallback.
     */
    public InfoItem infoItem;
    public String currentVersion;
    public Function0 onRemindLater;
    public Context context;
    public Function0 onDismiss;
    public CoroutineScope scope;
    public Function0 onDownloadFinished;
    public Function0 onSkip;
    /**
     * Holds the ApkVariant chosen in the offer branch and is handed to the download actions of the
     * error and permission branches.
     */
    public MutableState selectedVariant;
    public MutableState status;
    /**
     * Byte counts and percent written during a download and read by the ordinal 1 branch.
     */
    public MutableLongState downloadedBytes;
    public MutableIntState progress;
    public MutableLongState totalBytes;
    public MutableState downloadedFilePath;
    public MutableState errorMessage;

    @Override
    public final Object invoke(Object animatedScope, Object target, Object composerArg, Object changedArg) {
        InfoItem infoItem = this.infoItem;
        String currentVersion = this.currentVersion;
        Function0 onRemindLater = this.onRemindLater;
        Context context = this.context;
        Function0 onDismiss = this.onDismiss;
        CoroutineScope scope = this.scope;
        Function0 onDownloadFinished = this.onDownloadFinished;
        Function0 onSkip = this.onSkip;
        MutableState selectedVariant = this.selectedVariant;
        MutableState status = this.status;
        MutableLongState downloadedBytes = this.downloadedBytes;
        MutableIntState progress = this.progress;
        MutableLongState totalBytes = this.totalBytes;
        MutableState downloadedFilePath = this.downloadedFilePath;
        MutableState errorMessage = this.errorMessage;
        // Throws ClassCastException if the target is not an UpdateStatus.
        UpdateStatus updateStatus = (UpdateStatus) target;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Trace start runs only while a trace is being recorded and is matched by the end call
        // after the branch.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1574271546, changed, -1,
                    "com.example.home.ui.components.UpdateAvailableDialog.<anonymous>.<anonymous>.<anonymous> (UpdateAvailableDialog.kt:145)");
        }
        // Dispatch is by ordinal, so reordering the UpdateStatus constants changes which screen
        // each status shows.
        int ordinal = updateStatus.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // An ordinal above 4 reaches this helper, which gets the composer and
                            // a group key and returns the throwable thrown here.
                            throw ComposeHelpers.startReplaceGroupAndCreate(composer, 1046470559);
                        }
                        // Each branch uses a distinct group key so remembered slots from one
                        // status are not reused by another.
                        composer.startReplaceGroup(1046525783);
                        boolean contextChanged = composer.changedInstance(context);
                        Object openSettings = composer.rememberedValue();
                        // Rebuilds the settings action when the context instance changes or the
                        // slot has never been filled.
                        if (contextChanged || openSettings == Composer.Companion.getEmpty()) {
                            ContextAction contextAction = new ContextAction(12);
                            openSettings = contextAction;
                            contextAction.context = context;
                            composer.updateRememberedValue(openSettings);
                        }
                        Function0 openSettingsAction = (Function0) openSettings;
                        // Keys cover the item, context, callbacks and scope but not the state
                        // holders, so a remembered action keeps the holders it was built with.
                        boolean downloadChanged = composer.changedInstance(infoItem) | composer.changedInstance(context) | composer.changed(onDismiss)
                                | composer.changedInstance(scope) | composer.changed(onDownloadFinished);
                        // Second remembered slot in this group; its position depends on the
                        // settings action being read first.
                        Object startDownload = composer.rememberedValue();
                        if (downloadChanged || startDownload == Composer.Companion.getEmpty()) {
                            StartDownloadAction downloadAction = new StartDownloadAction(0);
                            startDownload = downloadAction;
                            downloadAction.selectedVariant = selectedVariant;
                            downloadAction.infoItem = infoItem;
                            downloadAction.context = context;
                            downloadAction.onDismiss = onDismiss;
                            downloadAction.scope = scope;
                            downloadAction.status = status;
                            downloadAction.downloadedBytes = downloadedBytes;
                            downloadAction.onDownloadFinished = onDownloadFinished;
                            downloadAction.progress = progress;
                            downloadAction.totalBytes = totalBytes;
                            downloadAction.downloadedFilePath = downloadedFilePath;
                            downloadAction.errorMessage = errorMessage;
                            composer.updateRememberedValue(startDownload);
                        }
                        UpdateDialogContentsKt.PermissionRequiredContent(openSettingsAction, (Function0) startDownload, onDismiss, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1046508785);
                        // Read during composition, so a new error message recomposes this branch.
                        String error = (String) errorMessage.getValue();
                        boolean retryChanged = composer.changedInstance(infoItem) | composer.changedInstance(context) | composer.changed(onDismiss)
                                | composer.changedInstance(scope) | composer.changed(onDownloadFinished);
                        Object retry = composer.rememberedValue();
                        if (retryChanged || retry == Composer.Companion.getEmpty()) {
                            // Built like the permission branch's download action, but with mode 1.
                            StartDownloadAction downloadAction = new StartDownloadAction(1);
                            retry = downloadAction;
                            downloadAction.selectedVariant = selectedVariant;
                            downloadAction.infoItem = infoItem;
                            downloadAction.context = context;
                            downloadAction.onDismiss = onDismiss;
                            downloadAction.scope = scope;
                            downloadAction.status = status;
                            downloadAction.downloadedBytes = downloadedBytes;
                            downloadAction.onDownloadFinished = onDownloadFinished;
                            downloadAction.progress = progress;
                            downloadAction.totalBytes = totalBytes;
                            downloadAction.downloadedFilePath = downloadedFilePath;
                            downloadAction.errorMessage = errorMessage;
                            composer.updateRememberedValue(retry);
                        }
                        Function0 retryAction = (Function0) retry;
                        // Keyed only on the item, context and dismiss callback, the three inputs
                        // the fallback action captures.
                        boolean fallbackChanged = composer.changedInstance(infoItem) | composer.changedInstance(context) | composer.changed(onDismiss);
                        Object fallback = composer.rememberedValue();
                        if (fallbackChanged || fallback == Composer.Companion.getEmpty()) {
                            DialogAction dialogAction = new DialogAction(20);
                            fallback = dialogAction;
                            dialogAction.secondary = infoItem;
                            dialogAction.tertiary = context;
                            dialogAction.primary = onDismiss;
                            composer.updateRememberedValue(fallback);
                        }
                        UpdateDialogContentsKt.ErrorContent(error, retryAction, onDismiss, (Function0) fallback, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(1046495586);
                    // The install action receives the path holder itself rather than a path
                    // snapshot.
                    boolean installChanged = composer.changedInstance(context) | composer.changed(onDismiss);
                    Object install = composer.rememberedValue();
                    if (installChanged || install == Composer.Companion.getEmpty()) {
                        DialogAction dialogAction = new DialogAction(21);
                        install = dialogAction;
                        dialogAction.secondary = onDismiss;
                        dialogAction.tertiary = downloadedFilePath;
                        dialogAction.primary = context;
                        composer.updateRememberedValue(install);
                    }
                    UpdateDialogContentsKt.DownloadCompleteContent((Function0) install, onDismiss, composer, 0);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(1046487043);
                // Reading progress and byte counts here makes each update written during the
                // download recompose this branch; total bytes is passed before downloaded bytes.
                UpdateDialogContentsKt.DownloadingContent(progress.getIntValue(), 0, totalBytes.getLongValue(), downloadedBytes.getLongValue(), composer);
                composer.endReplaceGroup();
            }
        } else {
            composer.startReplaceGroup(1046470791);
            // Reading selectedVariant here recomposes the offer when another variant is picked.
            ApkVariant variant = (ApkVariant) selectedVariant.getValue();
            Object onVariantSelected = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // No keys: the setter is built once and keeps writing the same selectedVariant holder.
            if (onVariantSelected == companion.getEmpty()) {
                StateSetter stateSetter = new StateSetter(22);
                onVariantSelected = stateSetter;
                stateSetter.state = selectedVariant;
                composer.updateRememberedValue(onVariantSelected);
            }
            Function1 onVariantSelectedAction = (Function1) onVariantSelected;
            // Same keys as the download actions in the other branches.
            boolean downloadChanged = composer.changedInstance(infoItem) | composer.changedInstance(context) | composer.changed(onDismiss)
                    | composer.changedInstance(scope) | composer.changed(onDownloadFinished);
            Object onDownload = composer.rememberedValue();
            if (downloadChanged || onDownload == companion.getEmpty()) {
                // StateLambda mode 0 receives the variant as its argument, so unlike the other
                // branches it is not given selectedVariant.
                StateLambda stateLambda = new StateLambda(0);
                onDownload = stateLambda;
                stateLambda.firstValue = infoItem;
                stateLambda.context = context;
                stateLambda.secondValue = onDismiss;
                stateLambda.fourthValue = scope;
                stateLambda.firstState = status;
                stateLambda.fourthState = downloadedBytes;
                stateLambda.thirdValue = onDownloadFinished;
                stateLambda.fifthValue = progress;
                stateLambda.fifthState = totalBytes;
                stateLambda.secondState = downloadedFilePath;
                stateLambda.thirdState = errorMessage;
                composer.updateRememberedValue(onDownload);
            }
            UpdateDialogContentsKt.UpdateAvailableContent(infoItem, currentVersion, variant, onVariantSelectedAction, onRemindLater, (Function1) onDownload, onSkip, composer, 3072);
            composer.endReplaceGroup();
        }
        // Closes the trace opened above when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
