/*
 * Holds two groups of helpers. The first is numeric range helpers: clamping for each primitive
 * type and for a float span, descending and stepped progressions, and ranges with an exclusive
 * end. The second is composable helpers that keep focus requesters across recompositions. These
 * read a composer slot and create and store a new object only when the slot is empty, or when an
 * input changed. The same FocusRequester therefore comes back on each recomposition. Focus
 * requests run in a LaunchedEffect keyed on Unit or on the condition.
 */
package app.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.ranges.ClosedFloatingPointRange;
import app.ranges.FloatSpan;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import ui.components.dialog.RequestFocusCoroutine;
import ui.components.settings.RequestFocusContinuation;

import java.lang.invoke.VarHandle;

public abstract class FocusUtilsKt {
    /**
     * The range is checked before the value, so an inverted range throws even when the value lies
     * between its ends. For example, coerceIn(5.0, 0.0, 3.0) gives 3.0 and coerceIn(-1.0, 0.0,
     * 3.0) gives 0.0. A NaN value fails both comparisons and is returned as it came in.
     */
    public static final double coerceIn(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    /**
     * Checks in the same order as the double overload. min equal to max is allowed and returns
     * that bound.
     */
    public static final float coerceIn(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    /**
     * For example, coerceIn(7, 1, 4) gives 4 and coerceIn(2, 1, 4) gives 2.
     */
    public static final int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    public static final long coerceIn(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    // Clamps the value into the range; "less" here means lessOrEqual one way but not the other.
    public static final Comparable coerceIn(Float value, ClosedFloatingPointRange range) {
        // The range must be a FloatSpan; any other ClosedFloatingPointRange fails the cast with
        // ClassCastException.
        FloatSpan span = (FloatSpan) range;
        float end = span.end;
        float start = span.start;
        // The negated test also rejects a NaN bound, not only start greater than end.
        if (!(start <= end)) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        if (span.lessOrEqual(value, start) && !span.lessOrEqual(start, value)) {
            return start;
        }
        return span.lessOrEqual(Float.valueOf(end), value) && !span.lessOrEqual(value, Float.valueOf(end)) ? Float.valueOf(end) : value;
    }

    public static final IntProgression downTo(int from, int to) {
        // Counts down by one from from to to, inclusive. If to is greater than from, the
        // progression is empty.
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    public static final IntProgression step(IntRange range, int step) {
        if (!(step > 0)) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int first = range.getFirst();
        int last = range.getLast();
        // A range whose step is not positive gets the step negated, so its direction is kept. For
        // example, step 2 on 1..9 gives 1, 3, 5, 7, 9.
        if (range.getStep() <= 0) {
            step = -step;
        }
        return IntProgression.Companion.fromClosedRange(first, last, step);
    }

    public static final IntRange until(int from, int to) {
        // The end is exclusive, so last is to - 1; for Integer.MIN_VALUE that would wrap to
        // MAX_VALUE, so the empty span is returned instead.
        return to <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(from, to - 1);
    }

    public static final FloatSpan rangeTo(float start, float end) {
        FloatSpan span = new FloatSpan();
        span.start = start;
        span.end = end;
        // The fence orders both field writes before any later store that publishes the span.
        VarHandle.storeStoreFence();
        return span;
    }

    public static final FocusRequester rememberAutoFocus(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1691328318, 0, -1, "dev.example.home.ui.util.rememberAutoFocus (FocusUtils.kt:17)");
        }
        // The first slot holds the requester, which is created once per call site.
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new FocusRequester();
            composer.updateRememberedValue(rememberedValue);
        }
        final FocusRequester focusRequester = (FocusRequester) rememberedValue;
        // The second slot holds the effect block built around that requester. Keyed on Unit, the
        // effect runs once when this enters composition and does not restart on recomposition.
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new RequestFocusCoroutine(focusRequester, null, 3);
            composer.updateRememberedValue(rememberedValue2);
        }
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedValue2, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return focusRequester;
    }

    public static final FocusRequester rememberConditionalFocus(boolean z, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1811664015, i, -1, "dev.example.home.ui.util.rememberConditionalFocus (FocusUtils.kt:36)");
        }
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = new FocusRequester();
            composer.updateRememberedValue(rememberedValue);
        }
        final FocusRequester focusRequester = (FocusRequester) rememberedValue;
        // change bits of the first parameter decide whether the effect block is rebuilt
        int dirty = i & 14;
        // When the caller's flags for z do not settle the question, composer.changed(z) is asked.
        // If the block is not rebuilt, the stored one keeps the old z.
        boolean z2 = ((dirty ^ 6) > 4 && composer.changed(z)) || (i & 6) == 4;
        Object rememberedValue2 = composer.rememberedValue();
        if (z2 || rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new RequestFocusContinuation(z, focusRequester, null, 2);
            composer.updateRememberedValue(rememberedValue2);
        }
        // The effect is keyed on z, so it cancels and restarts each time the condition flips, and
        // it runs the freshly built block.
        EffectsKt.LaunchedEffect(Boolean.valueOf(z), (Function2) rememberedValue2, composer, dirty);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return focusRequester;
    }

    public static final SnapshotStateMap rememberFocusRequesterMap(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1840226244, 0, -1, "dev.example.home.ui.util.rememberFocusRequesterMap (FocusUtils.kt:56)");
        }
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            // The map is snapshot state, so composables that read it recompose when entries
            // change. It is created once per call site.
            rememberedValue = SnapshotStateKt.mutableStateMapOf();
            composer.updateRememberedValue(rememberedValue);
        }
        SnapshotStateMap snapshotStateMap = (SnapshotStateMap) rememberedValue;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return snapshotStateMap;
    }
}
