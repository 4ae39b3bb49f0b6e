/*
 * Builds fixed, ordered lists of artwork kinds for every display position and content choice, plus
 * two standalone orders used for background art. The static block walks each ComposeItemHolder
 * entry and, inside it, each AppDrawerFabContentLambda entry, so typesByPosition holds one inner
 * map per position with a list for every choice.
 */
package app.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.launcher2.ArtKind;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class ArtworkSlots {
    public static final List<ArtKind> artworkTypes = CollectionsKt.listOf(new ArtKind[]{ArtKind.Cover, ArtKind.Miximage, ArtKind.Screenshot, ArtKind.Titlescreen, ArtKind.Fanart});
    /**
     * Marquee comes first, ahead of the five kinds in artworkTypes.
     */
    public static final List<ArtKind> artworkTypesWithMarquee = CollectionsKt.plus(CollectionsKt.listOf(ArtKind.Marquee), artworkTypes);
    /**
     * Outer and inner maps keep enum entry order because both are LinkedHashMaps.
     */
    public static final LinkedHashMap<ComposeItemHolder, Map<AppDrawerFabContentLambda, List<ArtKind>>> typesByPosition;

    public static final List<ArtKind> primaryTypes;
    public static final List<ArtKind> fallbackTypes;

    static {
        Iterable entries = ComposeItemHolder.getEntries();
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        // Capacity is derived from the entry count and raised to at least 16.
        LinkedHashMap destination = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object element : entries) {
            Object key = element;
            ComposeItemHolder position = (ComposeItemHolder) key;
            // Only the Top position leaves Marquee out of the eligible kinds.
            List<ArtKind> eligibleTypes = position == ComposeItemHolder.Top ? artworkTypes : artworkTypesWithMarquee;
            Iterable choices2 = AppDrawerFabContentLambda.getEntries();
            capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(choices2, 10));
            Map nestedMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object element2 : choices2) {
                Object key2 = element2;
                AppDrawerFabContentLambda mode = (AppDrawerFabContentLambda) key2;
                List types = CollectionsKt.plus(CollectionsKt.listOfNotNull(mode.artKind), eligibleTypes);
                // The choice's own kind goes first, and deduplicating through an insertion-ordered
                // set keeps it there. For example, a Screenshot choice at Top gives Screenshot,
                // Cover, Miximage, Titlescreen, Fanart. A choice with a null artKind gets the
                // eligible list unchanged.
                List uniqueTypes = CollectionsKt.toList(CollectionsKt.toMutableSet(types));
                nestedMap.put(key2, uniqueTypes);
            }
            destination.put(key, nestedMap);
        }
        typesByPosition = destination;

        primaryTypes = CollectionsKt.listOf(new ArtKind[]{ArtKind.Fanart, ArtKind.Screenshot, ArtKind.Titlescreen, ArtKind.Miximage, ArtKind.Cover});
        fallbackTypes = CollectionsKt.listOf(new ArtKind[]{ArtKind.Fanart, ArtKind.Screenshot});
    }
}
