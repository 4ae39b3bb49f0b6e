/*
 * Builds two built-in library themes once, when the class initializes. The grid preset pairs a
 * Grid theme spec, made from two Grid definitions that differ only in one float (1.6 and 0.75),
 * with a map that gives every SyncStatus the same gutter and padding. The carousel preset pairs a
 * Carousel spec, built from the Systems and Games grids, with a map from each ScreenView's
 * category to a config holding that view's layout.
 */
package app.library5;

import kotlin.collections.CollectionsKt;
import collections.MapUtils;
import app.library.CommonKt;
import app.theme5.Grid;
import theme.GridStyle;
import app.theme5.SyncStatus;
import theme.ThemeSpec;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PresetCatalog {
    public static final LibraryBuiltInTheme gridPreset;
    public static final LibraryBuiltInTheme carouselPreset;

    static {
        GridStyle style = ThemeDefaults.baseStyle;
        ThemeSpec gridSpec = ThemeDefaults.themeSpec("Grid", new Grid(style, null, 0, 1.6f, 0.0f, false, null, null, null, null, null, 4086), new Grid(style, null, 0, 0.75f, 0.0f, false, null, null, null, null, null, 4086));
        Iterable statuses = SyncStatus.entries;
        // Sizes the map from the number of statuses through mapCapacity, using 10 when the count
        // isn't known, and never below 16.
        int capacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(statuses, 10));
        Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object o : statuses) {
            SyncStatus status = (SyncStatus) o;
            float gutter = LibraryDimens.gutter;
            float padding = LibraryFocusGridKt.cellPadding;
            // Each status gets its own GridSpacing object, and all of them hold the same gutter
            // and padding values.
            GridSpacing spacing = new GridSpacing();
            spacing.gutter = gutter;
            spacing.padding = padding;
            // The fence orders the spacing writes before the object is stored in the map.
            VarHandle.storeStoreFence();
            map.put(status, new ScreenViewConfig(null, spacing, 1));
        }
        gridPreset = new LibraryBuiltInTheme(gridSpec, map);
        ThemeSpec carouselSpec = ThemeDefaults.themeSpec("Carousel", ThemeDefaults.gridFor(ScreenView.Systems), ThemeDefaults.gridFor(ScreenView.Games));
        Iterable<ScreenView> views = ScreenView.entries;
        int capacity2 = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(views, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity2 >= 16 ? capacity2 : 16);
        for (ScreenView view : views) {
            // Two views that map to the same category leave only the later view's config in the
            // map.
            linkedHashMap.put(CommonKt.toCategory(view), new ScreenViewConfig(view.layout, null, 2));
        }
        carouselPreset = new LibraryBuiltInTheme(carouselSpec, linkedHashMap);
    }
}
