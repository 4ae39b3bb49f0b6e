/*
 * Toggle handler that saves the date style to SharedPreferences when one flag changes. Kind 0
 * takes the new day-first value; any other kind takes the new 24-hour value. Each reads the other
 * flag from the current style state, so both keys are written together in one editor. The source
 * is cast to HistoryStore to reach the preferences, so it must be one.
 */
package app.ui.compose2;

import android.content.SharedPreferences;

import androidx.compose.runtime.State;

import app.actions.HistoryStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateStylePreferenceSaver implements Function1 {

    public FeedsSource context;

    public State styleState;

    public final int kind;

    public DateStylePreferenceSaver(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                final FeedsSource source = this.context;
                final State state = this.styleState;
                boolean value = (Boolean) obj;
                JarnRssDateStyle style = (JarnRssDateStyle) state.getValue();
                // Carrying over the current 24-hour flag means toggling the date order leaves the
                // clock choice intact. For example, state (false, true) with input true stores
                // (true, true).
                boolean use24HourClock = style.use24Hour;
                HistoryStore store = (HistoryStore) source;
                SharedPreferences prefs = store.getPreferences();
                SharedPreferences.Editor editor = prefs.edit();
                String key0 = "use_dmy_date_format";
                editor.putBoolean(key0, value);
                String key1 = "use_24_hour_clock";
                editor.putBoolean(key1, use24HourClock);
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so the handler does not block on storage.
                editor.apply();
                return Unit.INSTANCE;
            }
            default: {
                final FeedsSource source = this.context;
                final State state = this.styleState;
                boolean value = (Boolean) obj;
                JarnRssDateStyle style = (JarnRssDateStyle) state.getValue();
                // This local holds the current dayFirst flag, which is written back unchanged
                // under the date-format key while the new value goes to the clock key.
                boolean use24HourClock = style.dayFirst;
                HistoryStore store = (HistoryStore) source;
                SharedPreferences prefs = store.getPreferences();
                SharedPreferences.Editor editor = prefs.edit();
                String key0 = "use_dmy_date_format";
                editor.putBoolean(key0, use24HourClock);
                String key1 = "use_24_hour_clock";
                editor.putBoolean(key1, value);
                editor.apply();
                return Unit.INSTANCE;
            }
        }
    }
}
