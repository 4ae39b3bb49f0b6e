/*
 * Supplies a menu's state plus its bounds and offset relative to given layout coordinates.
 */
package app.contextmenu;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import menus.MenuState;

public interface MenuAnchor {
    MenuState getState();

    Rect getBoundsIn(LayoutCoordinates layoutCoordinates);

    long getOffsetIn(LayoutCoordinates layoutCoordinates);
}
