/*
 * Bundles a shared visibility state with a long timestamp state.
 */
package deck;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final class BlackoutState {
    public MutableState visible;
    public MutableLongState timestamp;
}
