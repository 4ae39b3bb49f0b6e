/*
 * Builds default theme pieces. One is a card ThemeSpec made from a name and two view providers,
 * sharing lazily created tokens. The other is a shelf page configuration over unit bounds, with
 * neighbour counts and scale taken from a screen's geometry.
 */
package app.library5;

import config.ConfigSerializerFactory;
import app.theme5.Shelf;
import theme.ThemeMeta;
import app.theme5.ThemeProvider;
import app.theme5.ThemeRect;
import theme.ThemeSpec;
import app.theme5.ThemeTokens;
import app.theme5.ThemeViews;
import app.theme5.ViewSpec;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ThemeDefaults {
    /**
     * Created on first use and then shared by every spec that buildCard returns.
     */
    public static final Lazy lazyFont = LazyKt.lazy(new ConfigSerializerFactory(28));

    public static final ThemeSpec buildCard(String name, ThemeProvider first, ThemeProvider second) {
        return new ThemeSpec(
                new ThemeMeta(name, 62),
                (ThemeTokens) lazyFont.getValue(),
                new ThemeViews(
                        new ViewSpec(first, null, 6),
                        new ViewSpec(second, null, 6)
                )
        );
    }

    public static final Shelf buildPageConfig(ScreenView screenView) {
        LibraryShelfGeometry geometry = screenView.geometry;
        Shelf.Companion.getClass();
        int i = geometry.getNeighborsBefore();
        int i2 = geometry.getNeighborsAfter();
        // The stored scale is the inverse of the geometry's: a neighbour scale of 0.5 gives 2.0,
        // and a zero scale gives positive infinity under float division.
        float fJ = 1.0f / geometry.getNeighborScale();
        return new Shelf(unitBounds, null, null, i, i2, fJ, false, null, null, null, null, null, null, false, null, null, 262086);
    }

    /**
     * Unit rectangle from (0, 0) to (1, 1); it is assigned during class initialization, before
     * buildPageConfig can be called from outside.
     */
    public static final ThemeRect unitBounds = new ThemeRect(0.0f, 0.0f, 1.0f, 1.0f);
}
