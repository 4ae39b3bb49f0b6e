/*
 * Function1 that writes its argument into stateHolder, with kind choosing the cast and any
 * conversion; every branch returns Unit. Most kinds store the value unchanged, some convert it
 * first, and the focus kinds hand off to ComposeUtils.syncFocusState. stateHolder must be set
 * before invoke, and a value of the wrong type throws ClassCastException.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import coil.compose.AsyncImagePainter;

import java.util.Locale;

import app.home.tasks.ReleaseAsset;
import app.launcher.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetterLambda implements Function1 {
    public final int kind;
    public MutableState stateHolder;

    public StateSetterLambda(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            // Unboxing throws NullPointerException for a null value, so null is never stored.
            case 0: { ((Boolean) value).booleanValue(); stateHolder.setValue(value); return Unit.INSTANCE; }
            case 1: stateHolder.setValue((Boolean) value); return Unit.INSTANCE;
            case 2: stateHolder.setValue(IntSize.box_impl(((IntSize) value).unbox_impl())); return Unit.INSTANCE;
            // Kinds 3 and 4 ignore the tap position and always store TRUE; the cast only rejects
            // values that are not an Offset.
            case 3: { Offset offset = (Offset) value; stateHolder.setValue(Boolean.TRUE); return Unit.INSTANCE; }
            case 4: { Offset offset = (Offset) value; stateHolder.setValue(Boolean.TRUE); return Unit.INSTANCE; }
            // getClass throws on a null string, so the state never receives null.
            case 5: { String query = (String) value; query.getClass(); stateHolder.setValue(query); return Unit.INSTANCE; }
            case 6: { String query2 = (String) value; query2.getClass(); stateHolder.setValue(query2); return Unit.INSTANCE; }
            case 7: { String query3 = (String) value; query3.getClass(); stateHolder.setValue(query3); return Unit.INSTANCE; }
            // IntSize keeps the height in the low 32 bits, so the mask stores the height: a 100 by
            // 50 size stores 50.
            case 8: stateHolder.setValue(Integer.valueOf((int) (((IntSize) value).unbox_impl() & 4294967295L))); return Unit.INSTANCE;
            case 9: stateHolder.setValue(IntSize.box_impl(((IntSize) value).unbox_impl())); return Unit.INSTANCE;
            case 10: { String text = (String) value; text.getClass(); stateHolder.setValue(text); return Unit.INSTANCE; }
            case 11: case 12: case 13: case 19: case 20: case 21: case 22: case 23: case 24: case 25:
                ComposeUtils.syncFocusState((FocusState) value, stateHolder); return Unit.INSTANCE;
            case 14: { String query4 = (String) value; query4.getClass(); stateHolder.setValue(query4); return Unit.INSTANCE; }
            // Locale.ROOT makes the result independent of the device language; "Play" is stored as
            // "play".
            case 15: { String query5 = (String) value; query5.getClass(); String lowercased = query5.toLowerCase(Locale.ROOT); lowercased.getClass(); stateHolder.setValue(lowercased); return Unit.INSTANCE; }
            case 16: { String query6 = (String) value; query6.getClass(); stateHolder.setValue(query6); return Unit.INSTANCE; }
            case 17: { AsyncImagePainter.State state = (AsyncImagePainter.State) value; state.getClass(); stateHolder.setValue(state); return Unit.INSTANCE; }
            case 18: ((Boolean) value).booleanValue(); stateHolder.setValue(value); return Unit.INSTANCE;
            case 26: { Boolean bool = (Boolean) value; bool.getClass(); stateHolder.setValue(value); return Unit.INSTANCE; }
            // Any kind not listed above, including negative values, lands here and expects a
            // ReleaseAsset.
            default: { ReleaseAsset asset = (ReleaseAsset) value; asset.getClass(); stateHolder.setValue(asset); return Unit.INSTANCE; }
        }
    }
}
