/*
 * A no-argument shell callback whose action code selects one job: 0 toggles music mute and shows a
 * corner toast, 1 resolves and carries out the back shortcut, 2 plays a haptic tick on the window,
 * and any other code starts a PageStateCollector coroutine. The activity field is read by every
 * branch, so the creator must assign it before invoke. Each branch returns Unit.
 */
package app.shell;

import kotlin.NoWhenBranchMatchedException;
import android.view.View;

import androidx.compose.runtime.MutableState;

import brian.home.R;

import app.actions.PlaybackController;
import app.audio.AudioGateStore;
import app.audio.JingleMuteToggle;
import app.audio.PageStateCollector;
import app.input.CompanionMode;
import app.dranenor.ChooseAction;
import app.dranenor.DismissAction;
import app.dranenor.NoneAction;
import app.dranenor.RunAction;
import app.dranenor.TrackpadAction;
import app.launcher4.JingleController;
import app.refresh.indicator.VibrationHaptics;
import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShellAction implements Function0 {

    /**
     * Must be set before invoke: actions 1 and 2 dereference it directly, while 0 and the default
     * pass it to AppUtils.getAudioDataProvider and do nothing when that returns null.
     */
    public ScreenActivity activity;

    public final int action;

    public ShellAction(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        ScreenActivity activity = this.activity;
        switch (action) {
            case 0: {
                JingleMuteToggle jingleMuteToggle = JingleMuteToggle.instance;
                PlaybackController audioDataProvider = AppUtils.getAudioDataProvider(activity);
                if (audioDataProvider != null) {
                    // The new state is the inverse of the current one: if music is playing
                    // (musicMuted false), muted becomes true, the player is muted and the toast
                    // shows the music-off icon with the muted text; the next call reverses it.
                    boolean muted = !audioDataProvider.currentState().musicMuted;
                    ((JingleController) audioDataProvider.playerProvider.get()).setMuted(muted);
                    AudioGateStore.refreshGate();
                    MutableState mutableState = ToastManager.INSTANCE.getCurrent();
                    // Icon and message both follow the new muted value, and the toast carries the
                    // tag mute_music.
                    ToastManager.INSTANCE.show(new CornerToast(new ResId(muted ? R.drawable.ic_jarn_music_off : R.drawable.ic_jarn_music),
                            muted ? R.string.calvivio_audio_toast_music_muted : R.string.calvivio_audio_toast_music_on,
                            R.string.calvivio_audio_toast_r3, "mute_music"));
                }
                return unit;
            }
            case 1: {
                BackShortcutHelper backShortcutHelper = BackShortcutHelper.INSTANCE;
                // Fetched before resolving, though only a RunAction uses it.
                ScreenActivity activeActivity = activity.getActiveActivity();
                TrackpadAction resolveAction = BackShortcutHelper.INSTANCE.resolveAction();
                // NoneAction falls through to return Unit with no effect.
                if (!resolveAction.equals(NoneAction.INSTANCE)) {
                    if (resolveAction.equals(DismissAction.INSTANCE)) {
                        MutableState notice = StatusStore.INSTANCE.getNotice();
                        JarnNotice companionMode = (JarnNotice) notice.getValue();
                        // Same null-guarded move as the notice effect: the notice goes to the
                        // dimmed slot and is cleared, and nothing happens when no notice is
                        // posted.
                        if (companionMode != null) {
                            StatusStore.INSTANCE.getDimmed().setValue(companionMode);
                            notice.setValue(null);
                        }
                    } else if (resolveAction instanceof RunAction) {
                        BackShortcutHelper.INSTANCE.performAction(activeActivity, ((RunAction) resolveAction).target);
                    } else {
                        if (!(resolveAction instanceof ChooseAction)) {
                            // Any TrackpadAction subtype besides the four handled ones ends in
                            // this exception.
                            throw new NoWhenBranchMatchedException();
                        }
                        ChooseAction chooseAction = (ChooseAction) resolveAction;
                        // A ChooseAction is not run; it is published to visibleState for whatever
                        // reads that state to present.
                        BackShortcutHelper.visibleState.setValue(chooseAction);
                    }
                }
                result = unit;
                return result;
            }
            case 2: {
                VibrationHaptics vibrationHaptics = VibrationHaptics.instance;
                View decorView = activity.getWindow().getDecorView();
                // The tick is played through the activity window's decor view.
                VibrationHaptics.tick(decorView);
                return unit;
            }
            default: {
                JingleMuteToggle jingleMuteToggle2 = JingleMuteToggle.instance;
                PlaybackController audioDataProvider2 = AppUtils.getAudioDataProvider(activity);
                if (audioDataProvider2 != null) {
                    // Launched on JingleMuteToggle's own scope with default context and start, so
                    // invoke returns without waiting for the collector.
                    BuildersKt.launch(JingleMuteToggle.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageStateCollector(audioDataProvider2, null, 2));
                }
                return unit;
            }
        }
    }
}
