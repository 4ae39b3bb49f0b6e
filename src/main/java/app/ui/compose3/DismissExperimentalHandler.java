/*
 * Runs as a no-argument callback that hides the experimental dialog by setting its state to false.
 * It then writes experimental_shown as true into the activity's rom_search_prefs preferences.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import jr.brian.home.esde.ui.PriteNexResultsActivity;
import kotlin.jvm.functions.Function0;

/**
 * Hides the experimental-feature dialog and records in the preferences that it has been shown.
 */
public final class DismissExperimentalHandler implements Function0 {
    /**
     * Both public fields must be assigned before invoke runs, or it throws NullPointerException.
     */
    public PriteNexResultsActivity activity;
    public MutableState showExperimentalDialog;
    private final int kind;

    public DismissExperimentalHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind value takes the same two steps. Because apply writes the preference
        // asynchronously, invoke returns before the value is stored.
        switch (kind) {
            case 0:
                showExperimentalDialog.setValue(false);
                activity.getSharedPreferences("rom_search_prefs", 0).edit().putBoolean("experimental_shown", true).apply();
                break;
            default:
                showExperimentalDialog.setValue(false);
                activity.getSharedPreferences("rom_search_prefs", 0).edit().putBoolean("experimental_shown", true).apply();
                break;
        }
        return Unit.INSTANCE;
    }
}
