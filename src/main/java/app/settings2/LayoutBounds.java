package app.settings2;

import androidx.compose.ui.layout.LayoutCoordinates;

// Holder for two layout coordinates and an offset between them.
public final class LayoutBounds {
    /**
     * Both coordinates are null and dragOffset is 0 until assigned.
     */
    public LayoutCoordinates parentCoords;
    public LayoutCoordinates childCoords;
    public float dragOffset;
}
