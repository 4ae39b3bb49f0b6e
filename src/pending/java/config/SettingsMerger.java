/*
 * Combines two BrirevanConfig snapshots into one and builds per-area backup comparison items.
 * mergeStates keeps a's sections, fills most nullable feature fields from b where a lacks them,
 * and merges list data such as RSS feeds and landatro repos from both inputs. It resets
 * wallpapers, dock, scraper, app and page sections to fresh objects. resetFields cuts a
 * ScraperConfig down to its non-string settings. toBounds maps two optional values to a
 * JarnBackupItem through a position function, and hands off to createBounds when the first value
 * exists.
 */
package config;

import backup.BackupArea;
import backup.ChangeState;
import backup.Changed;
import app.datahost.JarnBackupItem;
import backup.Unchanged;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public abstract class SettingsMerger {
    // Merges two configs, preferring values set in a and falling back to b.
    public static final BrirevanConfig mergeStates(
            final BrirevanConfig a,
            final BrirevanConfig b
    ) {
        // a.ui, a.feature, a.system, b.ui, b.feature and both landatro configs are read without
        // null checks, so each must be non-null.
        UiConfig a_ui = a.ui;
        FeatureConfig a_feature = a.feature;
        // Both wallpaper slots get new default WallpaperConfig objects instead of either input's
        // values.
        WallpaperConfig a_topWallpaper = new WallpaperConfig();
        WallpaperConfig a_bottomWallpaper = new WallpaperConfig();

        AppearanceConfig jr;
        AppearanceConfig b_uiAppearance = b.ui.appearance;
        AppearanceConfig a_uiAppearance = a_ui.appearance;
        // Appearance rule: a null b gives null even if a has one; otherwise a null a takes b's,
        // and two present values are combined by ConfigMerger.merge.
        if (b_uiAppearance == null) {
            jr = null;
        } else if (a_uiAppearance == null) {
            jr = b_uiAppearance;
        } else {
            jr = ConfigMerger.merge(a_uiAppearance, b_uiAppearance);
        }
        final UiConfig uiConfig = UiConfig.copy(
                a_ui,
                a_topWallpaper,
                a_bottomWallpaper,
                jr,
                415
        );

        // App and page sections restart from fresh configs; neither input's values reach the
        // result.
        AppConfig appConfig = new AppConfig(null, null, null, 15);
        PageConfig pageConfig = new PageConfig(0, null, 0, null, null, 63);

        FeatureConfig merged_feature;
        final FeatureConfig a_featureToCopy = a.feature;
        // The dock likewise resets to a new DockConfig.
        final DockConfig a_dock = new DockConfig();
        final EmptyList emptyList = EmptyList.INSTANCE;
        final List b_rss = b.feature.rssFeeds;
        final List a_rss = a.feature.rssFeeds;
        // b's feeds go first, with a missing list counted as empty, and a's list is passed
        // unchanged to RssFeedMerger.mergeFeeds.
        final List mergedRss = RssFeedMerger.mergeFeeds(b_rss != null ? b_rss : emptyList, a_rss);

        final LandatroConfig a_landatro = a_feature.landatro;
        // Landatro stay enabled or disabled as in a, unless a's flag is null; then b's flag is
        // used.
        final boolean maybe_landatro = a_landatro.getEnabled() == null;

        // Landatro repos from b (or empty) and a pass through mergeValidIds and are then sorted,
        // so the result's order does not depend on input order. Each PriteNex map and the listed
        // feature fields take a's value when non-null, else b's. Because of the conditional, b's
        // side is only read when a's is null. The nested scraper is replaced by a new
        // ScraperConfig.
        merged_feature = FeatureConfig.copy(a_featureToCopy,
                a_dock,
                LandatroConfig.copy$default(
                        a_landatro,
                        maybe_landatro ? b.feature.landatro.enabled : a_landatro.getEnabled(),
                        CollectionsKt.sorted((Iterable) RepoIdUtils.INSTANCE.mergeValidIds(
                                (b.feature.landatro.repos != null) ?
                                        b.feature.landatro.repos :
                                        emptyList,
                                a_landatro.getRepos()
                        ))
                , null),
                PriteNexConfig.copy(
                        PriteNexConfig.copy$default(
                                a_feature.priteNex,
                                (a_feature.priteNex.gameEmulatorMap != null) ?
                                        a_feature.priteNex.gameEmulatorMap :
                                        b.feature.priteNex.gameEmulatorMap,
                                (a_feature.priteNex.systemEmulatorMap != null) ?
                                        a_feature.priteNex.systemEmulatorMap :
                                        b.feature.priteNex.systemEmulatorMap,
                                (a_feature.priteNex.gameCommandMap != null) ?
                                        a_feature.priteNex.gameCommandMap :
                                        b.feature.priteNex.gameCommandMap,
                                (a_feature.priteNex.gameCoreMap != null) ?
                                        a_feature.priteNex.gameCoreMap :
                                        b.feature.priteNex.gameCoreMap,
                                null,
                                -1,
                                195
                        , null),
                        null,
                        null,
                        null,
                        null,
                        new ScraperConfig(),
                        -2,
                        191
                ),
                (a_feature.screenAssignment != null) ?
                        a_feature.screenAssignment :
                        b.feature.screenAssignment,
                (a_feature.experience != null) ?
                        a_feature.experience :
                        b.feature.experience,
                (a_feature.artSource != null) ?
                        a_feature.artSource :
                        b.feature.artSource,
                (a_feature.systemArtSource != null) ?
                        a_feature.systemArtSource :
                        b.feature.systemArtSource,
                null,
                null,
                (a_feature.jarnSystemSorts != null) ?
                        a_feature.jarnSystemSorts :
                        b.feature.jarnSystemSorts,
                mergedRss,
                null,
                null,
                null,
                (a_feature.jarnBoxColors != null) ?
                        a_feature.jarnBoxColors :
                        b.feature.jarnBoxColors,
                1048926,
                0
        );

        // Only a's system section is used: badges, shade tab page, folder mappings and the
        // notification flag carry over, the third argument is an empty list and the fourth is
        // null.
        SystemConfig a_system = a.system;
        SystemConfig system = new SystemConfig(
                a_system.getBadgesVisible(), a_system.getShadeTabPage(), emptyList,
                null, a_system.getSystemFolderMappings(), a_system.getRcNotificationsEnabled()
        );

        // The first two fields get 0 and an empty string rather than values from either input.
        BrirevanConfig final_result = new BrirevanConfig(
                0,
                "",
                uiConfig,
                appConfig,
                pageConfig,
                merged_feature,
                system
        );
        return final_result;
    }

    // Copy of the scraper settings with all string fields cleared.
    public static final ScraperConfig resetFields(
            final ScraperConfig config
    ) {
        // Only the two booleans, both medium sets and the concurrency override carry over; every
        // string slot becomes "".
        final boolean screenscraper = config.screenscraper;
        final Set screenscraper_mediums = config.screenscraperMediums;
        final boolean steam_grid_db = config.steamGridDb;
        final Set steam_grid_db_mediums = config.steamGridDbMediums;
        final int concurrency_override = config.getConcurrencyOverride();

        return new ScraperConfig(
                screenscraper,
                "",
                "",
                "",
                "",
                screenscraper_mediums,
                steam_grid_db,
                "",
                steam_grid_db_mediums,
                concurrency_override
        );
    }

    /**
     * Section keys in the same order mergeStates passes sections to the BrirevanConfig
     * constructor.
     */
    public static final List<String> tabNames = CollectionsKt.listOf(new String[]{"ui", "app", "page", "feature", "system"});

    public static final JarnBackupItem toBounds(
            final BackupArea forPage,
            final Object a,
            final Object b,
            final Function1 positionOf
    ) {
        // Example: if a is null and b has position 3, the result is (area, null, 3, NONE). If a
        // has position 2 and b is null, it is (area, 2, 0, Changed), since a.equals(null) is
        // false. positionOf must return an Integer for a's path and a null b's path.
        return a == null
                ? new JarnBackupItem(
                forPage, null, b != null ? (Integer) positionOf.invoke(b) : null,
                ChangeState.NONE
        )
                : createBounds(
                        forPage, (Integer) positionOf.invoke(a),
                        (b != null) ? ((Number) positionOf.invoke(b)).intValue() : 0,
                        a.equals(b)
                );
    }

    public static final JarnBackupItem createBounds(
            final BackupArea pagePosition,
            final Integer zero,
            final Integer one,
            final boolean withinBounds
    ) {
        // A true flag maps to Unchanged and false to Changed; the two positions pass through as
        // given.
        return new JarnBackupItem(
                pagePosition, zero,
                one,
                withinBounds ? Unchanged.INSTANCE : Changed.INSTANCE
        );
    }
}
