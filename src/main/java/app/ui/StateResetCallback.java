/*
 * Listens for a confetti particle system finishing and then resets a Compose state so the UI can
 * react. It acts only when the int argument is 0. Case 0 sets the state to false, and any other
 * caseIndex sets it to null.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import brian.home.MainActivity;
import kotlinx.coroutines.flow.MutableSharedFlow;
import nl.dionsegijn.konfetti.core.PartySystem;
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener;

public final class StateResetCallback implements OnParticleSystemUpdateListener {
    public final int caseIndex;
    /**
     * Assigned after construction, since the constructor takes only the case. It must be set
     * before the listener fires.
     */
    public MutableState state;

    public StateResetCallback(int i) {
        this.caseIndex = i;
    }

    @Override // OnParticleSystemUpdateListener
    public void onParticleSystemEnded(PartySystem event, int index) {
        switch (this.caseIndex) {
            case 0: {
                // Any non-zero int argument leaves the state untouched.
                if (index == 0) {
                    this.state.setValue(Boolean.FALSE);
                    break;
                }
                break;
            }
            default:
                if (index == 0) {
                    MutableState state = this.state;
                    MutableSharedFlow shared = MainActivity.gameLaunchSignals;
                    // Setting null rather than false means this state holds a nullable value, not
                    // a Boolean flag.
                    state.setValue(null);
                }
        }
    }
}
