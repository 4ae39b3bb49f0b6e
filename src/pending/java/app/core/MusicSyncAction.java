/*
 * Zero-argument action whose $type picks one of three jobs over six captured values. Type 0 starts
 * the screensaver: unless the behaviour is ShowAll, it dismisses the presentation, resets the
 * landatro manager, updates the content state's dimming and music, calls both callbacks and may
 * power off. The other types only launch an IconRepoCoroutine in the captured scope, with an image
 * loader or an icon pack loader, and return at once. The fields the chosen type reads must be set
 * before invoke.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import android.content.Context;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.core2.MusicManager;
import app.core2.SettingsStore;
import app.display.PlayerSessions;
import app.home.AppsSortOrder;
import app.launcher.IconPackLoader;
import app.launcher.IconRepoCoroutine;
import app.launcher.ImageLoader2;
import app.model.IconPack;
import app.setup.GenericType;
import app.setup.PlayerState;
import app.prefs.PrefsState;
import app.prefs.ScreensaverBehavior;
import app.util.CoreUtils;
import app.viewmodel.ContentState;

import jr.brian.home.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class MusicSyncAction implements Function0 {
    // Captured values; their types depend on $type.
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    /**
     * Selects the job: 0 starts the screensaver, 1 launches with the image loader, and any other
     * value launches with the icon pack loader.
     */
    public final int $type;

    public MusicSyncAction(int i) {
        this.$type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$type) {
            case 0:
                SettingsStore settingsStore = (SettingsStore) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                Function1 function1 = (Function1) this.third;
                // In type 0, fourth holds the second callback and fifth the content state, not the
                // other way round.
                ContentState contentState = (ContentState) this.fifth;
                Function1 function12 = (Function1) this.fourth;
                AppsSortOrder appsSortOrder = (AppsSortOrder) this.sixth;
                ScreensaverBehavior screensaverBehavior = ((PrefsState) settingsStore.stateSource.getValue()).screensaverBehavior;
                ScreensaverBehavior screensaverBehavior2 = ScreensaverBehavior.ShowAll;
                if (screensaverBehavior != screensaverBehavior2) {
                    mainActivity.getServices().managers.presentationController.getClass();
                    PlayerSessions.dismissPresentation();
                    mainActivity.getServices().managers.landatro.reset();
                    function1.invoke(Boolean.TRUE);
                    SettingsStore contentSettings = contentState.settings;
                    // The behaviour is read again from the content state's own settings store;
                    // only when that value is also not ShowAll do the screensaver state and music
                    // change.
                    ScreensaverBehavior screensaverBehavior3 = ((PrefsState) contentSettings.stateSource.getValue()).screensaverBehavior;
                    if (screensaverBehavior3 != screensaverBehavior2) {
                        contentState.onScreensaverStart();
                        float systemBackgroundDimmingFraction = contentState.systemMode ? ((PrefsState) contentSettings.stateSource.getValue()).getSystemBackgroundDimmingFraction() : ((PrefsState) contentSettings.stateSource.getValue()).getGameBackgroundDimmingFraction();
                        // The fraction starts from the system or game dimming setting, chosen by
                        // systemMode. Ordinals 0 and 2 replace it with 0.7, ordinals 1 and 3 keep
                        // it, and any other ordinal throws NoWhenBranchMatchedException. For
                        // example, with systemMode false, a game fraction of 0.4 and ordinal 3,
                        // 0.4 is kept.
                        int ordinal = screensaverBehavior3.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    systemBackgroundDimmingFraction = 0.7f;
                                } else if (ordinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                            }
                        } else {
                            systemBackgroundDimmingFraction = 0.7f;
                        }
                        MutableState mutableState2 = contentState.uiState;
                        // uiState is replaced with a copy of its current value carrying the chosen
                        // fraction.
                        mutableState2.setValue(PlayerState.copy((PlayerState) mutableState2.getValue(), null, null, null, false, 0, systemBackgroundDimmingFraction, 0.0f, null, 0, 0.0f, 0L, false, null, 0, 0, true, null, false, 0.0f, null, false, false, false, 133693311));
                        MusicManager musicManager = contentState.musicManager;
                        // Music stops when it is disabled globally or for the screensaver;
                        // otherwise a track is picked and played, and when pickTrack returns null
                        // nothing is played or stopped.
                        if (!musicManager.isMusicEnabled()) {
                            Log.d("MusicManager", "Music disabled globally");
                            musicManager.stopMusic();
                        } else if (!((PrefsState) musicManager.settings.stateSource.getValue()).musicScreensaverEnabled) {
                            Log.d("MusicManager", "Screensaver music disabled");
                            musicManager.stopMusic();
                        } else {
                            CoreUtils coreUtils = musicManager.pickTrack(GenericType.INSTANCE);
                            if (coreUtils != null) {
                                musicManager.play(coreUtils);
                            }
                        }
                    }
                    // The second callback gets false whatever the inner branch did, and poweredOff
                    // is set only for PowerOff and only while it is still false.
                    function12.invoke(Boolean.FALSE);
                    if (screensaverBehavior == ScreensaverBehavior.PowerOff && !((Boolean) appsSortOrder.poweredOff.getValue()).booleanValue()) {
                        appsSortOrder.poweredOff.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                ImageLoader2 imageLoader2 = (ImageLoader2) this.second;
                String str = (String) this.third;
                Context context = (Context) this.fourth;
                Function0 function0 = (Function0) this.fifth;
                MutableState mutableState = (MutableState) this.sixth;
                // launch returns a job at once and the loading runs later in the scope, so invoke
                // returns Unit without waiting for it.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IconRepoCoroutine(imageLoader2, str, context, function0, mutableState, null));
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                IconPackLoader iconPackLoader = (IconPackLoader) this.second;
                IconPack iconPack = (IconPack) this.fourth;
                Function0 function02 = (Function0) this.fifth;
                Function1 function13 = (Function1) this.third;
                MutableState mutableState3 = (MutableState) this.sixth;
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IconRepoCoroutine(iconPackLoader, iconPack, function02, function13, mutableState3, null, 5));
                return Unit.INSTANCE;
        }
    }
}
