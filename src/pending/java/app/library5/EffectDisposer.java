/*
 * Cleanup that runs when a disposable effect leaves composition; the kind selects which shared
 * state is reset.
 */
package app.library5;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import app.audio.AudioGateStore;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EffectDisposer implements DisposableEffectResult {
    public final int kind;

    public EffectDisposer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                SharedState.primaryState.setValue(null);
                break;
            case 1:
                // Kind 1 leaves all state untouched.
                break;
            case 2:
                MutableStateFlow mediaPlaying = AudioGateStore.INSTANCE.getMediaPlaying();
                // Marks media as no longer playing, so collectors of the flow see false.
                mediaPlaying.setValue(Boolean.FALSE);
                break;
            default:
                MutableState primaryFlag = TransientFlags.INSTANCE.getPending();
                Boolean cleared = Boolean.FALSE;
                // Both pending and visible are cleared with the same FALSE value.
                primaryFlag.setValue(cleared);
                TransientFlags.INSTANCE.getVisible().setValue(cleared);
        }
    }

    private final void release() {
    }
}
