/*
 * Defines six built-in library template themes as static constants and collects them in all in a
 * fixed order. Each is made by createLibraryItem from a template id, a name and a blurb string
 * resource, a display label and a ThemeViews that pairs two DetailsLayouts. bigShelf and coverGrid
 * are set by field initializers and the others in the static block. Java runs these in textual
 * order, so both already exist when all is built.
 */
package app.library5;

import java.util.List;

import brian.home.R;
import templates.ComposeUtilKt;
import app.theme5.ThemeViews;
import app.util2.CommonUtils;

public abstract class TemplateCatalog {
    public static final LibraryTemplateTheme bigShelf = ComposeUtilKt.createLibraryItem("template.big-shelf", R.string.calvivio_theme_template_big_shelf, R.string.calvivio_theme_template_big_shelf_blurb, "Big shelf", new ThemeViews(DetailsLayouts.heroLayout, DetailsLayouts.videoLayout));
    public static final LibraryTemplateTheme coverGrid = ComposeUtilKt.createLibraryItem("template.cover-grid", R.string.calvivio_theme_template_cover_grid, R.string.calvivio_theme_template_cover_grid_blurb, "Cover grid", new ThemeViews(DetailsLayouts.detailsLayout, DetailsLayouts.railLayout));
    public static final LibraryTemplateTheme listArt;
    public static final LibraryTemplateTheme stacks;
    public static final LibraryTemplateTheme lanes;
    public static final LibraryTemplateTheme cardFile;
    public static final List all;

    static {
        LibraryTemplateTheme createLibraryItem = ComposeUtilKt.createLibraryItem("template.list-art", R.string.calvivio_theme_template_list_art, R.string.calvivio_theme_template_list_art_blurb, "List with art", new ThemeViews(DetailsLayouts.statsLayout, DetailsLayouts.overviewLayout));
        listArt = createLibraryItem;
        LibraryTemplateTheme createLibraryItem2 = ComposeUtilKt.createLibraryItem("template.stacks", R.string.calvivio_theme_template_stacks, R.string.calvivio_theme_template_stacks_blurb, "Stacks", new ThemeViews(DetailsLayouts.titleLayout, DetailsLayouts.metadataLayout));
        stacks = createLibraryItem2;
        LibraryTemplateTheme createLibraryItem3 = ComposeUtilKt.createLibraryItem("template.lanes", R.string.calvivio_theme_template_lanes, R.string.calvivio_theme_template_lanes_blurb, "Lanes", new ThemeViews(DetailsLayouts.separatorLayout, DetailsLayouts.footerLayout));
        lanes = createLibraryItem3;
        LibraryTemplateTheme createLibraryItem4 = ComposeUtilKt.createLibraryItem("template.card-file", R.string.calvivio_theme_template_card_file, R.string.calvivio_theme_template_card_file_blurb, "Card file", new ThemeViews(DetailsLayouts.dividerLayout, DetailsLayouts.overlayLayout));
        cardFile = createLibraryItem4;
        // all holds bigShelf, coverGrid, listArt, stacks, lanes and cardFile in that order, and
        // the locals are the same objects just stored in the fields.
        all = CommonUtils.listOfArray(new LibraryTemplateTheme[]{bigShelf, coverGrid, createLibraryItem, createLibraryItem2, createLibraryItem3, createLibraryItem4});
    }
}
