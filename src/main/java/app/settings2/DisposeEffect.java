/*
 * Clears shared UI state when a Compose effect leaves composition. Variant 0 clears the current
 * overlay, and any other variant returns the theme dialog state and its editor to their idle
 * values.
 */
package app.settings2;

import androidx.compose.runtime.DisposableEffectResult;

import app.filecache.InstallState;
import app.filecache.OnlyFieldError;
import app.filecache.ThemeUiState;
import app.overlay.OverlayState;

// DisposableEffect cleanup: resets the shared UI state owned by the disposed screen.
public final class DisposeEffect implements DisposableEffectResult {
    /**
     * Fixed at construction, so each instance always does the same cleanup. Only 0 selects the
     * overlay branch.
     */
    public final int variant;
    // Kind 0: the overlay text its effect published (ActionDispatcher kind 13).
    public String text;

    public DisposeEffect(int variant) {
        this.variant = variant;
    }

    @Override
    public final void dispose() {
                switch (variant) {
                    case 0:
                        OverlayState.current.setValue(null);
                        return;
                    default: {
                        ThemeUiState.busy.setValue(Boolean.FALSE);
                        ThemeUiState.selection.setValue(null);
                        // The callbacks are overwritten with the EMPTY and EMPTY_ALT placeholders,
                        // so ThemeUiState no longer holds the disposed screen's handlers.
                        ThemeUiState.onConfirm = EmptyActionLambda.EMPTY;
                        ThemeUiState.onDismiss = EmptyActionLambda.EMPTY_ALT;
                        InstallState editor = ThemeUiState.editor;
                        // Text, error, status and the saved flag are reset together, so the next
                        // screen starts with empty input and no error.
                        editor.text.setValue("");
                        editor.error.setValue(null);
                        OnlyFieldError ok = OnlyFieldError.Ok;
                        editor.status.setValue(ok);
                        editor.saved = false;
                        return;
                    }
                }
            }
}
