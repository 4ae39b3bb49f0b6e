/*
 * Adapts a stored no-argument action into a one-argument callback, with kind deciding what the
 * argument is cast to and what happens to the action's result. Most kinds only type-check the
 * argument, run the action and return Unit. Kinds 2, 7 and 19 return the action's result, kind 3
 * writes it as a graphics layer alpha, and kind 6 publishes it as progress-bar semantics. action
 * must be assigned before invoke, and it runs once per call.
 */
package app.ui.compose;

public final class SemanticsCallback implements kotlin.jvm.functions.Function1 {
    // Selects how the argument is handled around the wrapped action.
    public final int kind;
    public kotlin.jvm.functions.Function0 action;

    public SemanticsCallback(int kind) { super(); this.kind = kind; }

    @Override
    public Object invoke(Object p1) {
        kotlin.jvm.functions.Function0 a = action;
        switch (kind) {
            case 0: {
                // The Offset argument is cast but not used; the cast throws ClassCastException for
                // any other type, and a null passes.
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                return a.invoke();
            }
            case 3: {
                androidx.compose.ui.graphics.GraphicsLayerScope s = (androidx.compose.ui.graphics.GraphicsLayerScope) p1;
                // The action must return a Number, whose float value is written as the layer's
                // alpha.
                s.setAlpha(((Number) a.invoke()).floatValue());
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Throwable e = (Throwable) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                // A NaN progress is reported as 0.
                androidx.compose.ui.semantics.SemanticsPropertyReceiver r = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) p1;
                // The action's result must be a Float. It is cast to Number for the NaN test and
                // to Float when used, so any other Number type that is not NaN throws
                // ClassCastException, and a null result throws NullPointerException below.
                Object r2 = a.invoke();
                float f2 = ((Number) r2).floatValue();
                boolean nan2 = Float.isNaN(f2);
                Object progress = nan2 ? null : r2;
                float progress2 = progress != null ? ((Float) progress).floatValue() : 0.0f;
                // The progress is passed as is, with the range fixed at 0 to 1; a value such as
                // 1.4 is not clamped here.
                kotlin.ranges.ClosedFloatingPointRange range = kotlin.ranges.RangesKt.rangeTo(0.0f, 1.0f);
                androidx.compose.ui.semantics.ProgressBarRangeInfo info = new androidx.compose.ui.semantics.ProgressBarRangeInfo(progress2, range, 0, 4, null);
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setProgressBarRangeInfo(r, info);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // Unboxing the argument throws NullPointerException on null. Its value is ignored,
                // and the result is the action's float value boxed as a Float.
                float l = ((Float) p1).floatValue();
                return ((Number) a.invoke()).floatValue();
            }
            case 8: {
                androidx.compose.foundation.text.KeyboardActionScope state = (androidx.compose.foundation.text.KeyboardActionScope) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                // Unboxing throws NullPointerException if the Boolean argument is null; the value
                // itself never changes what happens.
                boolean value2 = ((Boolean) p1).booleanValue();
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                boolean value2 = ((Boolean) p1).booleanValue();
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                boolean value2 = ((Boolean) p1).booleanValue();
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                boolean value2 = ((Boolean) p1).booleanValue();
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                androidx.compose.ui.unit.Density d = (androidx.compose.ui.unit.Density) p1;
                // The Density argument is ignored; the action must return an Offset, which is
                // returned unchanged, and a null result passes the cast.
                return (androidx.compose.ui.geometry.Offset) a.invoke();
            }
            default: {
                // Kind 20 and any other unmatched kind expect a PointerInputChange, which is cast
                // but not used.
                androidx.compose.ui.input.pointer.PointerInputChange c = (androidx.compose.ui.input.pointer.PointerInputChange) p1;
                a.invoke();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
