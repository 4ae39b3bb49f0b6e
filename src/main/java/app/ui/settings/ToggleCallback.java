/*
 * Callback class whose constant kind picks one of three behaviours around the shared onChange and
 * enabled fields: forwarding a float as an int, running a disposable effect, or binding the
 * tab-previous and tab-next keys. Both fields must be set before invoke, because each branch calls
 * onChange or hands it on to another object.
 */
package app.ui.settings;

import androidx.compose.runtime.DisposableEffectScope;

import java.lang.invoke.VarHandle;

import app.keyboard2.KeyClickHandler;
import app.input.ActionType;
import app.input.KeyBindingTable;
import brian.home.R;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToggleCallback implements Function1 {
    public final int kind;
    public Function1 onChange;
    public boolean enabled;

    public ToggleCallback(int r) {
        this.kind = r;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0 -> {
                final Function1 onChange = this.onChange;
                final boolean needsUpdate = this.enabled;
                // The cast to int truncates toward zero, so 2.9f is passed as 2 and -0.5f as 0;
                // nothing is sent while enabled is false.
                float floatValue = (Float)obj;
                if (needsUpdate) {
                    onChange.invoke((int)floatValue);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                final Function1 onChange = this.onChange;
                final var checked = this.enabled;
                ((DisposableEffectScope)obj).getClass();
                if (checked) {
                    onChange.invoke(Boolean.TRUE);
                }
                // Returned as the effect's dispose result; it receives the same flag and callback
                // captured here.
                DisposeCallback disposeCallback = new DisposeCallback(0);
                disposeCallback.disposed = checked;
                disposeCallback.target = onChange;
                // The fence orders the two field writes before the object is returned.
                VarHandle.storeStoreFence();
                return disposeCallback;
            }
            default -> {
                final Function1 setKeyboardType = this.onChange;
                final boolean isExtendedV1 = this.enabled;
                final KeyBindingTable bindActions = (KeyBindingTable)obj;
                bindActions.getClass();
                // The hint text is attached to both tab keys only when enabled is true; otherwise
                // both keys bind with a null hint.
                final Integer hintRes = isExtendedV1 ? (Integer)R.string.calvivio_lanes_hint_letter : null;
                KeyClickHandler previousHandler = new KeyClickHandler(1);
                previousHandler.callback = setKeyboardType;
                VarHandle.storeStoreFence();
                KeyBindingTable.bind$default(bindActions, ActionType.TabPrevious, hintRes, false, null, null, null, null, previousHandler, 124);
                KeyClickHandler nextHandler = new KeyClickHandler(2);
                nextHandler.callback = setKeyboardType;
                VarHandle.storeStoreFence();
                KeyBindingTable.bind$default(bindActions, ActionType.TabNext, hintRes, false, null, null, null, null, nextHandler, 124);
                return Unit.INSTANCE;
            }
        }
    }
}
