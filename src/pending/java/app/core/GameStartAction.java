/*
 * Callback taking three strings that reacts to a game starting or exiting. Both paths first
 * dismiss the presentation, then update the landatro manager, the content state, and the power and
 * game-active flags on the apps sort order. The start path also passes the third string to a
 * display action. All four fields must be assigned before invoke, since both paths dereference
 * them.
 */
package app.core;

import app.core2.SettingsStore;
import app.display.PlayerSessions;
import app.home.AppsSortOrder;
import app.launcher.LandatroManager;
import app.launcher.PlayerControlContinuation;
import app.prefs.LaunchTrigger;
import app.prefs.PrefsState;
import app.viewmodel.ContentState;

import jr.brian.home.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class GameStartAction implements Function3 {
    public MainActivity activity;
    public ContentState session;
    public SettingsStore gameContext;
    public AppsSortOrder flows;
    // 0 handles a game start, any other value a game exit.
    public final int $type;

    public GameStartAction(int i) {
        this.$type = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$type) {
            case 0:
                // The first argument goes to onGameLaunched and the third to
                // dispatchDisplayAction.
                String str = (String) obj;
                String str2 = (String) obj2;
                String str3 = (String) obj3;
                MainActivity mainActivity = this.activity;
                ContentState contentState = this.session;
                SettingsStore settingsStore = this.gameContext;
                AppsSortOrder appsSortOrder = this.flows;
                mainActivity.getServices().managers.presentationController.getClass();
                PlayerSessions.dismissPresentation();
                LandatroManager landatroManager = mainActivity.getServices().managers.landatro;
                // An earlier jingle job, if any, is cancelled before PlayerControlContinuation is
                // handed to the landatro scope.
                Job playbackJob = landatroManager.playbackJob;
                if (playbackJob != null) {
                    playbackJob.cancel(null);
                }
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The job runs in the manager's own scope, so invoke returns without waiting for
                // it.
                BuildersKt.launch(landatroManager.scope, j9.m_2.a, CoroutineStart.DEFAULT, new PlayerControlContinuation(landatroManager, null, 1));
                contentState.onGameLaunched(str);
                // Power events take precedence. When they are enabled, poweredOff is set to true
                // only if it is not already true. persistOnGameLaunch is read only when power
                // events are off, and then it marks the game active.
                if (((PrefsState) settingsStore.stateSource.getValue()).powerEventsEnabled) {
                    if (!((Boolean) appsSortOrder.poweredOff.getValue()).booleanValue()) {
                        appsSortOrder.poweredOff.setValue(Boolean.TRUE);
                    }
                } else if (((PrefsState) settingsStore.stateSource.getValue()).persistOnGameLaunch) {
                    appsSortOrder.gameActive.setValue(Boolean.TRUE);
                }
                ActionCoroutine.dispatchDisplayAction(settingsStore, mainActivity, str3, LaunchTrigger.GameStart);
                return Unit.INSTANCE;
            default:
                String str4 = (String) obj;
                String str5 = (String) obj2;
                String str6 = (String) obj3;
                MainActivity mainActivity2 = this.activity;
                ContentState contentState2 = this.session;
                SettingsStore settingsStore2 = this.gameContext;
                AppsSortOrder appsSortOrder2 = this.flows;
                mainActivity2.getServices().managers.presentationController.getClass();
                PlayerSessions.dismissPresentation();
                // Unlike the start path, the landatro manager is reset rather than given a new
                // playback job.
                mainActivity2.getServices().managers.landatro.reset();
                contentState2.onGameExited();
                if (((PrefsState) settingsStore2.stateSource.getValue()).powerEventsEnabled) {
                    // powerOn runs only with power events enabled, but gameActive is cleared on
                    // every exit whatever the settings.
                    appsSortOrder2.powerOn();
                }
                appsSortOrder2.gameActive.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
