/*
 * One-argument callback that writes into a single MutableState, with the conversion chosen by the
 * kind fixed at construction. Most kinds take a FocusState and pass it, together with the state,
 * to LayoutModifiers.applyFocusState. Others store a focus flag, a crash entry's file name, layout
 * coordinates or a root position, a string key or null from a Boolean, an animatable drawable, or
 * a constant. One kind registers a menu key binding that captures the state instead of writing it.
 * An argument of the wrong type for the kind fails with ClassCastException.
 */
package app.ui.settings2;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import app.faq.JarnCrashEntry;
import app.faq.MutableStateAction;
import app.animation3.LayoutModifiers;
import app.input.ActionType;
import app.input.KeyBindingTable;

import coil.compose.AsyncImagePainter;

import java.lang.invoke.VarHandle;

import brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetterLambda implements Function1 {
    /**
     * Must be set before invoke; the constructor leaves it null.
     */
    public MutableState target;
    public final int kind;

    public StateSetterLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Typed Object so the conditional expressions below can yield either a String or null.
        Object none = null;
        Unit unit = Unit.INSTANCE;
        MutableState target = this.target;
        // Kinds 0 to 10, 17, 18 and every unlisted kind delegate to applyFocusState.
        switch (kind) {
            case 0:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 1:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 2:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 3:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 4:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 5:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 6:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 7:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 8:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 9:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 10:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 11:
                // Kinds 11 and 24 store only whether the element or a child has focus, boxed as a
                // Boolean.
                target.setValue(((FocusState) obj).getHasFocus());
                return unit;
            case 12:
                target.setValue(((JarnCrashEntry) obj).getFileName());
                return unit;
            case 13:
                target.setValue((LayoutCoordinates) obj);
                return unit;
            case 14:
                // The Boolean kinds 14 to 16 and 19 to 22 map true to a fixed key and false to
                // null; a null argument fails on unboxing.
                target.setValue(((Boolean) obj).booleanValue() ? "theme" : none);
                return unit;
            case 15:
                target.setValue(((Boolean) obj).booleanValue() ? "icon_pack" : none);
                return unit;
            case 16:
                target.setValue(((Boolean) obj).booleanValue() ? "wallpaper" : none);
                return unit;
            case 17:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 18:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
            case 19:
                target.setValue(((Boolean) obj).booleanValue() ? "app_drawer_fab" : none);
                return unit;
            case 20:
                target.setValue(((Boolean) obj).booleanValue() ? "grid" : none);
                return unit;
            case 21:
                target.setValue(((Boolean) obj).booleanValue() ? "thor" : none);
                return unit;
            case 22:
                target.setValue(((Boolean) obj).booleanValue() ? "back_button" : none);
                return unit;
            case 23:
                target.setValue((String) obj);
                return unit;
            case 24:
                target.setValue(((FocusState) obj).getHasFocus());
                return unit;
            case 25:
                {
                    // Expects a successful image load state; the drawable is stored only when it
                    // implements Animatable, and null otherwise.
                    Drawable drawable = ((AsyncImagePainter.State.Success) obj).getResult().getDrawable();
                    target.setValue(drawable instanceof Animatable ? (Animatable) drawable : none);
                    return unit;
                }
            case 26:
                // Ignores its argument and stores true.
                target.setValue(Boolean.TRUE);
                return unit;
            case 27:
                // Stores the element's position in root coordinates, boxed so it fits the state's
                // value type.
                target.setValue(Offset.box_impl(LayoutCoordinatesKt.positionInRoot((LayoutCoordinates) obj)));
                return unit;
            case 28:
                {
                    // Binds a menu action labelled with a string resource; the action captures
                    // target, so the state is handed on rather than written here.
                    KeyBindingTable keyBindingTable = (KeyBindingTable) obj;
                    ActionType actionType = ActionType.Menu;
                    Integer labelRes = R.string.calvivio_editor_try_options;
                    MutableStateAction action = new MutableStateAction(20);
                    action.state = target;
                    // Orders the write of action.state before the action is passed to the table.
                    VarHandle.storeStoreFence();
                    KeyBindingTable.bind(keyBindingTable, actionType, labelRes, false, null, null, null, null, action, 124);
                    return unit;
                }
            default:
                LayoutModifiers.applyFocusState((FocusState) obj, target);
                return unit;
        }
    }
}
