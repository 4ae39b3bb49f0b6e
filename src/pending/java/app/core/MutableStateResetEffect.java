/*
 * Particle-system listener that resets a Compose state once a confetti system ends with no
 * particles left. Kind 0 sets the state to null, and every other kind sets it to false.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import jr.brian.home.MainActivity;
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener;
import kotlinx.coroutines.flow.MutableSharedFlow;
import nl.dionsegijn.konfetti.core.PartySystem;

public final class MutableStateResetEffect implements OnParticleSystemUpdateListener {
    public MutableState resetState;
    public final int kind;

    public MutableStateResetEffect(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onParticleSystemEnded(PartySystem source, int remaining) {
        switch (this.kind) {
        case 0:
            // A nonzero remaining count leaves the state alone until a call that reports zero.
            if (remaining == 0) {
                MutableSharedFlow sharedFlow = MainActivity.sharedFlow;
                this.resetState.setValue(null);
            }
            return;
        case 1:
            if (remaining == 0) {
                this.resetState.setValue(Boolean.FALSE);
            }
            return;
        default:
            if (remaining == 0) {
                this.resetState.setValue(Boolean.FALSE);
            }
            return;
        }
    }
}
