/*
 * Runs one fixed action against a single MutableState, chosen by kind. Most kinds write a
 * constant: null, TRUE, FALSE, or a CanvasMenuMode. A few return the held value instead, as layout
 * coordinates, a boolean or a canvas gesture state. Kind 19 also resets theme editor and settings
 * state.
 */
package app.faq;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.List;

import app.library5.LibraryThemeListDefaults;
import app.themeeditor.ThemeEditorState3;
import app.ui.DispatchAdapter;
import app.ui2.FocusRequesterFactory;
import canvas.ui.CanvasGestureState;
import canvas.ui.CanvasGridLayoutKt;
import canvas.ui.CanvasMenuMode;
import guards.NothingGuard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import reporting.ErrorReporter;
import settings.FeatureFlags;
import settings.SearchStageState;
import settings.SettingsEditor;

public final class MutableStateAction implements Function0 {
    public final int kind;
    public MutableState state;

    /**
     * Used when the state is known at construction; the single-argument constructor leaves state
     * null.
     */
    public MutableStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Every branch reads or writes this state, so a null state makes any invoke throw
        // NullPointerException.
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(null);
                return unit;
            case 1:
                mutableState.setValue(null);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState.setValue(null);
                return unit;
            case 5:
                // Returns the stored coordinates when present. When they are absent, it reports
                // "Required value was null." through ErrorReporter and then calls
                // NothingGuard.raise; null is returned only if neither call ends the invocation.
                LayoutCoordinates coordinates = (LayoutCoordinates) mutableState.getValue();
                if (coordinates != null) {
                    return coordinates;
                }
                ErrorReporter.fail("Required value was null.");
                NothingGuard.raise();
                return null;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableState.setValue(null);
                return unit;
            case 11:
                mutableState.setValue(null);
                return unit;
            case 12:
                // Unboxing a null state value throws NullPointerException, so the state must hold
                // a Boolean.
                boolean flag = ((Boolean) mutableState.getValue()).booleanValue();
                return Boolean.valueOf(flag);
            case 13:
                mutableState.setValue(null);
                return unit;
            case 14:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                // Closes the state and then resets the theme editor: loading goes false, the
                // message is cleared, and the library list selection is dropped.
                mutableState.setValue(Boolean.FALSE);
                ThemeEditorState3 themeEditorState3 = ThemeEditorState3.instance;
                ThemeEditorState3.INSTANCE.getLoading().setValue(Boolean.FALSE);
                ThemeEditorState3.message.setValue(null);
                LibraryThemeListDefaults.defaults.selection = null;
                // The editor's state is copied with the current theme items substituted,
                // normalized, and stored after dirty is set. It is then committed through the
                // editor's dispatcher.
                List list = ThemeEditorState3.INSTANCE.getThemeItems();
                SettingsEditor settingsEditor = FeatureFlags.editor;
                settingsEditor.dirty = true;
                settingsEditor.setState(SearchStageState.copy(settingsEditor.getState(), null, list, null, null, false, false, null, false, false, false, null, null, null, false, 16381).normalized());
                FocusRequesterFactory.commit(settingsEditor, (DispatchAdapter) settingsEditor.dispatcher);
                return unit;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23: {
                float spacing = CanvasGridLayoutKt.gridSpacing;
                // Returns the held value cast to CanvasGestureState; a value of another type
                // throws ClassCastException. Kind 24 does the same.
                return (CanvasGestureState) mutableState.getValue();
            }
            case 24: {
                float spacing = CanvasGridLayoutKt.gridSpacing;
                return (CanvasGestureState) mutableState.getValue();
            }
            case 25:
                // Kinds 25 and 26 switch the canvas menu mode to Options or Edit.
                mutableState.setValue(CanvasMenuMode.Options);
                return unit;
            case 26:
                mutableState.setValue(CanvasMenuMode.Edit);
                return unit;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            // Any kind without a case, including negative values and values above 28, falls here
            // and sets the state to FALSE.
            default:
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }

    /**
     * Leaves state null; it must be assigned before invoke, since every kind uses it.
     */
    public MutableStateAction(int i) {
        this.kind = i;
    }
}
