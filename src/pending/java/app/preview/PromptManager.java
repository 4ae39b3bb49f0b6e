/*
 * Keeps a JarnPreviewSaved record in a MutableStateFlow mirrored to SharedPreferences and derives
 * a JarnPreviewState from it. currentState reads the flow, ORs two boolean flags from
 * ExperienceStore and SettingsStore into an override, and hands both to buildState. saveState
 * updates the flow before writing prefs. All collaborators are public fields that must be assigned
 * before any call.
 */
package app.preview;

import android.content.Context;
import android.content.SharedPreferences;

import app.launcher4.ExperienceStore;

import app.settings3.SettingsStore;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PromptManager {

    public Context context;
    public SharedPreferences prefs;
    public ExperienceStore remoteFlags;
    public SettingsStore userSettings;
    public MutableStateFlow stateFlow;
    public InstallSource config;

    public final JarnPreviewState currentState() {
        JarnPreviewSaved stored = (JarnPreviewSaved) stateFlow.getValue();
        // The override is true if either everJarnFlow or firstRunDoneState currently holds true.
        // Both flows must hold non-null Booleans or unboxing throws.
        boolean override = ((Boolean) remoteFlags.everJarnFlow.getValue()).booleanValue()
                || ((Boolean) userSettings.firstRunDoneState.getValue()).booleanValue();
        return buildState(stored, override);
    }

    public final JarnPreviewState buildState(JarnPreviewSaved stored, boolean override) {
        // The result is tried if the record or the override says so. The override can set tried
        // but never clear it, so a stored true always survives.
        boolean tried = stored.getTried() || override;
        InstallSource installKind = config;
        int showings = stored.getShowings();
        String lastShownVersion = stored.getLastShownVersion();
        JarnPreviewState state = new JarnPreviewState();
        state.showings = showings;
        state.lastShownVersion = lastShownVersion;
        state.tried = tried;
        state.installKind = installKind;
        // Orders the field writes before the object is published, so another thread that gets the
        // reference sees all four values.
        VarHandle.storeStoreFence();
        return state;
    }

    public final void saveState(JarnPreviewSaved saved) {
        stateFlow.setValue(saved);
        SharedPreferences p = prefs;
        // Acts as a null check and throws NullPointerException if prefs was never set, before any
        // editor is opened.
        p.getClass();
        SharedPreferences.Editor editor = p.edit();
        editor.putInt("showings", saved.getShowings());
        editor.putString("last_shown_version", saved.getLastShownVersion());
        editor.putBoolean("tried", saved.getTried());
        // apply writes in the background. The flow already holds the new record, so readers of the
        // flow see it before the disk copy is updated.
        editor.apply();
    }
}
