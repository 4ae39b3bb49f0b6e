/*
 * When disposed, removes whatever the map holds under the stored index, undoing the put made by
 * FocusRequesterRegistration.
 */
package app.ui.compose3;

import androidx.compose.runtime.DisposableEffectResult;

import java.util.Map;

public final class FocusRequesterDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
        this.key.remove(Integer.valueOf(this.index));
    }

    public Map key;
    public int index;
}
