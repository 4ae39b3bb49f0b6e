/*
 * Zero-argument action that moves one audio stream's volume up or down by one step, clamped to
 * that stream's valid range.
 */
package app.ui.screens;

import android.media.AudioManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VolumeStepAction implements Function0 {
    public AudioManager audioManager;
    public final int kind;

    public VolumeStepAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Kind 0 raises stream 3 (the music stream) and any other kind lowers it, with flag 1
        // showing the system volume UI. At 15 of 15, raising leaves 15; at 0, lowering leaves 0.
        switch (this.kind) {
            case 0:
                int streamVolume = audioManager.getStreamVolume(3);
                int streamMaxVolume = audioManager.getStreamMaxVolume(3);
                audioManager.setStreamVolume(3, streamVolume + 1 <= streamMaxVolume ? streamVolume + 1 : streamMaxVolume, 1);
                return Unit.INSTANCE;
            default:
                int streamVolume2 = audioManager.getStreamVolume(3);
                audioManager.setStreamVolume(3, streamVolume2 + (-1) >= 0 ? streamVolume2 - 1 : 0, 1);
                return Unit.INSTANCE;
        }
    }
}
