/*
 * Holds every argument of one text-field composable call so the call can be made again with a new
 * Composer. invoke passes the captured fields, in their fixed order, to
 * FavoriteCountValue.TextFieldContent and returns Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.state.InteractionEmitter;
import app.ui2.FieldColors;
import app.ui2.VisualFilter;
import app.layout.GridMeasurePolicy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Composable lambda that forwards its captured text-field arguments to
 * {@link FavoriteCountValue#TextFieldContent} together with the caller's
 * changed flags.
 */
public final class TextFieldContent implements Function2 {
    public CharSequence text;
    public Function2 leadingIcon;
    public FieldColors colors;
    public Function3 interactionSource;
    public Function2 placeholder;
    public Function2 label;
    public Function2 trailingIcon;
    public boolean singleLine;
    public boolean enabled;
    public boolean readOnly;
    public InteractionEmitter textStyle;
    public GridMeasurePolicy keyboardOptions;
    public VisualFilter visualTransformation;
    public Function2 supportingText;
    /**
     * Changed-flag masks captured from the original call, kept for replay through
     * updateChangedFlags.
     */
    public int changedFlagsA;
    public int changedFlagsB;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument that invoke receives is ignored. Bit 1 is set on changedFlagsA, but
        // not on changedFlagsB, before both go through updateChangedFlags, so a stored A of 0 is
        // passed on as updateChangedFlags(1).
        FavoriteCountValue.TextFieldContent(text, leadingIcon, colors,
                interactionSource, placeholder, label, trailingIcon,
                singleLine, enabled, readOnly, textStyle,
                keyboardOptions, visualTransformation,
                supportingText, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlagsA | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlagsB));
        return Unit.INSTANCE;
    }
}
