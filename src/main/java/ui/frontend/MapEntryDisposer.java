/*
 * Removes the entry for key from entries when the owning Compose effect is disposed.
 */
package ui.frontend;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.Map;

public final class MapEntryDisposer implements DisposableEffectResult {
    public Map entries;
    public int key;

    @Override
    public void dispose() {
        // Does nothing when the key is already absent.
        this.entries.remove(Integer.valueOf(this.key));
    }
}
