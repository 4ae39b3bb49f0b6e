/*
 * Layout callback that records measured coordinates on a shared LayoutBounds: kind 0 stores the
 * coordinates themselves as parentCoords, and any other kind stores the height from the packed
 * size as dragOffset. target must be assigned before the first invoke, or the write throws
 * NullPointerException.
 */
package app.settings2;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutSizeListener implements Function1 {
    public LayoutBounds target;
    public final int kind;

    public LayoutSizeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        LayoutBounds target = this.target;
        LayoutCoordinates coordinates = (LayoutCoordinates) p1;
        switch (kind) {
            case 0:
                {
                    // A null argument fails here with NullPointerException before target is
                    // touched.
                    coordinates.getClass();
                    target.parentCoords = coordinates;
                    break;
                }
            default:
                {
                    coordinates.getClass();
                    // The lower 32 bits of the packed size hold the height
                    target.dragOffset = (int) (coordinates.getSize_YbymL2g() & 4294967295L);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
