/*
 * Cleanup handle for a DisposableEffect: on dispose, variant 0 removes key from SpotlightState's
 * art bands, and any other variant calls ChoiceRegistry.update with key and null.
 */
package app.spotlight;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.filecache.ChoiceRegistry;
import app.theme3.CompositionValueSupplier;

public final class DisposeEffect implements DisposableEffectResult {
    /**
     * Must be set before dispose runs; it is passed on as is.
     */
    public Object key;
    public final int variant;

    public DisposeEffect(int variant) {
        this.variant = variant;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                SpotlightState spotlightState = SpotlightState.shared;
                SpotlightState.INSTANCE.getArtBands().remove(this.key);
                return;
            default:
                SnapshotStateList choices = ChoiceRegistry.choices;
                ChoiceRegistry.update(this.key, (Object) null, new CompositionValueSupplier(9));
                return;
        }
    }
}
