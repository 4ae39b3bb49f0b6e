/*
 * Keeps the art choices as one GameArtChoices value in a MutableStateFlow. The value is loaded
 * once from a JSON string in shared preferences and written back after each change. The first
 * constructor reads and parses the stored string, falling back to empty choices when it cannot.
 * Observers read flow, and every change goes through update, which swaps the value atomically and
 * then persists it. The same class also serves as a plain record of one choice (position, game id,
 * art), built by the second constructor, which post folds into the per-game maps.
 */
package app.library;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function1;
import brirevan.helpers.HomeUtils;
import app.launcher.LauncherUtils;
import text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ArtChoiceStore {
    /**
     * Read-only view of state handed to observers; null in record instances.
     */
    public final StateFlow flow;
    public final SharedPreferences prefs;
    /**
     * Holds the current GameArtChoices; update replaces it as a whole.
     */
    public final MutableStateFlow state;

    public ArtChoiceStore(Context context) {
        context.getClass();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("calvivio_art_choice_prefs", 0);
        this.prefs = sharedPreferences;
        MutableStateFlow flagFlow;

        GameArtChoices parsed = null;
        String raw = sharedPreferences.getString("choices", null);
        // A missing or blank stored string gives empty choices without any attempt to parse.
        if (raw != null && !StringUtils.isBlank((CharSequence) raw)) {
            Object result;
            try {
                result = new JSONObject(raw);
            } catch (Throwable th) {
                result = HomeUtils.wrapFailure(th);
            }
            Object wrap = result;
            // When wrapFailure yields a Result.Failure it becomes null here, so malformed JSON
            // ends with empty choices instead of an exception.
            if (wrap instanceof Result.Failure) {
                wrap = null;
            }

            JSONObject json = (JSONObject) wrap;
            if (json == null) {
                parsed = new GameArtChoices();
            } else {
                // Each map is read under the same key that update writes it with.
                parsed = new GameArtChoices(LauncherUtils.parseStringMap(json, "topBySystem"), LauncherUtils.parseStringMap(json, "bottomBySystem"), LauncherUtils.parseStringMap(json, "topByGame"), LauncherUtils.parseStringMap(json, "bottomByGame"));
            }
        } else {
            parsed = new GameArtChoices();
        }

        flagFlow = StateFlowKt.MutableStateFlow(parsed);
        this.state = flagFlow;
        this.flow = FlowKt.asStateFlow(this.state);
    }

    public final void update(Function1 block) {
        Object oldValue;
        Object newValue;
        // Optimistic retry: block may run several times if another thread changes the value
        // between getValue and compareAndSet, so it should only compute a new value and have no
        // side effects.
        do {
            oldValue = this.state.getValue();
            newValue = block.invoke(oldValue);
        } while (!this.state.compareAndSet(oldValue, newValue));
        SharedPreferences prefs = this.prefs;
        prefs.getClass();
        SharedPreferences.Editor edit = prefs.edit();
        edit.getClass();
        // Reads the value again instead of using newValue, so if another update landed in between,
        // the newer value is the one written.
        GameArtChoices choices = (GameArtChoices) this.state.getValue();
        choices.getClass();
        String jsonString;
        try {
            jsonString = (new JSONObject()).put("topBySystem", LauncherUtils.toJsonEnumNames(choices.getTopBySystem()))
                .put("bottomBySystem", LauncherUtils.toJsonEnumNames(choices.getBottomBySystem()))
                .put("topByGame", LauncherUtils.toJsonEnumNames(choices.getTopByGame()))
                .put("bottomByGame", LauncherUtils.toJsonEnumNames(choices.getBottomByGame()))
                .toString();
        } catch (JSONException e) {
            // Rethrown unchanged without declaring the checked exception
            throw sneakyThrow(e);
        }
        jsonString.getClass();
        edit.putString("choices", jsonString);
        // apply commits to the in-memory preferences at once and writes to disk in the background,
        // so update does not block on file I/O.
        edit.apply();
    }

    /** An art choice as the stage's controller posts it (JarnStageController.saveArt): where it shows, its game, the art. */
    public Object position;
    public long gameId;
    public Object art;

    /**
     * Record constructor: the store fields stay null, so update and post only work on instances
     * built with a Context.
     */
    public ArtChoiceStore(Object position, long gameId, Object art) {
        this.flow = null;
        this.prefs = null;
        this.state = null;
        this.position = position;
        this.gameId = gameId;
        this.art = art;
    }

    /** Stores choice's art as its game's own choice at its position (top, else bottom). */
    public final void post(ArtChoiceStore choice) {
        // Game keys are the decimal text of gameId, e.g. 42 becomes "42".
        String game = String.valueOf(choice.gameId);
        AppDrawerFabContentLambda art = (AppDrawerFabContentLambda) choice.art;
        update(value -> {
            GameArtChoices current = (GameArtChoices) value;
            // Compared by identity; any position other than Top, including null, goes to the
            // bottom map.
            boolean top = choice.position == ComposeItemHolder.Top;
            // The by-system maps carry over untouched, and plus returns a new map with the game's
            // entry added or replaced. For example, Top for game 42 sets topByGame["42"] to art
            // and leaves bottomByGame as it was.
            return new GameArtChoices(current.getTopBySystem(), current.getBottomBySystem(),
                    top ? MapsKt.plus(current.getTopByGame(), new Pair<>(game, art)) : current.getTopByGame(),
                    top ? current.getBottomByGame() : MapsKt.plus(current.getBottomByGame(), new Pair<>(game, art)));
        });
    }

    /**
     * The cast to T is erased at runtime, so the original checked exception is thrown as is; the
     * RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
