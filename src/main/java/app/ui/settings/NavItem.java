/*
 * Contract for a navigation entry that supplies an icon and a count.
 */
package app.ui.settings;

import androidx.compose.ui.graphics.vector.ImageVector;

public interface NavItem {
    ImageVector getIcon();
    int getCount();
}
