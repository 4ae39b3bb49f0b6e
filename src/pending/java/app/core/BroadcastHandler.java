package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.home.ContentConfig;
import app.launcher.AudioPlayer;

/**
 * One receiver class covers three behaviours. The runtime type of value depends on type:
 * ContentConfig for 0, AudioPlayer for 1, e.b_2 for any other value. A mismatch throws
 * ClassCastException on the first broadcast.
 */
public final class BroadcastHandler extends BroadcastReceiver {
    // Selects which receiver behaviour onReceive runs.
    public final int type;
    public final Object value;

    public BroadcastHandler(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                String action = intent != null ? intent.getAction() : null;
                if (action != null) {
                    // The hash only narrows the choice. equals still confirms the action, because
                    // two strings can share a hash.
                    switch (action.hashCode()) {
                        case 172491798:
                            // Added, removed and changed packages all trigger the same refresh.
                            // With a null context the broadcast is dropped without a refresh.
                            if (action.equals("android.intent.action.PACKAGE_CHANGED") && context != null) {
                                ContentConfig.onPackagesChanged((ContentConfig) this.value, context);
                                return;
                            }
                            return;
                        case 525384130:
                            if (action.equals("android.intent.action.PACKAGE_REMOVED") && context != null) {
                                ContentConfig.onPackagesChanged((ContentConfig) this.value, context);
                                return;
                            }
                            return;
                        case 1544582882:
                            if (action.equals("android.intent.action.PACKAGE_ADDED") && context != null) {
                                ContentConfig.onPackagesChanged((ContentConfig) this.value, context);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 1:
                AudioPlayer audioPlayer = (AudioPlayer) this.value;
                String action2 = intent.getAction();
                if (action2 != null) {
                    int hashCode = action2.hashCode();
                    if (hashCode == -2128145023) {
                        if (action2.equals("android.intent.action.SCREEN_OFF")) {
                            audioPlayer.pausePlayback();
                            return;
                        }
                        return;
                    } else if (hashCode == -1454123155) {
                        // Waking the screen resumes audio only if it was playing and not paused,
                        // so a paused track stays paused.
                        if (action2.equals("android.intent.action.SCREEN_ON") && audioPlayer.playing && !audioPlayer.paused) {
                            audioPlayer.resume();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                ((e.b_2) this.value).l();
                return;
        }
    }
}
