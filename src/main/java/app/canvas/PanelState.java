/*
 * Mutable per-panel drag position and index fields, plus Compose state holders for width, height
 * and column count, with no logic of its own.
 */
package app.canvas;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;

public final class PanelState {
    public boolean dragging;
    public int index;
    public int lastIndex;
    public float offsetX;
    public float offsetY;

    public MutableFloatState widthState;
    public MutableFloatState heightState;
    public MutableIntState columnCountState;
}
