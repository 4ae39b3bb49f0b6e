/*
 * Builds twelve fixed screen layouts once, in the static initializer, and exposes them as ViewSpec
 * constants. Each ViewSpec pairs one primary container (a Shelf, Grid, ListLayout, MediaPanel or
 * MediaStrip) with an optional list of ThemeElements and either a ThemeViewPatch or a plain
 * integer. Placement is given as ThemeRect values of x, y, width and height, mostly between 0 and
 * 1, where fullRect spans 0,0 to 1,1. Three static helpers, text, roundedPanel and
 * detailPanelElements, build the repeated pieces. They read no field of this class, so the
 * initializer can call them before any constant is assigned; making them read these fields would
 * expose nulls during initialization.
 */
package app.library5;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.launcher2.ArtKind;
import app.theme5.Alignment2;
import app.theme5.ArtFit;
import app.theme5.Corner;
import theme.CornerCompanion;
import app.theme5.DateField;
import app.theme5.DateItem;
import app.theme5.EditorColorRole;
import app.theme5.EditorEdgeSwitch;
import app.theme5.Game;
import app.theme5.GameMedia;
import app.theme5.GameMode;
import app.theme5.Grid;
import app.theme5.LazyRegistryThree;
import theme.ListLayout;
import theme.MediaPanel;
import theme.MediaStrip;
import app.theme5.Picture2;
import theme.PicturePart;
import app.theme5.Rating;
import app.theme5.Shelf;
import theme.ShelfCount;
import app.theme5.Text;
import theme.TextSource;
import app.theme5.ThemeEdge;
import app.layout.ThemeElement;
import app.theme5.ThemeFade;
import app.theme5.ThemePanel;
import app.theme5.ThemePrimaryPatch;
import app.theme5.ThemeRect;
import app.theme5.ThemeSize;
import app.theme5.ThemeSystem;
import app.theme5.ThemeViewPatch;
import app.theme5.ThemeVisibleWhen;
import app.theme5.Video;
import app.theme5.ViewSpec;

public abstract class DetailsLayouts {
    
    /**
     * Shelf over a background picture, plate, logo, a title gated by a condition derived from the
     * logo's, and a game count.
     */
    public static final ViewSpec heroLayout;
    public static final ViewSpec videoLayout;
    /**
     * Grid beside a rounded rail holding a video and stacked text, with a patch that swaps in a
     * shorter video stack.
     */
    public static final ViewSpec railLayout;
    public static final ViewSpec detailsLayout;
    /**
     * Genre-sourced list over a fanart backdrop, with miximage, title, rating and description on
     * the right half.
     */
    public static final ViewSpec overviewLayout;
    public static final ViewSpec statsLayout;
    public static final ViewSpec titleLayout;
    public static final ViewSpec metadataLayout;
    public static final ViewSpec separatorLayout;
    public static final ViewSpec footerLayout;
    public static final ViewSpec dividerLayout;
    public static final ViewSpec overlayLayout;
    
    static {
        // The hero shelf covers y 0.44 to 0.90 and its plate covers y 0.42 to 1.0, so the plate
        // starts 0.02 above the shelf and runs to the bottom. The video pair follows the same
        // pattern at 0.26 and 0.24.
        ThemeRect heroShelfRect = new ThemeRect(0.04F, 0.44F, 0.92F, 0.46F);
        ThemeRect heroPlateRect = new ThemeRect(0.0F, 0.42F, 1.0F, 0.58F);
        ThemeRect videoShelfRect = new ThemeRect(0.04F, 0.26F, 0.92F, 0.64F);
        ThemeRect videoPlateRect = new ThemeRect(0.0F, 0.24F, 1.0F, 0.76F);
        ThemeSize coverSize = new ThemeSize(0.21F, 0.53F);
        // The width is split: the grid spans x 0.03 to 0.65, then a 0.02 gap, then the rail from
        // 0.67 to 0.97. Both run from y 0.06 to 0.90.
        ThemeRect railGridRect = new ThemeRect(0.03F, 0.06F, 0.62F, 0.84F);
        ThemeRect railRect = new ThemeRect(0.67F, 0.06F, 0.3F, 0.84F);
        // The first video area feeds the base element list. The second, shorter one (height 0.22
        // against 0.295) feeds the patch's list, and detailPanelElements stacks the text below
        // whichever one it receives.
        ThemeRect railVideoRect = new ThemeRect(0.7F, 0.07F, 0.24F, 0.295F);
        ThemeRect railPatchVideoRect = new ThemeRect(0.685F, 0.07F, 0.27F, 0.22F);
        // Literals such as 0.21000001F and 0.68999994F sum to 0.9, so the details grid and rail
        // share a top and bottom and end where the rail layout's do.
        ThemeRect detailsGridRect = new ThemeRect(0.03F, 0.21000001F, 0.62F, 0.68999994F);
        ThemeRect detailsRailRect = new ThemeRect(0.67F, 0.21000001F, 0.3F, 0.68999994F);
        // Each plate is its list rect widened by 0.02 horizontally. Vertically the margin is 0.03
        // for the overview (list 0.08..0.88 inside plate 0.05..0.91) and 0.02 for stats
        // (0.23..0.89 inside 0.21..0.91).
        ThemeRect overviewListRect = new ThemeRect(0.04F, 0.08F, 0.4F, 0.8F);
        ThemeRect overviewPlateRect = new ThemeRect(0.02F, 0.05F, 0.44F, 0.86F);
        ThemeRect statsListRect = new ThemeRect(0.04F, 0.23F, 0.4F, 0.65999997F);
        ThemeRect statsPlateRect = new ThemeRect(0.02F, 0.21000001F, 0.44F, 0.70000005F);
        ThemeRect fullRect = new ThemeRect(0.0F, 0.0F, 1.0F, 1.0F);
        Object fadeCompanion = ThemeFade.Companion;
        ThemeEdge topEdge = ThemeEdge.Top;
        ThemeFade topFade = new ThemeFade(topEdge, 0.3F);
        Object visibleCompanion = ThemeVisibleWhen.Companion;
        app.theme5.ArtKind logoArt = app.theme5.ArtKind.Logo;
        // One visibility condition is used directly by the hero logo. The hero title uses it
        // through ThemeVisibleWhen.copy with its fourth argument set to true.
        ThemeVisibleWhen logoVisibility = new ThemeVisibleWhen(null, 55);
        Object patchCompanion = ThemeViewPatch.Companion;
        Integer one = 1;
        // Wrapped in singlePatch, which the hero, video, title and metadata layouts all reuse as
        // the same instance.
        ThemePrimaryPatch singlePrimary = new ThemePrimaryPatch(null, one, one, null, null, null, null, null, null,
                null, null, null, 4089, null);
        ThemeViewPatch singlePatch = new ThemeViewPatch(singlePrimary, null, 6);
        Object specCompanion = ViewSpec.Companion;
        Shelf heroShelf = new Shelf(heroShelfRect, null, null, 0, 0, 1.35F, false, null, null, null, null, null, null,
                false, null, null, 262046);
        app.theme5.ArtKind backgroundArt = app.theme5.ArtKind.Background;
        ArtFit crop = ArtFit.Crop;
        Corner noCorner = Corner.None;
        Object pictureCompanion = Picture2.Companion;
        // Source objects such as PicturePart, GameMedia, Game and ThemeSystem are created empty
        // here and get their kind or field right after construction, before being passed on.
        PicturePart backgroundPart = new PicturePart();
        backgroundPart.kind = backgroundArt;
        Picture2 background = new Picture2("background", fullRect, -3, 0.0F, null, backgroundPart, crop, noCorner, null,
                null, null, 3864);
        EditorColorRole bgColor = EditorColorRole.Bg;
        Object panelCompanion = ThemePanel.Companion;
        ThemePanel heroPlate = new ThemePanel("plate", heroPlateRect, -1, 0.7F, null, bgColor, noCorner, topFade, 144);
        ThemeRect heroLogoRect = new ThemeRect(0.05F, 0.21000001F, 0.4F, 0.125F);
        PicturePart heroLogoPart = new PicturePart();
        heroLogoPart.kind = logoArt;
        Picture2 heroLogo = new Picture2("logo", heroLogoRect, 1, 0.0F, logoVisibility, heroLogoPart, null, null, null,
                null, null, 4040);
        ThemeRect heroTitleRect = new ThemeRect(0.05F, 0.21000001F, 0.55F, 0.125F);
        LazyRegistryThree systemTitle = LazyRegistryThree.Title;
        ThemeSystem heroTitleSource = new ThemeSystem();
        heroTitleSource.field = systemTitle;
        EditorEdgeSwitch titleStyle = EditorEdgeSwitch.Title;
        // The title is first built by text with mask 240, which gives TextHigh, one line, no group
        // and Center alignment. It is then copied with the logo-derived visibility.
        Text heroTitle = Text.copy(text("title", heroTitleRect, heroTitleSource, titleStyle, null, 0, 240), null, null,
                0, 0.0F, ThemeVisibleWhen.copy(logoVisibility, null, null, true, null, 47), null, null, null, null, 0,
                null, null, null, 8175);
        ThemeRect heroCountRect = new ThemeRect(0.05F, 0.34F, 0.4F, 0.075F);
        LazyRegistryThree gameCount = LazyRegistryThree.GameCount;
        ThemeSystem heroCountSource = new ThemeSystem();
        heroCountSource.field = gameCount;
        EditorEdgeSwitch labelStyle = EditorEdgeSwitch.Label;
        EditorColorRole textMid = EditorColorRole.TextMid;
        // Elements are listed as background, plate, logo, title, count. The count uses mask 224,
        // so it keeps TextMid and gets one line and Center alignment.
        List heroElements = CollectionsKt.listOf(new ThemeElement[]{background, heroPlate, heroLogo, heroTitle,
                text("count", heroCountRect, heroCountSource, labelStyle, textMid, 0, 224)});
        heroLayout = new ViewSpec(heroShelf, heroElements, singlePatch);
        Object mediaCompanion = GameMedia.Companion;
        // This ArtKind comes from app.launcher2 and goes into GameMedia, while logoArt and
        // backgroundArt use app.theme5.ArtKind and go into PicturePart. The two types are not
        // interchangeable.
        ArtKind cover = ArtKind.Cover;
        GameMedia videoCoverMedia = new GameMedia();
        videoCoverMedia.kind = cover;
        Shelf videoShelf = new Shelf(videoShelfRect, videoCoverMedia, null, 0, 0, 1.3F, false, coverSize, null, null,
                null, null, null, false, null, null, 261916);
        Object videoCompanion = Video.Companion;
        // The video fills the top 0.4, so it overlaps the plate, which begins at y 0.24.
        ThemeRect videoRect = new ThemeRect(0.0F, 0.0F, 1.0F, 0.4F);
        ArtKind fanart = ArtKind.Fanart;
        GameMedia videoMedia = new GameMedia();
        videoMedia.kind = fanart;
        Video video = new Video("video", videoRect, -3, 0.0F, null, 800, false, videoMedia, null, null, 1880);
        ThemePanel videoPlate = new ThemePanel("plate", videoPlateRect, -1, 0.7F, null, bgColor, noCorner, topFade,
                144);
        ThemeRect videoTitleRect = new ThemeRect(0.05F, 0.04F, 0.6F, 0.125F);
        GameMode gameTitle = GameMode.Title;
        Game videoTitleSource = new Game();
        videoTitleSource.field = gameTitle;
        Text videoTitle = text("title", videoTitleRect, videoTitleSource, titleStyle, null, 0, 240);
        Object ratingCompanion = Rating.Companion;
        // Rating, year and genre share a row at y 0.17, spanning x 0.05..0.19, 0.20..0.30 and
        // 0.31..0.61, with 0.01 between each.
        ThemeRect videoRatingRect = new ThemeRect(0.05F, 0.17F, 0.14F, 0.075F);
        Rating videoRating = new Rating("rating", videoRatingRect, 2, 0.0F, null, 120);
        ThemeRect videoYearRect = new ThemeRect(0.2F, 0.17F, 0.1F, 0.075F);
        Alignment2 start = Alignment2.Start;
        Object dateCompanion = DateItem.Companion;
        DateField releaseDate = DateField.ReleaseDate;
        DateItem videoYear = new DateItem("year", videoYearRect, 2, 0.0F, null, releaseDate, null, null, start, null,
                5592);
        ThemeRect videoGenreRect = new ThemeRect(0.31F, 0.17F, 0.3F, 0.075F);
        GameMode genre = GameMode.Genre;
        Game videoGenreSource = new Game();
        videoGenreSource.field = genre;
        List videoElements = CollectionsKt.listOf(new ThemeElement[]{video, videoPlate, videoTitle, videoRating,
                videoYear, text("genre", videoGenreRect, videoGenreSource, labelStyle, textMid, 0, 224)});
        videoLayout = new ViewSpec(videoShelf, videoElements, singlePatch);
        Object gridCompanion = Grid.Companion;
        GameMedia railCoverMedia = new GameMedia();
        railCoverMedia.kind = cover;
        // The rail grid shows cover media. detailsGrid below passes null media and different
        // numeric settings.
        Grid railGrid = new Grid(railGridRect, railCoverMedia, 4, 0.7F, 0.012F, false, null, null, null, null, null,
                4032);
        EditorColorRole surface = EditorColorRole.Surface;
        // Kotlin's Collection.plus(Iterable) returns an ArrayList, which the cast relies on. The
        // result is the rail panel followed by the five elements from detailPanelElements, six in
        // total.
        ArrayList railElements = (ArrayList) CollectionsKt.plus(
                CollectionsKt.listOf(roundedPanel("rail", railRect, surface, 0.92F)),
                detailPanelElements(railVideoRect));
        Integer three = 3;
        ThemePrimaryPatch railPrimary = new ThemePrimaryPatch(null, null, null, null, null, three, null, null, null,
                null, null, null, 4063, null);
        // The patch carries its own element list, built from the shorter video area, so the base
        // list and the patch list each hold a separate video and text stack.
        List railPatchElements = detailPanelElements(railPatchVideoRect);
        ThemeViewPatch railPatch = new ThemeViewPatch(railPrimary, railPatchElements, 4);
        railLayout = new ViewSpec(railGrid, railElements, railPatch);
        Grid detailsGrid = new Grid(detailsGridRect, null, 3, 1.6F, 0.0F, true, null, null, null, null, null, 4050);
        ThemePanel detailsRail = roundedPanel("rail", detailsRailRect, surface, 0.92F);
        // The right column stacks art 0.23..0.43, title 0.44..0.615, count 0.62..0.695 and
        // playtime 0.70..0.77. All sit at x 0.685 with width 0.27, inside the rail at x
        // 0.67..0.97.
        ThemeRect artRect = new ThemeRect(0.685F, 0.23F, 0.27F, 0.2F);
        Corner mediumCorner = Corner.Md;
        PicturePart artPart = new PicturePart();
        artPart.kind = backgroundArt;
        Picture2 art = new Picture2("art", artRect, 1, 0.0F, null, artPart, crop, mediumCorner, null, null, null, 3864);
        ThemeRect detailsTitleRect = new ThemeRect(0.685F, 0.44F, 0.27F, 0.175F);
        ThemeSystem detailsTitleSource = new ThemeSystem();
        detailsTitleSource.field = systemTitle;
        EditorEdgeSwitch headingStyle = EditorEdgeSwitch.Heading;
        // Mask 144 gives TextHigh, keeps the two lines passed in, leaves the group as info, and so
        // resolves alignment to Start.
        Text detailsTitle = text("title", detailsTitleRect, detailsTitleSource, headingStyle, null, 2, 144);
        ThemeRect detailsCountRect = new ThemeRect(0.685F, 0.62F, 0.27F, 0.075F);
        ThemeSystem detailsCountSource = new ThemeSystem();
        detailsCountSource.field = gameCount;
        // Mask 160 keeps the passed colour, forces one line and, with group info, aligns Start.
        // The playtime text below uses the same mask.
        Text detailsCount = text("count", detailsCountRect, detailsCountSource, labelStyle, textMid, 0, 160);
        ThemeRect detailsPlaytimeRect = new ThemeRect(0.685F, 0.7F, 0.27F, 0.07F);
        LazyRegistryThree playtime = LazyRegistryThree.Playtime;
        ThemeSystem detailsPlaytimeSource = new ThemeSystem();
        detailsPlaytimeSource.field = playtime;
        EditorEdgeSwitch captionStyle = EditorEdgeSwitch.Caption;
        EditorColorRole textLow = EditorColorRole.TextLow;
        List detailsElements = CollectionsKt.listOf(new ThemeElement[]{detailsRail, art, detailsTitle, detailsCount,
                text("playtime", detailsPlaytimeRect, detailsPlaytimeSource, captionStyle, textLow, 0, 160)});
        Integer two = 2;
        Float tallRatio = 1.4F;
        ThemePrimaryPatch detailsPrimary = new ThemePrimaryPatch(null, null, null, null, null, two, tallRatio, null,
                null, null, null, null, 3999, null);
        ThemeViewPatch detailsPatch = new ThemeViewPatch(detailsPrimary, null, 6);
        detailsLayout = new ViewSpec(detailsGrid, detailsElements, detailsPatch);
        Object listCompanion = ListLayout.Companion;
        Game overviewListSource = new Game();
        overviewListSource.field = genre;
        // The overview list takes genre as its source, while statsList takes the game count.
        ListLayout overviewList = new ListLayout(overviewListRect, null, 5, null, overviewListSource, null, 106);
        GameMedia overviewBackdropMedia = new GameMedia();
        overviewBackdropMedia.kind = fanart;
        Picture2 overviewBackdrop = new Picture2("backdrop", fullRect, -3, 0.35F, null, overviewBackdropMedia, crop,
                null, null, null, null, 3984);
        ThemePanel overviewPlate = roundedPanel("plate", overviewPlateRect, bgColor, 0.85F);
        ThemeRect miximageRect = new ThemeRect(0.5F, 0.08F, 0.46F, 0.38F);
        ArtKind miximage = ArtKind.Miximage;
        GameMedia miximageMedia = new GameMedia();
        miximageMedia.kind = miximage;
        // The miximage picture receives two alternative media, screenshot then fanart, in that
        // order.
        GameMedia[] miximageFallbacks = new GameMedia[2];
        ArtKind screenshot = ArtKind.Screenshot;
        GameMedia screenshotMedia = new GameMedia();
        screenshotMedia.kind = screenshot;
        miximageFallbacks[0] = screenshotMedia;
        GameMedia fallbackFanartMedia = new GameMedia();
        fallbackFanartMedia.kind = fanart;
        miximageFallbacks[1] = fallbackFanartMedia;
        List fallbackList = CollectionsKt.listOf(miximageFallbacks);
        Picture2 miximagePicture = new Picture2("miximage", miximageRect, 1, 0.0F, null, miximageMedia, null, null,
                fallbackList, null, null, 3800);
        ThemeRect overviewTitleRect = new ThemeRect(0.5F, 0.47F, 0.46F, 0.175F);
        Game overviewTitleSource = new Game();
        overviewTitleSource.field = gameTitle;
        Text overviewTitle = text("title", overviewTitleRect, overviewTitleSource, headingStyle, null, 2, 144);
        ThemeRect overviewRatingRect = new ThemeRect(0.5F, 0.65F, 0.14F, 0.06F);
        Rating overviewRating = new Rating("rating", overviewRatingRect, 2, 0.0F, null, 56);
        // The description uses mask 128, so only alignment is defaulted: it keeps TextMid and two
        // lines, has group info, and aligns Start.
        ThemeRect descriptionRect = new ThemeRect(0.5F, 0.72F, 0.46F, 0.18F);
        GameMode description = GameMode.Description;
        Game descriptionSource = new Game();
        descriptionSource.field = description;
        List overviewElements = CollectionsKt.listOf(new ThemeElement[]{overviewBackdrop, overviewPlate,
                miximagePicture, overviewTitle, overviewRating,
                text("description", descriptionRect, descriptionSource, EditorEdgeSwitch.Body, textMid, 2, 128)});
        // The overview and stats layouts pass the integer 4 instead of a ThemeViewPatch.
        overviewLayout = new ViewSpec(overviewList, overviewElements, 4);
        ThemeSystem statsListSource = new ThemeSystem();
        statsListSource.field = gameCount;
        ListLayout statsList = new ListLayout(statsListRect, null, 4, null, statsListSource, null, 106);
        PicturePart statsBackdropPart = new PicturePart();
        statsBackdropPart.kind = backgroundArt;
        Picture2 statsBackdrop = new Picture2("backdrop", fullRect, -3, 0.5F, null, statsBackdropPart, crop, null, null,
                null, null, 3984);
        ThemePanel statsPlate = roundedPanel("plate", statsPlateRect, bgColor, 0.85F);
        ThemeRect statsLogoRect = new ThemeRect(0.52F, 0.23F, 0.42F, 0.24F);
        ArtFit fit = ArtFit.Fit;
        PicturePart statsLogoPart = new PicturePart();
        statsLogoPart.kind = logoArt;
        Picture2 statsLogo = new Picture2("logo", statsLogoRect, 1, 0.0F, null, statsLogoPart, fit, noCorner, null, null,
                null, 3864);
        ThemeRect favoritesRect = new ThemeRect(0.52F, 0.5F, 0.42F, 0.075F);
        LazyRegistryThree favoriteCount = LazyRegistryThree.FavoriteCount;
        ThemeSystem favoritesSource = new ThemeSystem();
        favoritesSource.field = favoriteCount;
        Text favorites = text("favorites", favoritesRect, favoritesSource, labelStyle, textMid, 0, 160);
        ThemeRect statsPlaytimeRect = new ThemeRect(0.52F, 0.59F, 0.42F, 0.075F);
        ThemeSystem statsPlaytimeSource = new ThemeSystem();
        statsPlaytimeSource.field = playtime;
        List statsElements = CollectionsKt.listOf(new ThemeElement[]{statsBackdrop, statsPlate, statsLogo, favorites,
                text("playtime", statsPlaytimeRect, statsPlaytimeSource, labelStyle, textLow, 0, 160)});
        statsLayout = new ViewSpec(statsList, statsElements, 4);
        ThemeRect titleShelfRect = new ThemeRect(0.03F, 0.272F, 0.94F, 0.638F);
        // This rect uses a negative y of -0.019, so ThemeRect values here are not confined to
        // 0..1.
        ThemeRect titleTextRect = new ThemeRect(0.05F, -0.019F, 0.55F, 0.125F);
        ThemeRect titleCountRect = new ThemeRect(0.05F, 0.069F, 0.4F, 0.075F);
        ThemeRect metadataShelfRect = new ThemeRect(0.03F, 0.267F, 0.94F, 0.643F);
        ThemeSize metadataCoverSize = new ThemeSize(0.21F, 0.53F);
        ThemeRect separatorRect = new ThemeRect(0.03F, 0.21000001F, 0.94F, 0.68999994F);
        ThemeRect footerRect = new ThemeRect(0.03F, 0.06F, 0.94F, 0.84F);
        ThemeRect overlayRect = new ThemeRect(0.03F, 0.06F, 0.8F, 0.84F);
        ThemeRect dividerRect = new ThemeRect(0.03F, 0.21000001F, 0.94F, 0.68999994F);
        Text[] titleTexts = new Text[2];
        // The title shelf passes a ShelfCount of 3 and no media. metadataShelf passes 7 with cover
        // media and a separate ThemeSize equal in value to coverSize.
        ShelfCount titleShelfCount = new ShelfCount(3);
        Shelf titleShelf = new Shelf(titleShelfRect, null, null, 0, 0, 0.0F, false, null, null, null, null, null, null,
                false, null, titleShelfCount, 131006);
        ThemeSystem titleSource = new ThemeSystem();
        titleSource.field = systemTitle;
        // Mask 112 leaves bit 0x80 clear, so alignment is Start even though the group is null. The
        // colour becomes TextHigh and the text gets one line.
        titleTexts[0] = text("title", titleTextRect, titleSource, titleStyle, null, 0, 112);
        ThemeSystem titleCountSource = new ThemeSystem();
        titleCountSource.field = gameCount;
        titleTexts[1] = text("count", titleCountRect, titleCountSource, labelStyle, textMid, 0, 224);
        List titleElements = CollectionsKt.listOf(titleTexts);
        titleLayout = new ViewSpec(titleShelf, titleElements, singlePatch);
        // The array is typed Object[] because it mixes Text and DateItem entries. listOf keeps
        // their order: title, year, genre.
        Object[] metadataItems = new Object[3];
        GameMedia metadataCoverMedia = new GameMedia();
        metadataCoverMedia.kind = cover;
        ShelfCount metadataShelfCount = new ShelfCount(7);
        Shelf metadataShelf = new Shelf(metadataShelfRect, metadataCoverMedia, null, 0, 0, 0.0F, false,
                metadataCoverSize, null, null, null, null, null, false, null, metadataShelfCount, 130876);
        ThemeRect metadataTitleRect = new ThemeRect(0.05F, 0.04F, 0.6F, 0.125F);
        Game metadataTitleSource = new Game();
        metadataTitleSource.field = gameTitle;
        metadataItems[0] = text("title", metadataTitleRect, metadataTitleSource, titleStyle, null, 0, 240);
        // This is the same row as in videoLayout but without rating: year spans 0.05..0.15 and
        // genre 0.16..0.46.
        ThemeRect metadataYearRect = new ThemeRect(0.05F, 0.17F, 0.1F, 0.075F);
        metadataItems[1] = new DateItem("year", metadataYearRect, 2, 0.0F, null, releaseDate, null, null, start, null,
                5592);
        ThemeRect metadataGenreRect = new ThemeRect(0.16F, 0.17F, 0.3F, 0.075F);
        Game metadataGenreSource = new Game();
        metadataGenreSource.field = genre;
        metadataItems[2] = text("genre", metadataGenreRect, metadataGenreSource, labelStyle, textMid, 0, 224);
        List metadataElements = CollectionsKt.listOf(metadataItems);
        metadataLayout = new ViewSpec(metadataShelf, metadataElements, singlePatch);
        // The last four layouts carry no element list, only a MediaPanel or MediaStrip plus the
        // integer 6. Separator and divider use rects of identical value.
        MediaPanel separatorPanel = new MediaPanel(separatorRect, null, 114);
        separatorLayout = new ViewSpec(separatorPanel, null, 6);
        GameMedia footerMedia = new GameMedia();
        footerMedia.kind = cover;
        MediaPanel footerPanel = new MediaPanel(footerRect, footerMedia, 124);
        footerLayout = new ViewSpec(footerPanel, null, 6);
        // The divider strip has no media and the overlay strip has cover media. Their other
        // numeric arguments differ: 1.6 and 6 against 0.7 and 12.
        MediaStrip dividerStrip = new MediaStrip(dividerRect, null, 1.6F, 6);
        dividerLayout = new ViewSpec(dividerStrip, null, 6);
        GameMedia overlayMedia = new GameMedia();
        overlayMedia.kind = cover;
        MediaStrip overlayStrip = new MediaStrip(overlayRect, overlayMedia, 0.7F, 12);
        overlayLayout = new ViewSpec(overlayStrip, null, 6);
    }
    
    // Stacks title, rating/year and description below the given video area, each separated by a small gap.
    public static final List detailPanelElements(ThemeRect videoRect) {
        // Each band starts 0.0025 below the previous one. With railVideoRect (y 0.07, height
        // 0.295), title starts at 0.3675, info at 0.543 and description at 0.6205, ending at
        // 0.898. With railPatchVideoRect the steps give 0.2925, 0.468 and 0.5455.
        float titleTop = videoRect.y + videoRect.height + 0.0025F;
        // The 0.173 and 0.075 steps must match the title and rating heights set below, or the
        // bands overlap or leave gaps.
        float infoTop = titleTop + 0.173F + 0.0025F;
        float descriptionTop = infoTop + 0.075F + 0.0025F;
        Object videoCompanion = Video.Companion;
        Object mediaCompanion = GameMedia.Companion;
        ArtKind fanart = ArtKind.Fanart;
        GameMedia fanartMedia = new GameMedia();
        fanartMedia.kind = fanart;
        CornerCompanion cornerCompanion = Corner.Companion;
        // The video uses fanart as its media, with a two-entry list, screenshot then titlescreen,
        // as alternatives.
        GameMedia[] fallbacks = new GameMedia[2];
        ArtKind screenshot = ArtKind.Screenshot;
        GameMedia screenshotMedia = new GameMedia();
        screenshotMedia.kind = screenshot;
        fallbacks[0] = screenshotMedia;
        ArtKind titlescreen = ArtKind.Titlescreen;
        GameMedia titlescreenMedia = new GameMedia();
        titlescreenMedia.kind = titlescreen;
        fallbacks[1] = titlescreenMedia;
        List fallbackList = CollectionsKt.listOf(fallbacks);
        Video video = new Video("video", videoRect, 1, 0.0F, null, 0, false, fanartMedia, fallbackList, null, 1144);
        // Only vertical positions follow videoRect. The text rects always use x 0.685 and width
        // 0.27, so with railVideoRect (x 0.7, width 0.24) the video is inset from the text column.
        ThemeRect titleRect = new ThemeRect(0.685F, titleTop, 0.27F, 0.173F);
        GameMode gameTitle = GameMode.Title;
        Game titleSource = new Game();
        titleSource.field = gameTitle;
        Text title = text("title", titleRect, titleSource, EditorEdgeSwitch.Heading, null, 2, 144);
        Object ratingCompanion = Rating.Companion;
        // On the info row, rating spans x 0.685..0.815 and year 0.83..0.95. The year is
        // End-aligned and passes group info directly.
        ThemeRect ratingRect = new ThemeRect(0.685F, infoTop, 0.13F, 0.075F);
        Rating rating = new Rating("rating", ratingRect, 2, 0.0F, null, 56);
        ThemeRect yearRect = new ThemeRect(0.83F, infoTop, 0.12F, 0.075F);
        Alignment2 end = Alignment2.End;
        Object dateCompanion = DateItem.Companion;
        DateField releaseDate = DateField.ReleaseDate;
        DateItem year = new DateItem("year", yearRect, 2, 0.0F, null, releaseDate, null, null, end, "info", 5592);
        // The height is a fixed 0.2775, so the bottom is descriptionTop plus 0.2775. The text
        // allows up to four lines under mask 128.
        ThemeRect descriptionRect = new ThemeRect(0.685F, descriptionTop, 0.27F, 0.2775F);
        GameMode description = GameMode.Description;
        Game descriptionSource = new Game();
        descriptionSource.field = description;
        return CollectionsKt.listOf(new ThemeElement[]{video, title, rating, year,
                text("description", descriptionRect, descriptionSource, EditorEdgeSwitch.Body, EditorColorRole.TextMid,
                        4, 128)});
    }
    
    /**
     * Builds a panel with large corners and null where the hero plates pass topFade, placing alpha
     * in the slot where they pass 0.7. It is used for both rails and the overview and stats
     * plates.
     */
    public static ThemePanel roundedPanel(String id, ThemeRect rect, EditorColorRole color, float alpha) {
        Corner largeCorner = Corner.Lg;
        return new ThemePanel(id, rect, -1, alpha, null, color, largeCorner, null, 144);
    }
    
    // Bits of defaultsMask select the default color (0x10), line count (0x20), group (0x40) and alignment (0x80).
    public static Text text(String id, ThemeRect rect, TextSource source, EditorEdgeSwitch style,
            EditorColorRole color, int maxLines, int defaultsMask) {
        Alignment2 start = Alignment2.Start;
        // Worked masks: 240 gives TextHigh, one line, no group, Center. 224 keeps the colour, one
        // line, Center. 160 keeps the colour, one line, info, Start. 144 gives TextHigh, keeps
        // maxLines, info, Start. 112 gives TextHigh, one line, no group, Start.
        EditorColorRole resolvedColor = (defaultsMask & 0x10) != 0 ? EditorColorRole.TextHigh : color;
        int resolvedLines = (defaultsMask & 0x20) != 0 ? 1 : maxLines;
        Alignment2 alignment = null;
        String group;
        if ((defaultsMask & 0x40) != 0) {
            group = null;
        } else {
            group = "info";
        }
        // When 0x80 is clear, alignment is forced to Start. When it is set, alignment stays null
        // and is resolved from the group at construction.
        if ((defaultsMask & 0x80) == 0) {
            alignment = start;
        }
        Text result;
        // With alignment null, a null group yields Center and the info group yields Start. The 2,
        // 0.0F and 4376 arguments are the same for every text built here.
        result = new Text(id, rect, 2, 0.0F, null, source, style, resolvedColor, null, resolvedLines,
                alignment == null ? group == null ? Alignment2.Center : start : alignment, group, 4376);
        return result;
    }
    
}
