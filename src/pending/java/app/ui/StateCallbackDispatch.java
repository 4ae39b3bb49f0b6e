/*
 * Handles one UI event by combining a MutableState named pending with an onResult callback, with
 * the branch chosen by kind. Many kinds pass the value to onResult and then set pending to false.
 * Others first store the value into pending, read pending to decide what to submit, or add hints
 * and actions to a KeyBindingTable. pending must be assigned before invoke, and so must onResult
 * except for kinds 10 and 14. What pending holds differs by kind: a String in kinds 0 and 10, a
 * CanvasApp in kind 6, an Orientation in kind 13.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.canvas.CanvasApp;
import app.canvas.CanvasCallback;
import app.canvas.JarnCanvasRom;
import app.canvas.StateResetAction;
import app.input.ActionType;
import app.input.KeyBindingTable;
import app.jingle.model.HomeTab;
import app.launcher.model.Orientation;
import app.prefs.AppSortOrder;
import app.spotlight.DeckFocusBoardKt;
import brian.home.R;

import coil.compose.AsyncImagePainter;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class StateCallbackDispatch implements Function1 {
    public final int kind;
    public MutableState pending;
    public Function1 onResult;
    public StateCallbackDispatch(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (kind) {
            case 0:
                // only submit text that is not blank
                if (!StringsKt.isBlank((String) pending.getValue())) {
                    // For example, " hi " submits "hi" and "   " submits nothing. pending itself
                    // is not changed in either case.
                    onResult.invoke((Object) StringsKt.trim((String) pending.getValue()).toString());
                }
                break;
            case 1:
                // In kinds 1 to 5, onResult runs while pending still holds its earlier value, and
                // only then is pending set to false.
                onResult.invoke((Object)((Long) value));
                pending.setValue((Object)false);
                break;
            case 2:
                onResult.invoke((Object)((Long) value));
                pending.setValue((Object)false);
                break;
            case 3:
                onResult.invoke((Object)((AppSortOrder) value));
                pending.setValue((Object)false);
                break;
            case 4:
                onResult.invoke((Object)((AppSortOrder) value));
                pending.setValue((Object)false);
                break;
            case 5:
                onResult.invoke((Object)((HomeTab) value));
                pending.setValue((Object)false);
                break;
            case 6: {
                CanvasApp app = (CanvasApp) pending.getValue();
                if (app != null) {
                    // When pending holds no app, nothing is added. Otherwise the action captures
                    // onResult and the app, and the fence orders those stores before the table
                    // receives it.
                    CanvasCallback contextCallback = new CanvasCallback(3);
                    contextCallback.callback = onResult;
                    contextCallback.value = app;
                    VarHandle.storeStoreFence();
                    DeckFocusBoardKt.addContextAction((KeyBindingTable) value, R.string.calvivio_hint_context, contextCallback);
                }
                break;
            }
            case 7:
                // Unlike kinds 1 to 5, pending is set to null rather than false, and this happens
                // before onResult runs.
                pending.setValue((Object)null);
                onResult.invoke((Object)((JarnCanvasRom) value));
                break;
            case 8:
                onResult.invoke((Object) StringsKt.trim((String) value).toString());
                pending.setValue((Object)false);
                break;
            case 9: {
                KeyBindingTable table = (KeyBindingTable) value;
                StateResetAction resetAction = new StateResetAction(14);
                resetAction.state = pending;
                VarHandle.storeStoreFence();
                // onResult receives the table only after the Search action is registered on it.
                // That action holds pending as its state.
                KeyBindingTable.addAction$default(table, ActionType.Search, R.string.calvivio_hint_search, false, null, null, null, null, resetAction, 124);
                onResult.invoke((Object) table);
                break;
            }
            case 10: {
                KeyBindingTable table = (KeyBindingTable) value;
                // The Confirm hint is always added. The Context action is added only when pending
                // holds a non-null String and onResult is set.
                table.addHint(ActionType.Confirm, R.string.calvivio_hint_open);
                String selected = (String) pending.getValue();
                if (selected != null && onResult != null) {
                    ContextMenuAction contextAction = new ContextMenuAction(16);
                    contextAction.callback = onResult;
                    contextAction.value = selected;
                    VarHandle.storeStoreFence();
                    KeyBindingTable.addAction$default(table, ActionType.Context, R.string.calvivio_hint_context, false, null, null, null, null, contextAction, 124);
                }
                break;
            }
            case 11:
                // Kinds 11, 12 and 13 and the default store the value into pending before calling
                // onResult, the reverse of kinds 1 to 5.
                pending.setValue((Object)((Boolean) value));
                onResult.invoke((Object)((Boolean) value));
                break;
            case 12:
                pending.setValue((Object)((Boolean) value));
                onResult.invoke((Object)((Boolean) value));
                break;
            case 13:
                pending.setValue((Object)((Orientation) value));
                onResult.invoke((Object)((Orientation) value));
                break;
            case 14:
                // pending becomes true even when onResult is null, so the flag changes either way.
                pending.setValue((Object)true);
                if (onResult != null) {
                    onResult.invoke((Object)null);
                }
                break;
            case 15:
                pending.setValue((Object)true);
                // The cast throws ClassCastException for any painter state other than Success. In
                // that case pending has already been set to true.
                onResult.invoke((Object)((AsyncImagePainter.State.Success) value));
                break;
            default:
                pending.setValue((Object)((Boolean) value));
                onResult.invoke((Object)((Boolean) value));
                break;
        }
        return Unit.INSTANCE;
    }
}
