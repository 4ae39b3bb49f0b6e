/*
 * One-argument callback with two behaviors chosen by mode. Mode 0 takes the chosen ApkVariant and
 * starts the download through UpdateDownloadedViewManager.startDownload, passing the update
 * dialog's state holders for status, byte counts, progress, file path and error message;
 * UpdateDialogContentLambda builds this mode. Any other mode takes a SelectionEvent, empties the
 * list in firstState, and then hands the event's two parts to SelectionHandler.apply together with
 * the stored sources and states. The generic fields hold different types per mode, and the casts
 * throw if an instance is filled for the other mode.
 */
package app.keyboard;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import events.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import model.SelectionEvent;
import prefs.PreferencesStore;
import selection.SelectionHandler;
import source.ContentSource;
import app.update.ApkVariant;
import app.update.InfoItem;
import kotlin.collections.EmptyList;

public final class StateLambda implements Function1 {
    public MutableState firstState;
    public MutableState secondState;
    public MutableState thirdState;
    public Context context;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;
    /**
     * In mode 0 this holds the downloaded-bytes MutableLongState.
     */
    public MutableState fourthState;
    public MutableState fifthState;
    /**
     * In mode 0 the progress MutableIntState; in other modes the EventBus.
     */
    public Object fifthValue;
    public final int mode;

    public StateLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                InfoItem uiState = (InfoItem) this.firstValue;
                Context context = this.context;
                Function0 onDismiss = (Function0) this.secondValue;
                CoroutineScope scope = (CoroutineScope) this.fourthValue;
                MutableState status = this.firstState;
                // The field-to-argument mapping follows how UpdateDialogContentLambda fills mode
                // 0: fourthState is downloaded bytes, fifthValue is progress, and fifthState is
                // total bytes.
                MutableLongState downloadedBytes = (MutableLongState) this.fourthState;
                Function0 onDownloadFinished = (Function0) this.thirdValue;
                MutableIntState progress = (MutableIntState) this.fifthValue;
                MutableLongState totalBytes = (MutableLongState) this.fifthState;
                MutableState downloadedFilePath = this.secondState;
                MutableState errorMessage = this.thirdState;
                // The argument is the variant picked in the dialog; anything else throws
                // ClassCastException.
                ApkVariant apkVariant = (ApkVariant) obj;
                UpdateDownloadedViewManager.startDownload(uiState, context, onDismiss, scope, status, downloadedBytes, onDownloadFinished, progress, totalBytes, downloadedFilePath, errorMessage, apkVariant);
                break;
            }
            default: {
                MutableState listState = this.firstState;
                ContentSource source = (ContentSource) this.firstValue;
                PreferencesStore store = (PreferencesStore) this.secondValue;
                MutableState secondState = this.secondState;
                MutableState thirdState = this.thirdState;
                MutableState thirdValue = (MutableState) this.thirdValue;
                MutableState fourthValue = (MutableState) this.fourthValue;
                MutableState fourthState = this.fourthState;
                MutableState fifthState = this.fifthState;
                Context context = this.context;
                EventBus eventBus = (EventBus) this.fifthValue;
                SelectionEvent event = (SelectionEvent) obj;
                // The list is set to the empty list before apply runs, so it stays empty if apply
                // throws.
                listState.setValue(EmptyList.INSTANCE);
                SelectionHandler.apply(source, store, secondState, thirdState, thirdValue, fourthValue, fourthState, fifthState, context, eventBus, event.first, event.second);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
