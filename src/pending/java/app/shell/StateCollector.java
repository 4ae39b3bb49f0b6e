/*
 * Receives flow emissions and handles them by `kind`, using the two shared instances below. Kind 0
 * stores each emitted JarnBackShortcuts in BackShortcutHelper.pendingBack. Other kinds treat the
 * value as a Boolean, apply a state with that flag to FeatureFlags.editor after setting
 * enableWorkspace, and persist the editor. Both paths return Unit without suspending.
 */
package app.shell;

import app.dranenor.JarnBackShortcuts;
import app.ui.SettingsStore;
import app.ui2.SettingsPersistence;

import features.FeatureFlags;
import features.SearchStageState;
import features.SettingsEditor;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StateCollector implements FlowCollector {
    public static final StateCollector stateSink = new StateCollector(0);
    public static final StateCollector dimSink = new StateCollector(1);
    public final int kind;

    public StateCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    // A value of another type throws ClassCastException here, and null passes the
                    // cast but fails at getClass.
                    JarnBackShortcuts shortcuts = (JarnBackShortcuts) value;
                    // Loads the holder before its static field is written.
                    BackShortcutHelper helper = BackShortcutHelper.INSTANCE;
                    shortcuts.getClass();
                    BackShortcutHelper.pendingBack = shortcuts;
                    return unit;
                }
            default:
                {
                    // Unboxing throws NullPointerException for null and ClassCastException for
                    // non-Boolean values.
                    boolean enabled = (Boolean) value;
                    SettingsEditor editor = FeatureFlags.editor;
                    editor.getClass();
                    // enableWorkspace is set to true on every emission, whatever `enabled` is.
                    editor.enableWorkspace = true;
                    SearchStageState state = editor.getState();
                    state.getClass();
                    editor.apply(state.withFlag(enabled));
                    // Persisting comes after apply, so the editor passed in already carries the
                    // new flag.
                    SettingsPersistence.persist(editor, (SettingsStore) editor.store);
                    return unit;
                }
        }
    }
}
