/*
 * When its disposable effect leaves composition, it clears the shared FocusStore.focusState by
 * setting it to null.
 */
package firstrun;

import androidx.compose.runtime.DisposableEffectResult;

import app.colorpicker.FocusStore;

public final class StateResetEffect implements DisposableEffectResult {
  public @Override final void dispose() {
    FocusStore.focusState.setValue(null);
  }
}
