/*
 * Fixed set of screens treated as secondary: Settings, Search and ThemeEditor.
 */
package app.spotlight;

import java.util.Set;

import app.navigation.Screen;
import kotlin.collections.ArraysKt;

public abstract class NavRoutes {
    public static final Set secondaryScreens = ArraysKt.toSet(new Screen[]{Screen.Settings, Screen.Search, Screen.ThemeEditor});
}
