/*
 * Keeps scraper credentials in a preferences file and mirrors them in a state flow. The
 * constructor loads all three values into the first snapshot. Each save method swaps in a new
 * snapshot that keeps the values it does not touch, then writes only its own keys. Readers observe
 * credentialsFlow, a read-only view of credentialsState.
 */
package app.library3;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stores the credentials used by the artwork scraper in shared preferences.
 */
public final class CredentialsStore {
    public final SharedPreferences prefs;
    public final MutableStateFlow credentialsState;
    public final StateFlow credentialsFlow;

    public CredentialsStore(Context context) {
        this.prefs = context.getSharedPreferences("frontend_scraper_user_creds", 0);
        // A missing key yields the empty-string default, and the null checks below turn any null
        // into empty text, so the first snapshot holds no null.
        String ssUserId = this.prefs.getString("ss_user_id", "");
        String ssUserPassword = this.prefs.getString("ss_user_password", "");
        String sgdbKey = this.prefs.getString("sgdb_key", "");
        this.credentialsState = StateFlowKt.MutableStateFlow(new CredentialsSnapshot(
                ssUserId == null ? "" : ssUserId,
                ssUserPassword == null ? "" : ssUserPassword,
                sgdbKey == null ? "" : sgdbKey
            ));
        this.credentialsFlow = FlowKt.asStateFlow(this.credentialsState);
    }

    public final void saveUserCredentials(String id, String password) {
        // Mask 4 carries the stored SteamGridDB key over, so the null passed for it is discarded.
        this.credentialsState.setValue(CredentialsSnapshot.copy((CredentialsSnapshot)this.credentialsState.getValue(), id, password, null, 4));
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("ss_user_id", id);
        edit.putString("ss_user_password", password);
        // apply writes in the background, and the flow has already changed before it runs.
        edit.apply();
    }

    public final void saveSgdbKey(String sgdbKey) {
        // Mask 3 keeps the stored id and password and replaces only the key.
        this.credentialsState.setValue(CredentialsSnapshot.copy((CredentialsSnapshot)this.credentialsState.getValue(), null, null, sgdbKey, 3));
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("sgdb_key", sgdbKey);
        edit.apply();
    }
}
