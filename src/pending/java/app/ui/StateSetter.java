/*
 * Writes its single argument, or a value derived from it, into the held MutableState, with kind
 * choosing how the argument is read. String kinds store the text as given or, for kind 28,
 * lowercased. Boolean and PinnedRomInfo kinds store the value. FocusState kinds either pass it
 * with the state to LayoutModifiers.applyFocusState or store its hasFocus value, IntSize kinds
 * store the whole size or only its height, and Offset kinds set the state to true. Kind 12 instead
 * acts as a predicate over SheetValue and returns a Boolean, and kind 11 adds five list items that
 * share this state.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;

import java.lang.invoke.VarHandle;
import java.util.Locale;

import app.animation3.LayoutModifiers;
import app.pinned.PinnedRomInfo;
import androidx.compose.material3.SheetValue;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateSetter implements Function1 {
    public final int kind;
    /**
     * Must be assigned before invoke when the kind-only constructor is used; kind 11 copies it
     * into every lambda it builds.
     */
    public MutableState state;

    public StateSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default: {
                ((String)value).getClass();
                // The getClass call just above throws NullPointerException on a null argument, so
                // this state never receives null; the other branches that call getClass or
                // booleanValue first behave the same.
                this.state.setValue((Object)((String)value));
                return Unit.INSTANCE;
            }
            case 28: {
                ((String)value).getClass();
                // Locale.ROOT keeps the result independent of the device locale: under a Turkish
                // default "TITLE" would lowercase with a dotless i, but here it becomes "title".
                String lowercase = ((String)value).toLowerCase(Locale.ROOT);
                this.state.setValue((Object)lowercase);
                return Unit.INSTANCE;
            }
            case 27: {
                ((String)value).getClass();
                this.state.setValue((Object)((String)value));
                return Unit.INSTANCE;
            }
            case 26: {
                LayoutModifiers.applyFocusState((FocusState)value, this.state);
                return Unit.INSTANCE;
            }
            case 25: {
                LayoutModifiers.applyFocusState((FocusState)value, this.state);
                return Unit.INSTANCE;
            }
            case 24: {
                LayoutModifiers.applyFocusState((FocusState)value, this.state);
                return Unit.INSTANCE;
            }
            case 23: {
                ((String)value).getClass();
                this.state.setValue((Object)((String)value));
                return Unit.INSTANCE;
            }
            case 22: {
                // Stores the whole size as a boxed IntSize, unlike kind 21, which keeps only an
                // Int.
                this.state.setValue((Object)IntSize.box_impl((long)((IntSize)value).unbox_impl()));
                return Unit.INSTANCE;
            }
            // Example: width 1080 and height 720 pack as 1080 shifted left by 32 plus 720, and the
            // mask leaves 720.
            case 21: {
                // the lower 32 bits of the packed size hold the height
                this.state.setValue((Object)(int)(((IntSize)value).unbox_impl() & 0xffffffffL));
                return Unit.INSTANCE;
            }
            case 20: {
                ((String)value).getClass();
                this.state.setValue((Object)((String)value));
                return Unit.INSTANCE;
            }
            case 19: {
                ((String)value).getClass();
                this.state.setValue((Object)((String)value));
                return Unit.INSTANCE;
            }
            case 18: {
                ((String)value).getClass();
                this.state.setValue((Object)((String)value));
                return Unit.INSTANCE;
            }
            case 17: {
                Offset offset = (Offset)value;
                // The Offset itself is ignored: any position sets the state to true, and nothing
                // in this class sets it back to false.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 16: {
                Offset offset = (Offset)value;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 15: {
                this.state.setValue((Object)IntSize.box_impl((long)((IntSize)value).unbox_impl()));
                return Unit.INSTANCE;
            }
            case 14: {
                ((Boolean)value).getClass();
                this.state.setValue((Object)((Boolean)value));
                return Unit.INSTANCE;
            }
            case 13: {
                ((Boolean)value).booleanValue();
                this.state.setValue((Object)((Boolean)value));
                return Unit.INSTANCE;
            }
            case 12: {
                ((SheetValue)value).getClass();
                // The state must hold a Boolean or the cast fails; boxed false is returned only
                // when it is true and the proposed value is Hidden, otherwise true.
                if (((Boolean)this.state.getValue()).booleanValue() && (SheetValue)value == SheetValue.Hidden) {
                    return false;
                }
                return true;
            }
            case 11: {
                ((LazyListScope) value).getClass();
                // Each of the five items gets its own ScreenContentLambda, kinds 3 to 7, all
                // sharing this state.
                ScreenContentLambda content = new ScreenContentLambda(3);
                content.state = this.state;
                // The fence keeps the state field write from being reordered past the store that
                // hands the lambda to composableLambdaInstance.
                VarHandle.storeStoreFence();
                // Items appear in call order, general through theming, and their keys must stay
                // distinct within the list; mask 2 with null leaves contentType at its default.
                LazyListScope.item$default((LazyListScope) value, "general", null, ComposableLambdaKt.composableLambdaInstance((int)-1832260086, (boolean)true, content), 2, null);
                content = new ScreenContentLambda(4);
                content.state = this.state;
                VarHandle.storeStoreFence();
                LazyListScope.item$default((LazyListScope) value, "landatro", null, ComposableLambdaKt.composableLambdaInstance((int)-1541108749, (boolean)true, content), 2, null);
                content = new ScreenContentLambda(5);
                content.state = this.state;
                VarHandle.storeStoreFence();
                LazyListScope.item$default((LazyListScope) value, "rom_search", null, ComposableLambdaKt.composableLambdaInstance((int)-1407521838, (boolean)true, content), 2, null);
                content = new ScreenContentLambda(6);
                content.state = this.state;
                VarHandle.storeStoreFence();
                LazyListScope.item$default((LazyListScope) value, "rss", null, ComposableLambdaKt.composableLambdaInstance((int)-1273934927, (boolean)true, content), 2, null);
                content = new ScreenContentLambda(7);
                content.state = this.state;
                VarHandle.storeStoreFence();
                LazyListScope.item$default((LazyListScope) value, "theming", null, ComposableLambdaKt.composableLambdaInstance((int)-1140348016, (boolean)true, content), 2, null);
                return Unit.INSTANCE;
            }
            case 10: {
                LayoutModifiers.applyFocusState((FocusState)value, this.state);
                return Unit.INSTANCE;
            }
            case 9: {
                LayoutModifiers.applyFocusState((FocusState)value, this.state);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Boolean)value).booleanValue();
                this.state.setValue((Object)((Boolean)value));
                return Unit.INSTANCE;
            }
            case 7: {
                LayoutModifiers.applyFocusState((FocusState)value, this.state);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Boolean)value).getClass();
                this.state.setValue((Object)((Boolean)value));
                return Unit.INSTANCE;
            }
            case 5: {
                ((FocusState)value).getClass();
                // Stores the Boolean from getHasFocus directly, where the other FocusState kinds
                // delegate to applyFocusState.
                this.state.setValue((Object)((FocusState)value).getHasFocus());
                return Unit.INSTANCE;
            }
            case 4: {
                ((PinnedRomInfo)value).getClass();
                this.state.setValue((Object)((PinnedRomInfo)value));
                return Unit.INSTANCE;
            }
            case 3: {
                ((String)value).getClass();
                this.state.setValue((Object)((String)value));
                return Unit.INSTANCE;
            }
            case 2: {
                ((String)value).getClass();
                this.state.setValue((Object)((String)value));
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutModifiers.applyFocusState((FocusState)value, this.state);
                return Unit.INSTANCE;
            }
            // Kind 0 has no body and leaves the switch to reach the shared applyFocusState call
            // below.
            case 0: 
        }
        LayoutModifiers.applyFocusState((FocusState)value, this.state);
        return Unit.INSTANCE;
    }

    public StateSetter(int i) {
        this.kind = i;
    }
}
