/*
 * Decides which image file, if any, serves as a given kind of artwork for a game. It draws on
 * three sources: custom art, paths stored on a media entity, and name-based matches in per-system
 * image tables. Each pick returns an ArtSlot holding the path and, where known, the system that
 * supplied it. resolveArtworkPath tries the kinds listed for a position and choice, in order,
 * through a caller-supplied lookup and keeps the first path found.
 */
package app.library;

import kotlin.NoWhenBranchMatchedException;
import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.artwork.TitleNormalizer;
import app.decode.WidgetRepository;
import app.launcher2.ArtKind;
import app.launcher2.GameRecord;
import app.library2.GameMediaDeleter;
import app.library2.MediaEntity;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ArtworkResolver {
    public final MediaRepository repository;
    public final MediaStorage lookup;
    public final GameMediaDeleter config;
    public final ArtPreferences storage;
    public final WidgetRepository store;

    public ArtworkResolver(MediaRepository repository, MediaStorage lookup, GameMediaDeleter config, ArtPreferences storage, WidgetRepository store) {
        this.repository = repository;
        this.lookup = lookup;
        this.config = config;
        this.storage = storage;
        this.store = store;
    }

    /**
     * Ordinals 0, 1, 2 and 7 read the custom cover, marquee, screenshot and fanart. Any other kind
     * returns null, as does a null custom record or an unset path.
     */
    public static final ArtSlot access$pickLocalArtwork(ArtworkResolver resolver, CustomGameArt custom, ArtKind type) {
        String artPath;
        if (custom == null) {
            return null;
        }
        switch (type.ordinal()) {
            case 0:
                artPath = custom.getCover();
                break;
            case 1:
                artPath = custom.getMarquee();
                break;
            case 2:
                artPath = custom.getScreenshot();
                break;
            case 7:
                artPath = custom.getFanart();
                break;
            default:
                artPath = null;
                break;
        }
        if (artPath == null) {
            return null;
        }
        if (!StringsKt.startsWith(artPath, "content://", false) && !new File(artPath).exists()) {
            return null;
        }
        ArtSlot slot = new ArtSlot();
        slot.path = artPath;
        // Custom art has no source system.
        slot.source = null;
        VarHandle.storeStoreFence();
        return slot;
    }

    public static final ArtSlot access$pickArtworkFromGame(ArtworkResolver resolver, MediaEntity entity, ArtKind type) {
        String artPath;
        GameRecord source = null;
        if (entity == null) {
            return null;
        }
        // Each ordinal from 0 to 7 maps to one stored path; a kind outside that range throws
        // NoWhenBranchMatchedException instead of returning null.
        switch (type.ordinal()) {
            case 0:
                artPath = entity.getCoverPath();
                break;
            case 1:
                artPath = entity.getMarqueePath();
                break;
            case 2:
                artPath = entity.getScreenshotPath();
                break;
            case 3:
                artPath = entity.getTitlescreenPath();
                break;
            case 4:
                artPath = entity.getMiximagePath();
                break;
            case 5:
                artPath = entity.getPhysicalMediaPath();
                break;
            case 6:
                artPath = entity.getVideoPath();
                break;
            case 7:
                artPath = entity.getFanartPath();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (artPath == null) {
            return null;
        }
        if (!StringsKt.startsWith(artPath, "content://", false)) {
            if (!new File(artPath).exists()) return null;
        }
        MediaStorage lookup = resolver.lookup;
        // The first system whose media folder holds the file is its source
        search:
        for (Object entry : GameRecord.entries) {
            GameRecord system = (GameRecord) entry;
            List files = lookup.filesFor(system);
            for (Object file : files) {
                String directoryPath = ((File) file).getPath();
                // Trimming trailing slashes and then adding exactly one makes the test match whole
                // folders. With the folder "/media/snes/", "/media/snes/a.png" matches but
                // "/media/snes2/a.png" does not.
                if (StringsKt.startsWith(artPath, StringsKt.trimEnd(directoryPath, '/') + "/", false)) {
                    source = system;
                    break search;
                }
            }
        }
        // If no folder contains the path, source stays null but the slot is still returned.
        ArtSlot slot = new ArtSlot();
        slot.path = artPath;
        slot.source = source;
        return slot;
    }

    /**
     * Tries preferredSystem first, then the rest in GameRecord.entries order; for example, entries
     * A, B, C with B preferred give B, A, C. Systems without a matcher in matchers are skipped.
     */
    public static final ArtSlot access$findBestArtwork(ArtworkResolver resolver, String systemId, List searchTerms, ArtKind type, GameRecord preferredSystem, Map matchers) {
        List preferred = CollectionsKt.listOf(preferredSystem);
        ArrayList others = new ArrayList();
        for (Object entry : GameRecord.entries) {
            if ((GameRecord) entry != preferredSystem) {
                others.add(entry);
            }
        }
        for (Object entry : CollectionsKt.plus(preferred, others)) {
            GameRecord system = (GameRecord) entry;
            ImageMatcher matcher = (ImageMatcher) matchers.get(system);
            if (matcher == null) continue;

            // Candidate names come from the repository for this system and form the outer loop of
            // both lookups.
            List names = resolver.repository.namesFor(systemId, system);
            ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(searchTerms, 10));
            for (Object element : searchTerms) {
                titles.add(((String) element).toLowerCase(Locale.ROOT));
            }
            // The exact pass checks lowercased search terms against byName. Only if it misses does
            // the normalized-title pass run against byTitle, and terms that the normalizer turns
            // into null are dropped.
            String imagePath = ImageMatcher.findMatch(matcher.byName, names, titles, type);
            if (imagePath == null) {
                ArrayList normalized = new ArrayList();
                for (Object title : searchTerms) {
                    String norm = TitleNormalizer.normalizeTitle((String) title);
                    if (norm != null) { normalized.add(norm); }
                }
                imagePath = ImageMatcher.findMatch(matcher.byTitle, names, normalized, type);
            }
            if (imagePath != null) {
                ArtSlot slot = new ArtSlot();
                slot.path = imagePath;
                // The system whose matcher hit becomes the source, so a match from a non-preferred
                // system is reported as such.
                slot.source = system;
                return slot;
            }
        }

        return null;
    }

    /**
     * getValue throws NoSuchElementException for a missing position or choice; the table holds
     * every entry of both enums, so any non-null pair is found. Kinds are tried in the listed
     * order, and the path of the first non-null ArtSlot is returned, or null when none resolves.
     */
    public static final String access$resolveArtworkPath(Function1 resolve, ComposeItemHolder position, AppDrawerFabContentLambda choice) {
        for (Object type : (List) MapsKt.getValue((Map) MapsKt.getValue(ArtworkSlots.typesByPosition, position), choice)) {
            Object result = resolve.invoke(type);
            if (result != null) {
                return ((ArtSlot) result).path;
            }
        }
        return null;
    }
}
