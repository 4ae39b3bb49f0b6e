/*
 * Plain mutable holder pairing a ScrollState with a boolean dragging flag, with no logic.
 */
package app.canvas;

import androidx.compose.foundation.ScrollState;

public final class CanvasDragState {
    public ScrollState tracker;
    public boolean dragging;
}
