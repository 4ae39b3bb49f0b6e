/*
 * Disposable effect result that resets one static shared state to null when its effect is
 * disposed, with kind choosing which state.
 */
package app.canvas;

import androidx.compose.runtime.DisposableEffectResult;

/* Clears one of the shared sheet states when the effect leaves composition. */
public final class StateDisposer implements DisposableEffectResult {
    public final int kind;

    public StateDisposer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ArtStateHolder.state.setValue(null);
                break;
            case 1:
                CanvasSheetState.pendingFolderState.setValue(null);
                break;
            // Any kind other than 0 or 1 clears CanvasStateHolder's state.
            default:
                CanvasStateHolder.state.setValue(null);
                break;
        }
    }
}
