/*
 * Builds the theme entries on offer from three sources: the grid and carousel presets, one entry
 * per template made once when the class loads, and the themes ThemeLoader holds at the moment of
 * the call. Only allThemes mixes in the loaded themes, so builtinThemes and templateThemes stay
 * fixed while that last part may change between calls.
 */
package app.filecache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import brian.home.R;

import kotlin.collections.CollectionsKt;
import app.collections.EmptyMap;
import collections.ListUtils;
import app.library5.LibraryBuiltInTheme;
import app.library5.LibraryTemplateTheme;
import app.library5.PresetCatalog;
import app.library5.TemplateCatalog;
import app.util2.CommonUtils;

public abstract class ThemeCatalog {
    /** The two built-in chrome presets, offered as themes. */
    public static final JarnThemeEntry gridTheme = new JarnThemeEntry(
            "builtin-grid", FetchTask.BuiltIn, PresetCatalog.gridPreset,
            R.string.calvivio_browse_view_grid, R.string.calvivio_theme_grid_blurb,
            false, null, null, false, 480
    );
    public static final JarnThemeEntry carouselTheme = new JarnThemeEntry(
            "builtin-carousel", FetchTask.BuiltIn, PresetCatalog.carouselPreset,
            R.string.calvivio_browse_view_carousel, R.string.calvivio_theme_carousel_blurb,
            false, null, null, false, 480
    );
    /** Both built-in themes, grid first. */
    public static final List builtinThemes = CommonUtils.listOfArray(new JarnThemeEntry[]{gridTheme, carouselTheme});

    /** The template themes, each with its companion color scheme when one is registered for its id. */
    public static final ArrayList templateThemes;

    static {
        // Template entries keep the order of TemplateCatalog.all, and each wraps its spec in a
        // LibraryBuiltInTheme with an empty map.
        Iterable templates = TemplateCatalog.all;
        // The list is presized to the source's size, or to 10 when the source is not a Collection.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(templates, 10));
        for (LibraryTemplateTheme template : (Iterable<LibraryTemplateTheme>) templates) {
            // The color scheme is looked up by template id; an id with no entry in colorSchemes
            // yields null.
            list.add(new JarnThemeEntry(
                    template.id, FetchTask.Template, new LibraryBuiltInTheme(template.spec, EmptyMap.instance),
                    Integer.valueOf(template.nameRes),
                    Integer.valueOf(template.blurbRes),
                    false, null,
                    (CompanionColorScheme) ((Map) CompanionRowItem.colorSchemes).get(template.id),
                    false, 352
            ));
        }
        templateThemes = list;
    }

    /** Every theme you can choose: built-ins, then templates, then the loaded themes. */
    public static ArrayList allThemes() {
        // Builds a fresh list on every call from the current value of ThemeLoader.themes, so
        // callers see the loaded themes as of that call.
        ArrayList list = ListUtils.plus(builtinThemes, templateThemes);
        return ListUtils.plus(list, (List) ThemeLoader.themes.getValue());
    }
}
