/*
 * Callback class whose constant kind selects one of thirty branches around a single Function0,
 * onClick. Most branches ignore or only null-check the argument and call onClick; some call it
 * only on a matching focus or image-load state, and the key-binding branches register onClick and
 * fixed hints on the KeyBindingTable they receive. Branches that call onClick directly need it set
 * before invoke, and only branch 23 tests it for null. Kinds 0, 1 and 2 behave the same, as do 7,
 * 9, 11, 12, 14 and 19.
 */
package app.ui.settings;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;

import coil.compose.AsyncImagePainter;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import app.input.ActionType;
import app.input.KeyBindingTable;
import app.theme3.CompositionValueSupplier;
import app.themeeditor.ThemeEditorState;
import brian.home.R;
import calvivio.ui.util.JarnComposeUtilKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.quickdelete.ActionDispatcher;
import kotlin.Unit;
import wallpaper.ReferenceInvoker;

public final class ClickCallback implements Function1 {
    public final int kind;
    /**
     * The only state, set by the creator before the callback is used; nothing in this class
     * reassigns it.
     */
    public Function0 onClick;

    public ClickCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0 -> {
                final Function0 onClick = this.onClick;
                ((Boolean)obj).booleanValue();
                // The Boolean is unboxed but unused; a null argument throws NullPointerException
                // before onClick runs.
                onClick.invoke();
                return Unit.INSTANCE;
            }
            case 1 -> {
                final Function0 onClick4 = this.onClick;
                ((Boolean)obj).booleanValue();
                onClick4.invoke();
                return Unit.INSTANCE;
            }
            case 2 -> {
                final Function0 onClick5 = this.onClick;
                ((Boolean)obj).booleanValue();
                onClick5.invoke();
                return Unit.INSTANCE;
            }
            case 3 -> {
                final Function0 onClick6 = this.onClick;
                ((AsyncImagePainter.State.Success)obj).getClass();
                // Fires on a successful image load; the cast above rejects any other state with
                // ClassCastException.
                onClick6.invoke();
                return Unit.INSTANCE;
            }
            case 4 -> {
                final Function0 onClick = this.onClick;
                ((AsyncImagePainter.State.Error)obj).getClass();
                // Error counterpart of kind 3; here too the cast rejects any other state, so the
                // caller must pass only Error states.
                onClick.invoke();
                return Unit.INSTANCE;
            }
            case 5 -> {
                final Function0 onAction = this.onClick;
                final FocusState focusState = (FocusState)obj;
                focusState.getClass();
                // getHasFocus is true when this node or a descendant holds focus, so focus moving
                // into a child also triggers onAction.
                if (focusState.getHasFocus()) {
                    onAction.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6 -> {
                final Function0 onClick = this.onClick;
                final FocusState focusState2 = (FocusState)obj;
                focusState2.getClass();
                if (focusState2.getHasFocus()) {
                    onClick.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7 -> {
                final Function0 onClick7 = this.onClick;
                final KeyBindingTable bindActions = (KeyBindingTable)obj;
                // The getClass call rejects a null table with NullPointerException before any
                // binding is made.
                bindActions.getClass();
                // Confirm is bound through bindDefault with only a hint and no handler here, while
                // Back is routed to onClick; kinds 9, 11, 12, 14 and 19 bind the same pair.
                bindActions.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindActions, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, onClick7, 124);
                return Unit.INSTANCE;
            }
            case 8 -> {
                final Function0 onAction2 = this.onClick;
                final FocusState focusState3 = (FocusState)obj;
                focusState3.getClass();
                // isFocused, unlike getHasFocus in kinds 5 and 6, is true only when this node
                // itself holds focus.
                if (focusState3.isFocused()) {
                    onAction2.invoke();
                }
                return Unit.INSTANCE;
            }
            case 9 -> {
                final Function0 onClick2 = this.onClick;
                final KeyBindingTable bindActions2 = (KeyBindingTable)obj;
                bindActions2.getClass();
                bindActions2.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindActions2, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, onClick2, 124);
                return Unit.INSTANCE;
            }
            case 10 -> {
                final Function0 onClick14 = this.onClick;
                final KeyBindingTable bindActions14 = (KeyBindingTable)obj;
                bindActions14.getClass();
                // Canvas variant: Confirm carries the select hint, and the Context action, not
                // Back, goes to onClick.
                bindActions14.bindDefault(ActionType.Confirm, R.string.calvivio_canvas_hint_select);
                KeyBindingTable.bind$default(bindActions14, ActionType.Context, R.string.calvivio_canvas_hint_add, false, null, null, null, null, onClick14, 124);
                return Unit.INSTANCE;
            }
            case 11 -> {
                final Function0 onBack = this.onClick;
                final KeyBindingTable bindActions3 = (KeyBindingTable)obj;
                bindActions3.getClass();
                bindActions3.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindActions3, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, onBack, 124);
                return Unit.INSTANCE;
            }
            case 12 -> {
                final Function0 onBack2 = this.onClick;
                final KeyBindingTable bindActions4 = (KeyBindingTable)obj;
                bindActions4.getClass();
                bindActions4.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindActions4, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, onBack2, 124);
                return Unit.INSTANCE;
            }
            case 13 -> {
                final Function0 onClick15 = this.onClick;
                // The tap offset is unused; only the fact of the tap matters.
                final Offset offset = (Offset)obj;
                onClick15.invoke();
                return Unit.INSTANCE;
            }
            case 14 -> {
                final Function0 onBack3 = this.onClick;
                final KeyBindingTable bindActions5 = (KeyBindingTable)obj;
                bindActions5.getClass();
                bindActions5.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindActions5, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, onBack3, 124);
                return Unit.INSTANCE;
            }
            case 15 -> {
                final Function0 onBack4 = this.onClick;
                final KeyBindingTable bindActions6 = (KeyBindingTable)obj;
                bindActions6.getClass();
                bindActions6.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindActions6, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, onBack4, 124);
                // Adds SwitchScreen on top of the usual Confirm and Back pair, handled by a fresh
                // CompositionValueSupplier rather than by onClick.
                KeyBindingTable.bind$default(bindActions6, ActionType.SwitchScreen, R.string.calvivio_hint_switch_screen, false, null, null, null, null, new CompositionValueSupplier(15), 124);
                return Unit.INSTANCE;
            }
            case 16 -> {
                final Function0 onClick3 = this.onClick;
                // obj.getClass() rejects null, though the argument's value is otherwise unused.
                obj.getClass();
                // Unlike the other branches, this one returns onClick's own result instead of
                // Unit.
                return onClick3.invoke();
            }
            case 17 -> {
                final Function0 onClick2 = this.onClick;
                final KeyBindingTable bindActions7 = (KeyBindingTable)obj;
                bindActions7.getClass();
                // Every action that is not reserved gets the same handler
                Iterable entries = ActionType.entries;
                // Reserved actions are filtered out first into this list, then each remaining
                // action is bound in a second pass.
                ArrayList<ActionType> unreserved = new ArrayList<>();
                for (Object entry : entries) {
                    if (!((ActionType)entry).isReserved()) {
                        unreserved.add((ActionType)entry);
                    }
                }
                int size = unreserved.size();
                int i = 0;
                while (i < size) {
                    // i is advanced before binding and size is read once, so the loop covers
                    // exactly the list built above.
                    ActionType onKey = unreserved.get(i);
                    i++;
                    // Each action gets its own ActionDispatcher, but all of them wrap the same
                    // onClick.
                    ActionDispatcher dispatcher = new ActionDispatcher(15);
                    dispatcher.$setupTarget = onClick2;
                    VarHandle.storeStoreFence();
                    // Unlike the other binds in this class, this one passes no hint text for the
                    // action.
                    KeyBindingTable.bind$default(bindActions7, onKey, null, false, null, null, null, null, dispatcher, 122);
                }
                return Unit.INSTANCE;
            }
            case 18 -> {
                final Function0 onClick11 = this.onClick;
                final KeyBindingTable bindActions8 = (KeyBindingTable)obj;
                bindActions8.getClass();
                // Only Context is bound here, with the delete hint; no Confirm or Back binding is
                // added.
                KeyBindingTable.bind$default(bindActions8, ActionType.Context, R.string.calvivio_utilities_delete, false, null, null, null, null, onClick11, 124);
                return Unit.INSTANCE;
            }
            case 19 -> {
                final Function0 onBack5 = this.onClick;
                final KeyBindingTable bindActions9 = (KeyBindingTable)obj;
                bindActions9.getClass();
                bindActions9.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindActions9, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, onBack5, 124);
                return Unit.INSTANCE;
            }
            case 20 -> {
                final Function0 onClick9 = this.onClick;
                ((Integer)obj).intValue();
                // The Integer is unboxed and ignored; every value, including 0, triggers onClick.
                onClick9.invoke();
                return Unit.INSTANCE;
            }
            case 21 -> {
                final Function0 onClick10 = this.onClick;
                ((Integer)obj).intValue();
                onClick10.invoke();
                return Unit.INSTANCE;
            }
            case 22 -> {
                final Function0 onClick = this.onClick;
                final FocusState focusState4 = (FocusState)obj;
                focusState4.getClass();
                // Kind 22 repeats kind 8: the check fires only when this node itself is focused.
                if (focusState4.isFocused()) {
                    onClick.invoke();
                }
                return Unit.INSTANCE;
            }
            case 23 -> {
                final Function0 onBack6 = this.onClick;
                final KeyBindingTable bindActions10 = (KeyBindingTable)obj;
                bindActions10.getClass();
                JarnComposeUtilKt.addBottomTabs(bindActions10);
                // The undo button is given the current value of ThemeEditorState.canUndo, read
                // when these bindings are built.
                JarnComposeUtilKt.addUndoButton(bindActions10, ((Boolean)ThemeEditorState.canUndo.getValue()).booleanValue());
                // With onClick set, both SwitchScreen and Back go to it under the canvas hint;
                // when it is null, Back instead calls ThemeEditorState.leave with the leave hint
                // and no SwitchScreen binding is added.
                if (onBack6 != null) {
                    KeyBindingTable.bind$default(bindActions10, ActionType.SwitchScreen, R.string.calvivio_editor_hint_canvas, false, null, null, null, null, onBack6, 124);
                    KeyBindingTable.bind$default(bindActions10, ActionType.Back, R.string.calvivio_editor_hint_canvas, false, null, null, null, null, onBack6, 124);
                } else {
                    final ThemeEditorState thinge = ThemeEditorState.INSTANCE;
                    // ReferenceInvoker wraps a reference to leave on the shared ThemeEditorState
                    // INSTANCE.
                    KeyBindingTable.bind$default(bindActions10, ActionType.Back, R.string.calvivio_editor_hint_leave, false, null, null, null, null, new ReferenceInvoker(0, thinge, ThemeEditorState.class, "leave", "leave()V", 0, 3), 124);
                }
                return Unit.INSTANCE;
            }
            case 24 -> {
                final Function0 onDoubleTap = this.onClick;
                final Offset offset = (Offset)obj;
                onDoubleTap.invoke();
                return Unit.INSTANCE;
            }
            case 25 -> {
                final Function0 onClick14 = this.onClick;
                final AsyncImagePainter.State state = (AsyncImagePainter.State)obj;
                state.getClass();
                // Unlike kind 4, which casts to Error and fails on other states, this branch
                // checks the type and ignores any state other than Error.
                if (state instanceof AsyncImagePainter.State.Error) {
                    onClick14.invoke();
                }
                return Unit.INSTANCE;
            }
            case 26 -> {
                final Function0 onClick13 = this.onClick;
                final Offset offset = (Offset)obj;
                onClick13.invoke();
                return Unit.INSTANCE;
            }
            case 27 -> {
                final Function0 resetZoom = this.onClick;
                // The Density is unused; onClick must return an Offset, since its result is cast
                // and returned, and any other type throws ClassCastException.
                final Density transformableState23 = (Density)obj;
                return (Offset)resetZoom.invoke();
            }
            case 28 -> {
                final Function0 onClick12 = this.onClick;
                final Offset offset = (Offset)obj;
                onClick12.invoke();
                return Unit.INSTANCE;
            }
            default -> {
                final Function0 onClick8 = this.onClick;
                // Any kind not listed above, such as 29 or -1, lands here, which ignores the
                // offset and calls onClick.
                final Offset offset = (Offset)obj;
                onClick8.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
