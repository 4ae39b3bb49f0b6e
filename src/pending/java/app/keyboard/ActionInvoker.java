/*
 * Connects a click to the update download. invoke reads the chosen ApkVariant from visibleState
 * and passes it, with every other field, to UpdateDialogs.startUpdateDownload, then returns Unit.
 * Both kind branches make the same call with the same arguments, so kind does not change the
 * outcome. All fields must be assigned before invoke, since they are read without checks.
 */
package app.keyboard;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import app.update.ApkVariant;
import app.update.InfoItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ActionInvoker implements Function0 {
    public MutableState visibleState;
    public InfoItem settings;
    public Context context;
    public Function0 onDismiss;
    public CoroutineScope scope;
    public MutableState sheetState;
    public MutableLongState offsetState;
    public Function0 onConfirm;
    public MutableIntState countState;
    public MutableLongState sizeState;
    public MutableState titleState;
    public MutableState actionState;
    /**
     * Used only to choose a switch branch, and 0 and every other value lead to the same call.
     */
    public final int kind;

    
    public ActionInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The state's value is cast to ApkVariant. A value of another type throws
                // ClassCastException here, while null passes the cast and reaches
                // startUpdateDownload.
                ApkVariant variant = (ApkVariant) this.visibleState.getValue();

                // The variant goes last, after the settings, context, callbacks, scope and the
                // states that the download call reads or updates.
                UpdateDialogs.startUpdateDownload(
                        this.settings,
                        this.context,
                        this.onDismiss,
                        this.scope,
                        this.sheetState,
                        this.offsetState,
                        this.onConfirm,
                        this.countState,
                        this.sizeState,
                        this.titleState,
                        this.actionState,
                        variant
                );
                break;
            }
            default: {
                ApkVariant variant = (ApkVariant) this.visibleState.getValue();

                UpdateDialogs.startUpdateDownload(
                        this.settings,
                        this.context,
                        this.onDismiss,
                        this.scope,
                        this.sheetState,
                        this.offsetState,
                        this.onConfirm,
                        this.countState,
                        this.sizeState,
                        this.titleState,
                        this.actionState,
                        variant
                );
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
