/*
 * Steps the music stream volume by one, up for id 0 and down for any other id, and clamps the
 * result to the stream's range.
 */
package app.ui;

import android.media.AudioManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VolumeAdjustAction implements Function0 {
    /**
     * Must be assigned before invoke.
     */
    public AudioManager audioManager;
    public final int id;

    public VolumeAdjustAction(int id) {
        this.id = id;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Stream 3 is the music stream, flag 1 shows the system volume UI.
        switch (id) {
            case 0:
                int streamVolume = this.audioManager.getStreamVolume(3);
                int streamMaxVolume = this.audioManager.getStreamMaxVolume(3);
                int raised = streamVolume + 1;
                // Capped at the maximum: at 15 of 15 the call sets 15, not 16.
                this.audioManager.setStreamVolume(3, raised <= streamMaxVolume ? raised : streamMaxVolume, 1);
                break;
            default:
                int lowered = this.audioManager.getStreamVolume(3) - 1;
                // Floored at zero, so lowering from 0 sets 0 rather than -1.
                this.audioManager.setStreamVolume(3, lowered < 0 ? 0 : lowered, 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
