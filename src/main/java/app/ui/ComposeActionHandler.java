/*
 * Adapts a stored no-argument callback to the one-argument lambda shapes that Compose gestures,
 * graphics layers, semantics, the key-binding table, image loading and a database connection
 * expect. The kind value picks the shape once, at construction. Most kinds check that the incoming
 * argument has the expected type and is non-null, then run action and return Unit. The others set
 * a layer's alpha, publish progress semantics, register key bindings, or hand back action's own
 * result. The constructor does not set action, so it must be assigned before the first invoke.
 */
package app.ui;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.input.ActionType;
import app.input.KeyBindingTable;
import app.keyboard.NullableActionCallback;

import coil.compose.AsyncImagePainter;

import java.lang.invoke.VarHandle;

import brian.home.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;
import androidx.sqlite.SQLiteConnection;

public final class ComposeActionHandler implements Function1 {
    /**
     * Read by every branch; a non-null value must be stored here before invoke runs.
     */
    public Function0 action;
    /**
     * Fixed for the life of the instance; any value outside 0 to 28 takes the default Boolean
     * branch.
     */
    public final int kind;

    public ComposeActionHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        switch (kind) {
            // Kinds 0 to 3, 6, 15 and 16 act alike. The cast and getClass throw for a wrong-typed
            // or null offset, and the offset itself is otherwise ignored.
            case 0:
                ((Offset) obj).getClass();
                action.invoke();
                return unit;
            case 1:
                ((Offset) obj).getClass();
                action.invoke();
                return unit;
            case 2:
                ((Offset) obj).getClass();
                action.invoke();
                return unit;
            case 3:
                ((Offset) obj).getClass();
                action.invoke();
                return unit;
            // action is called on each layer update, so the alpha follows whatever number it
            // returns at that moment; a non-Number result fails the cast.
            case 4:
                ((GraphicsLayerScope) obj).setAlpha(((Number) action.invoke()).floatValue());
                return unit;
            case 5:
                ((Throwable) obj).getClass();
                action.invoke();
                return unit;
            case 6:
                ((Offset) obj).getClass();
                action.invoke();
                return unit;
            // A NaN from action is reported as 0, so NaN gives 0.0 and 0.5 stays 0.5. The value is
            // paired with the range 0..1.
            case 7:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Float f = (Float) action.invoke();
                Float f2 = Float.isNaN(f.floatValue()) ? null : f;
                float floatValue = f2 != null ? f2.floatValue() : 0.0f;
                ClosedFloatingPointRange range = RangesKt.rangeTo(0.0f, 1.0f);
                SemanticsPropertiesKt.setProgressBarRangeInfo(semantics, new ProgressBarRangeInfo(floatValue, range, 0, 4, null));
                return unit;
            // Same NaN handling and 0 to 1 range as the branch above.
            case 8:
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) obj;
                Float f3 = (Float) action.invoke();
                Float f4 = Float.isNaN(f3.floatValue()) ? null : f3;
                float floatValue2 = f4 != null ? f4.floatValue() : 0.0f;
                ClosedFloatingPointRange range2 = RangesKt.rangeTo(0.0f, 1.0f);
                SemanticsPropertiesKt.setProgressBarRangeInfo(semantics2, new ProgressBarRangeInfo(floatValue2, range2, 0, 4, null));
                return unit;
            // Unboxes the incoming Float only so that null fails, then ignores it and returns
            // action's number as a Float; an action returning the Double 0.75 yields 0.75f.
            case 9:
                ((Float) obj).floatValue();
                return Float.valueOf(((Number) action.invoke()).floatValue());
            // Confirm keeps its default binding with the confirm hint, while Back is bound to
            // action with its own label. Kinds 12, 17, 20 and 28 do the same with the generic back
            // hint, and kind 13 with another label.
            case 10:
                KeyBindingTable bindKeysTable = (KeyBindingTable) obj;
                bindKeysTable.getClass();
                bindKeysTable.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                // bind$default is Kotlin's default-argument entry point; the trailing int mask
                // decides which of the placeholder null and false arguments are replaced by their
                // declared defaults.
                KeyBindingTable.bind$default(bindKeysTable, ActionType.Back, R.string.calvivio_font_prompt_not_now, false, null, null, null, null, action, 124);
                return unit;
            // Fires only when the new state is focused, so losing focus triggers nothing; kind 27
            // behaves the same.
            case 11:
                FocusState it = (FocusState) obj;
                it.getClass();
                if (it.isFocused()) {
                    action.invoke();
                }
                return unit;
            case 12:
                KeyBindingTable bindKeysTable2 = (KeyBindingTable) obj;
                bindKeysTable2.getClass();
                bindKeysTable2.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindKeysTable2, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, action, 124);
                return unit;
            case 13:
                KeyBindingTable bindKeysTable3 = (KeyBindingTable) obj;
                bindKeysTable3.getClass();
                bindKeysTable3.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindKeysTable3, ActionType.Back, R.string.calvivio_scraper_keep_editing, false, null, null, null, null, action, 124);
                return unit;
            // Along with kind 9, this is the only branch that returns action's value instead of
            // Unit. The connection is only null-checked.
            case 14:
                ((SQLiteConnection) obj).getClass();
                return action.invoke();
            case 15:
                ((Offset) obj).getClass();
                action.invoke();
                return unit;
            case 16:
                ((Offset) obj).getClass();
                action.invoke();
                return unit;
            case 17:
                KeyBindingTable bindKeysTable4 = (KeyBindingTable) obj;
                bindKeysTable4.getClass();
                bindKeysTable4.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindKeysTable4, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, action, 124);
                return unit;
            // Runs action when the image load reports success; the success state itself is unused.
            case 18:
                ((AsyncImagePainter.State.Success) obj).getClass();
                action.invoke();
                return unit;
            // Binds only the Context action and leaves Confirm and Back untouched.
            case 19:
                KeyBindingTable bindKeysTable5 = (KeyBindingTable) obj;
                bindKeysTable5.getClass();
                KeyBindingTable.bind$default(bindKeysTable5, ActionType.Context, R.string.calvivio_systems_remove, false, null, null, null, null, action, 124);
                return unit;
            case 20:
                KeyBindingTable bindKeysTable6 = (KeyBindingTable) obj;
                bindKeysTable6.getClass();
                bindKeysTable6.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindKeysTable6, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, action, 124);
                return unit;
            // Unlike the other binding kinds, this binds Search to a NullableActionCallback that
            // wraps action, rather than to action directly.
            case 21:
                KeyBindingTable bindKeysTable7 = (KeyBindingTable) obj;
                bindKeysTable7.getClass();
                bindKeysTable7.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                NullableActionCallback callback = new NullableActionCallback(16);
                callback.action = action;
                // Keeps the write of callback.action from being reordered after the stores that
                // publish callback into the table.
                VarHandle.storeStoreFence();
                KeyBindingTable.bind$default(bindKeysTable7, ActionType.Search, R.string.calvivio_esde_script_save, false, null, null, null, null, callback, 124);
                return unit;
            // Kinds 22 to 24, 26 and the default unbox the Boolean, so null throws, but they run
            // action whether the value is true or false.
            case 22:
                ((Boolean) obj).booleanValue();
                action.invoke();
                return unit;
            case 23:
                ((Boolean) obj).booleanValue();
                action.invoke();
                return unit;
            case 24:
                ((Boolean) obj).booleanValue();
                action.invoke();
                return unit;
            case 25:
                ((androidx.compose.foundation.text.KeyboardActionScope) obj).getClass();
                action.invoke();
                return unit;
            case 26:
                ((Boolean) obj).booleanValue();
                action.invoke();
                return unit;
            case 27:
                FocusState it2 = (FocusState) obj;
                it2.getClass();
                if (it2.isFocused()) {
                    action.invoke();
                }
                return unit;
            case 28:
                KeyBindingTable bindKeysTable8 = (KeyBindingTable) obj;
                bindKeysTable8.getClass();
                bindKeysTable8.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm);
                KeyBindingTable.bind$default(bindKeysTable8, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, action, 124);
                return unit;
            default:
                ((Boolean) obj).booleanValue();
                action.invoke();
                return unit;
        }
    }
}
