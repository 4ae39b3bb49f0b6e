/*
 * Plain mutable holder of two untyped maps, a scale, a count and a drag flag.
 */
package app.dranenor;

import java.util.HashMap;

public final class GestureState {

    public HashMap pointersById;
    public HashMap lastSamplesById;
    public float scale;
    public int activeCount;
    public boolean dragging;
}
