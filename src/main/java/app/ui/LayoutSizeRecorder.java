/*
 * Stores the measured height of a laid-out element in the shared sizes map under key each time
 * layout coordinates arrive. Both kinds do the same, and sizes and key must be assigned before the
 * first call.
 */
package app.ui;

import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.Map;

import kotlin.Unit;

// ---------- Element geometry recorder ----------

public final class LayoutSizeRecorder implements kotlin.jvm.functions.Function1 {

    public Map sizes;
    public int key;
    public final int kind;

    public LayoutSizeRecorder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coords_) {
        switch (kind) {
            case 0: {
                LayoutCoordinates coords = (LayoutCoordinates) coords_;
                // The lower 32 bits of the packed size hold the height.
                long packedSize = coords.getSize_YbymL2g();
                int heightPx = (int)(packedSize & 0xFFFFFFFFL);
                // The int height is widened to a Float, e.g. 200 px becomes 200.0f, and a repeat
                // call replaces the entry, so the latest layout wins.
                sizes.put(Integer.valueOf(key), Float.valueOf(heightPx));
                return Unit.INSTANCE;
            }
            default: {
                LayoutCoordinates coords = (LayoutCoordinates) coords_;
                long packedSize = coords.getSize_YbymL2g();
                int heightPx = (int)(packedSize & 0xFFFFFFFFL);
                sizes.put(Integer.valueOf(key), Float.valueOf(heightPx));
                return Unit.INSTANCE;
            }
        }
    }
}
