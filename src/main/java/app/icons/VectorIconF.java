/*
 * Holds a single Compose vector icon in one static field.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class VectorIconF {
    public static ImageVector icon;
}
