package app.spotlight;

import java.util.Set;

import app.navigation.Screen;

public abstract class NavRoutes {
    /**
     * The set is built once at class load and never changes after that.
     */
    public static final Set secondaryScreens = wb.q_2.H0(new Screen[]{Screen.Settings, Screen.Search, Screen.ThemeEditor});
}
