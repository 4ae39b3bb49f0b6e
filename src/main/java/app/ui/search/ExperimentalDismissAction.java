/*
 * Dismisses the experimental-feature notice. It sets the shared state to false and records in the
 * "rom_search_prefs" preferences that the notice was shown. The variant passed at construction
 * does not change the outcome, because both branches take these steps.
 */
package app.ui.search;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import jr.brian.home.esde.ui.PriteNexResultsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExperimentalDismissAction implements Function0 {
    public PriteNexResultsActivity $context;
    public MutableState $state;
    public final int variant;

    public ExperimentalDismissAction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Context context = this.$context;
        switch (i) {
            case 0:
                MutableState mutableState = this.$state;
                int stable = PriteNexResultsActivity.$stable;
                // The state is cleared before the preference write, so the notice hides at once
                // even though the value is saved later.
                mutableState.setValue(Boolean.FALSE);
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
                SharedPreferences sharedPreferences = context.getSharedPreferences("rom_search_prefs", 0);
                sharedPreferences.getClass();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // This class only ever sets the flag to true and never clears it.
                edit.putBoolean("experimental_shown", true);
                // apply queues the write to disk in the background and reports no failure, so
                // nothing here learns whether the save succeeded.
                edit.apply();
                break;
            default:
                MutableState mutableState2 = this.$state;
                int stable2 = PriteNexResultsActivity.$stable;
                mutableState2.setValue(Boolean.FALSE);
                SharedPreferences sharedPreferences2 = context.getSharedPreferences("rom_search_prefs", 0);
                sharedPreferences2.getClass();
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putBoolean("experimental_shown", true);
                edit2.apply();
                break;
        }
        return unit;
    }
}
