package app.ui2;

import java.util.Set;

import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import state.SearchStageState;
import state.SettingsEditor;

/**
 * Helpers of the compiled composables and data classes: a remembered FocusRequester and the
 * endings of their toString texts.
 */
public final class FocusRequesterFactory {

    private FocusRequesterFactory() {
    }

    /** Hands the editor's state to its listener once its caller marked a change, and clears the mark. */
    public static void propagate(SettingsEditor editor, Function1<? super SearchStageState, Unit> listener) {
        if (!editor.changed) return;
        editor.changed = false;
        if (listener != null) listener.invoke(editor.snapshot());
    }

    /** [propagate] as a game's Now page names it (app.library5.OpenRecentAction). */
    public static void attach(SettingsEditor editor, Function1<? super SearchStageState, Unit> listener) {
        propagate(editor, listener);
    }

    /** A state holding the stored boolean of the key, or defaultValue when none is stored. */
    public static MutableStateFlow<Boolean> booleanPrefState(SharedPreferences prefs, String key, boolean defaultValue) {
        return StateFlowKt.MutableStateFlow(prefs.getBoolean(key, defaultValue));
    }

    /** The prefix, first, separator and second joined: ("unavailable_widget_", 7, "_", 1) gives "unavailable_widget_7_1". */
    public static String concatWithInt(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /** Adds by to the state's value. */
    public static void increment(MutableIntState state, int by) {
        state.setIntValue(state.getIntValue() + by);
    }

    /** A new FocusRequester, stored as the composer's remembered value. */
    public static FocusRequester create(Composer composer) {
        FocusRequester focusRequester = new FocusRequester();
        composer.updateRememberedValue(focusRequester);
        return focusRequester;
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String appendAndBuild(float value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends first, its suffix, second and its suffix to builder. */
    public static void appendBooleans(StringBuilder builder, boolean first, String firstSuffix, boolean second, String secondSuffix) {
        builder.append(first);
        builder.append(firstSuffix);
        builder.append(second);
        builder.append(secondSuffix);
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String appendAndBuild(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String finishWithFloat(float value, String suffix, StringBuilder builder) {
        return appendAndBuild(value, suffix, builder);
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String appendFloatSuffix(float value, String suffix, StringBuilder builder) {
        return appendAndBuild(value, suffix, builder);
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String appendFloatAndFinish(float value, String suffix, StringBuilder builder) {
        return appendAndBuild(value, suffix, builder);
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String appendFloat(float value, String suffix, StringBuilder builder) {
        return appendAndBuild(value, suffix, builder);
    }
    /** Appends value and suffix to builder and returns the text. */
    public static String appendLastFloat(float value, String suffix, StringBuilder builder) {
        return appendAndBuild(value, suffix, builder);
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String appendSuffix(StringBuilder builder, boolean value, String suffix) {
        return appendAndBuild(builder, value, suffix);
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String appendSuffix(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Folds the set's hash into hash: (set hash + hash) * factor. */
    public static int combineSetHash(Set set, int hash, int factor) {
        return (set.hashCode() + hash) * factor;
    }

    /** Appends first, label, second and suffix to builder, in that order. */
    public static void appendBooleanPair(StringBuilder builder, boolean first, String label, boolean second, String suffix) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(suffix);
    }

    /** Runs a layout node's content, closes the node, and tells whether a trace is running. */
    public static boolean runContent(Composer composer, int changed, Function2 content) {
        content.invoke(composer, changed);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
