/*
 * Turns one incoming value into the argument a single callback expects, with the conversion chosen
 * by kind. It can pass Integers through, convert Floats to Ints, or take the focused flag from a
 * FocusState. It can also wrap a Boolean in a ConfigCopier, or filter out null or unwanted values
 * before the call. The two-argument constructor sets callback, and the one-argument constructor
 * leaves it for the caller to assign.
 */
package app.ui;

import kotlin.math.MathKt;
import android.net.Uri;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import app.prefs.GameInfo;
import app.settings2.ConfigCopier;
import search.SearchTextKt;
import ui.frontend.SystemTile;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Adapter that reshapes value for callback. Most kinds return Unit.INSTANCE, but kind 6 returns
 * its computed result.
 */
public final class ForwardingCallback implements Function1 {
    /**
     * Kinds 3, 4 and 5 have no case of their own. They reach the default branch, as does any value
     * above 28 or below 0.
     */
    public final int kind;
    public Function1 callback;
    public ForwardingCallback(final Function1 callback,
        final int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * callback stays null after this constructor. Kind 18 then does nothing, and every other kind
     * throws a NullPointerException on invoke until callback is assigned.
     */
    public ForwardingCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (kind) {
            case 0:
                callback.invoke((Integer) value);
                break;
            case 1:
                callback.invoke((Integer) value);
                break;
            case 2:
                callback.invoke((Integer) value);
                break;
            case 6:
                // Only the first element of the Pair reaches callback, and the callback's result
                // must be a String. The second element of the Pair is never read.
                return SearchTextKt.normalize((String) callback.invoke(((Pair) value).getFirst()));
            case 7:
                callback.invoke(((FocusState) value).isFocused());
                break;
            case 8:
                // The cast truncates toward zero: 2.9f becomes 2 and -2.9f becomes -2. Kind 9
                // rounds instead.
                callback.invoke(Integer.valueOf((int)((Float) value).floatValue()));
                break;
            case 9:
                // roundToInt rounds to the nearest Int, with ties going up: 2.5f gives 3 and 2.4f
                // gives 2. It throws for NaN.
                callback.invoke(Integer.valueOf(MathKt.roundToInt((Float) value)));
                break;
            case 10:
                callback.invoke(((FocusState) value).isFocused());
                break;
            case 11:
                callback.invoke(((FocusState) value).isFocused());
                break;
            case 12: {
                ConfigCopier copier = new ConfigCopier(21);
                copier.flag = ((Boolean) value).booleanValue();
                // The fence keeps the store to flag ordered before the copier is handed to
                // callback. Kind 13 does the same with copier kind 22.
                VarHandle.storeStoreFence();
                callback.invoke(copier);
                break;
            }
            case 13: {
                ConfigCopier copier = new ConfigCopier(22);
                copier.flag = ((Boolean) value).booleanValue();
                VarHandle.storeStoreFence();
                callback.invoke(copier);
                break;
            }
            case 14:
                callback.invoke((GameInfo) value);
                break;
            case 15:
                // A null Uri is dropped without calling callback. Otherwise callback receives the
                // Uri's string form, not the Uri itself.
                if (((Uri) value) != null) {
                    callback.invoke(((Uri) value).toString());
                    break;
                }
                break;
            case 16:
                callback.invoke(((SystemTile) value).systemName);
                break;
            case 17:
                // A null tile is ignored here, while kind 16 reads systemName with no null check.
                if (((SystemTile) value) != null) {
                    callback.invoke((SystemTile) value);
                }
                break;
            case 18:
                // This is the only kind that checks callback for null before using it.
                if (callback != null) {
                    // the low 32 bits of the packed window position hold the y coordinate
                    callback.invoke(Float.intBitsToFloat((int)(LayoutCoordinatesKt.positionInWindow((LayoutCoordinates) value) & 0xffffffffL)));
                }
                break;
            case 19:
                if (((Uri) value) != null) {
                    callback.invoke((Uri) value);
                    break;
                }
                break;
            case 20:
                if (((Uri) value) != null) {
                    callback.invoke((Uri) value);
                    break;
                }
                break;
            case 21:
                // Kinds 21 to 23 call callback with null whenever the state reports focus, every
                // time it does. An unfocused state calls nothing.
                if (((FocusState) value).isFocused()) {
                    callback.invoke(null);
                    break;
                }
                break;
            case 22:
                if (((FocusState) value).isFocused()) {
                    callback.invoke(null);
                    break;
                }
                break;
            case 23:
                if (((FocusState) value).isFocused()) {
                    callback.invoke(null);
                    break;
                }
                break;
            case 24:
                // Kinds 24 to 26 forward any nonzero value, negatives included, and drop 0. Kind
                // 27 fires only for values above zero.
                if (Integer.valueOf(((Integer) value)).intValue() != 0) {
                    callback.invoke(Integer.valueOf(((Integer) value)));
                    break;
                }
                break;
            case 25:
                if (Integer.valueOf(((Integer) value)).intValue() != 0) {
                    callback.invoke(Integer.valueOf(((Integer) value)));
                    break;
                }
                break;
            case 26:
                if (Integer.valueOf(((Integer) value)).intValue() != 0) {
                    callback.invoke(Integer.valueOf(((Integer) value)));
                    break;
                }
                break;
            case 27:
                if (Integer.valueOf(((Integer) value)).intValue() > 0) {
                    callback.invoke(null);
                    break;
                }
                break;
            case 28:
                callback.invoke(Integer.valueOf(((Integer) value)));
                break;
            default:
                callback.invoke(Integer.valueOf((int)((Float) value).floatValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
