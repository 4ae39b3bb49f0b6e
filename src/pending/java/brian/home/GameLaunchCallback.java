/*
 * Runs the launcher's side of a game starting or ending, chosen by kind. On start, it dismisses
 * the current item of the videoPresentationManager, tells the landatroManager and marks the ROM
 * active. It then records the game among the recently played, updates the menu flags from the
 * power-event settings and launches the GameStart action for the system. On end, it dismisses the
 * video, tells the landatroManager, clears the active ROM and clears the menu flags. All four
 * fields must be set before invoke runs.
 */
package brian.home;

import app.coroutines.ToggleViewModel;
import app.launcher.SettingsLoader;
import app.prefs.GameInfo;
import app.prefs.LaunchTrigger;
import app.prefs.PrefsState;
import app.pritenex.ComposableSpecHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;

/**
 * Callback run when a game starts (kind 0) or ends (any other kind).
 */
public final class GameLaunchCallback implements Function3 {
   public MainActivity activity;
   public ComposableSpecHolder sessionStore;
   public SettingsLoader settingsHolder;
   public ToggleViewModel menuFlags;
   public final int kind;

   public GameLaunchCallback(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object o, Object o2, Object o3) {
      switch (this.kind) {
         case 0: {
            // The start arguments are, in order: the ROM path, an optional system name and the
            // system id.
            String romPath = (String) o;
            String systemNameOrNull = (String) o2;
            String systemId = (String) o3;
            activity.getManagers().getFeature().videoPresentationManager.dismissCurrent();

            activity.getManagers().getFeature().landatroManager.onGameStarted();
            this.sessionStore.setActiveRom(romPath);

            GameInfo game = activity.getMainViewModel().createGame(systemId, romPath);
            // A blank name counts as absent: for example, " " leaves the name that createGame set,
            // while "Arcade" replaces it.
            if (systemNameOrNull != null) {
               // If isBlank accepts the name, it is dropped and the game keeps the name that
               // createGame gave it.
               if (StringsKt.isBlank(systemNameOrNull)) {
                  systemNameOrNull = null;
               }
               if (systemNameOrNull != null) {
                  // The mask keeps every other field of the original game.
                  game = GameInfo.copy$default(game, null, systemNameOrNull, null, 0.0F, null, null, null, null, null, false, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, 0xFFFFFD, null);
               }
            }
            activity.getManagers().getFeature().recentlyPlayedManager.add(game);
            // powerEventsEnabled takes precedence. When it is on, enabled is set to true and
            // persistOnGameLaunch is not read; only when it is off can persistOnGameLaunch set
            // pending.
            if (((PrefsState) settingsHolder.getAppPreferences().getValue()).powerEventsEnabled) {
               MutableStateFlow enabled = this.menuFlags.enabled;
               if (!((Boolean) enabled.getValue()).booleanValue()) {
                  enabled.setValue(Boolean.TRUE);
               }
            } else if (((PrefsState) settingsHolder.getAppPreferences().getValue()).persistOnGameLaunch) {
               this.menuFlags.pending.setValue(Boolean.TRUE);
            }

            // Runs last, after the game is recorded and the flags are set.
            HomeCoroutine.launchTargetForAction(
               this.settingsHolder, activity, systemId, LaunchTrigger.GameStart);
            break;
         }
         default: {
            activity.getManagers().getFeature().videoPresentationManager.dismissCurrent();

            activity.getManagers().getFeature().landatroManager.onGameEnded();
            this.sessionStore.clearActiveRom();
            // On start, pending is set only when power events are off; on end, pending is always
            // cleared, and menuFlags is reset only when power events are on.
            if (((PrefsState) settingsHolder.getAppPreferences().getValue()).powerEventsEnabled) {
               this.menuFlags.reset();
            }
            this.menuFlags.pending.setValue(Boolean.FALSE);
            break;
         }
      }

      return Unit.INSTANCE;
      }
}
