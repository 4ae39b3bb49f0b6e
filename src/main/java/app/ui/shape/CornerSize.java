/*
 * Contract for turning a corner size into pixels for a container.
 */
package app.ui.shape;

import androidx.compose.ui.unit.Density;

public interface CornerSize {
    float resolve(long containerSize, Density density);
}
