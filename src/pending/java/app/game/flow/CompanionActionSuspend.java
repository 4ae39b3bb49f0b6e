/*
 * Runs one of two deferred actions for a single game inside a coroutine body, then returns the
 * companion controller to its action view. The action field chooses the branch. create copies the
 * controller, game and action into a fresh task and stores the incoming game reference, and invoke
 * builds that task and runs its body at once. Action 0 saves the selected companion choice, its
 * launch arguments and any pending core under the game's key, then clears the selection. Any other
 * action clears the game's stored defaults. Both branches end by calling showActions.
 */
package app.game.flow;

import android.content.SharedPreferences;

import gameprefs.GamePrefs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.library5.JarnLibraryGame;

import org.json.JSONObject;

import prefs.SettingsStore;

import repository.RomRepository;

import settings.AppSettings;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CompanionActionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create from its first argument; invokeSuspend casts it to GameRef, so it must be
    * filled before the body runs.
    */
   public Object gameRef;
   /**
    * 0 selects the save branch; any other value selects the clear branch.
    */
   public final int action;
   public final JarnStageController controller;
   public final JarnLibraryGame game;

   public CompanionActionSuspend(JarnStageController controller, JarnLibraryGame game, Continuation continuation, int action) {
      super(2, continuation);
      this.action = action;
      this.controller = controller;
      this.game = game;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The two branches differ only in the action passed on, so any value other than 0 becomes 1
      // in the new task.
      switch (action) {
         case 0: {
            JarnLibraryGame game = this.game;
            CompanionActionSuspend task = new CompanionActionSuspend(controller, game, completion, 0);
            task.gameRef = value;
            return task;
         }
         default: {
            JarnLibraryGame game = this.game;
            CompanionActionSuspend task = new CompanionActionSuspend(controller, game, completion, 1);
            task.gameRef = value;
            return task;
         }
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The result of invokeSuspend is discarded and Unit returned; the body shown has no
      // suspension points, so it completes before this returns.
      int action = this.action;
      GameRef ref = (GameRef) p1;
      Continuation continuation = (Continuation) p2;
      switch (action) {
         case 0: {
            CompanionActionSuspend task = (CompanionActionSuspend) create(ref, continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
         default: {
            CompanionActionSuspend task = (CompanionActionSuspend) create(ref, continuation);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int action = this.action;
         Unit unit = Unit.INSTANCE;
         JarnLibraryGame game = this.game;
         JarnStageController controller = this.controller;
         GameRef ref = (GameRef) this.gameRef;
         switch (action) {
            case 0: {
               // Rethrows if the resumed value carries a failure, before any preference is
               // written.
               ResultKt.throwOnFailure(result);
               RomRepository repository = controller.repository;
               // A null selection skips all choice recording, but a pending core is still recorded
               // and the selection still cleared below.
               CompanionPayload choice = LaunchState.getSelectedChoice();
               if (choice != null) {
                  String gameKey = RomRepository.gameKey(ref);
                  SettingsStore store = repository.store;
                  GamePrefs.recordGameChoice(store, gameKey, choice.packageName);
                  String launchArgs = choice.launchArgs;
                  if (launchArgs != null) {
                     GamePrefs.recordGameLaunchArgs(store, gameKey, launchArgs);
                  } else {
                     // No launch arguments: drop this game's entry from the stored command map.
                     MutableStateFlow settings = store.settings;
                     Map commandMap = ((AppSettings) settings.getValue()).gameCommandMap;
                     // Works on a LinkedHashMap copy so entry order is kept; for {a=x, b=y} with
                     // game key a this yields {b=y}.
                     LinkedHashMap map = new LinkedHashMap<>(commandMap);
                     // Only when the key was present are the settings flow and the stored
                     // preference updated; an absent key leaves both untouched.
                     if (map.remove(gameKey) != null) {
                        // Publishes a copy of the current settings carrying the pruned map, so
                        // collectors of the settings flow see the removal.
                        settings.setValue(AppSettings.copy$default((AppSettings) settings.getValue(), null, 0, 0.0F, 0, 0, 0, false, 0, false,
                                null, false, null, null, null, null, null, null, 0.0F, 0.0F, false, false,
                                false, 0, 0, null, null, null, null, null, null, 0, 0, null, null, null,
                                null, false, false, null, 0, false, null, false, false, false, null, 0,
                                false, false, false, 0, 0, 0, null, null, false, false, 0.0F, 0.0F, null,
                                false, false, null, null, null, null, null, null, false, false, null, null,
                                map, null, null, null, null, false, null, null, null, false, false, false,
                                false, false, 0, false, null, null, 0, false, false, false, false, null,
                                null, null, null, null, null, false, 0.0F, false, false, false, false, 0.0F,
                                0.0F, null, 0, null, null, 0.0F, 0.0F, null, false, false, null, null, null,
                                null, null, false, null, null, 0, -1, -1, -2049, -1, 15));
                        // Rebuilds the whole map as one JSON object; {b=y} is stored as {"b":"y"},
                        // and an emptied map is stored as {}.
                        JSONObject object = new JSONObject();
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                           object.put((String) entry.getKey(), (String) entry.getValue());
                        }

                        SharedPreferences.Editor editor = store.sharedPreferences.edit();
                        editor.putString("game_command_map", object.toString());
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        editor.apply();
                     }
                  }
               }

               // Recorded whether or not a choice was selected, so a core chosen on its own is
               // still saved for this game.
               String pendingCore = (String) LaunchState.pendingCore.getValue();
               if (pendingCore != null) {
                  GamePrefs.recordGameCore(repository.store, RomRepository.gameKey(ref), pendingCore);
               }

               // Cleared only after the choice and core have been read and written.
               LaunchState.clearSelection();
               CompanionMode mode = CompanionMode.Actions;
               JarnStageController.showActions(controller, game);
               return unit;
            }
            default: {
               ResultKt.throwOnFailure(result);
               RomRepository repository = controller.repository;
               // Clears the stored defaults for the same key that action 0 writes under.
               GamePrefs.clearGameDefaults(repository.store, RomRepository.gameKey(ref));
               CompanionMode mode = CompanionMode.Actions;
               JarnStageController.showActions(controller, game);
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // Any throwable from either branch, including a failed result, escapes unchanged rather
         // than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
