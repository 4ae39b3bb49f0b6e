/*
 * Updates the library state for a single game, chosen by variant. Variant 0 records a resume entry
 * for the game. Any other variant rewrites focus across the per-system lists, favorites, recents,
 * all games and per-collection lists: for each it passes the game's id and that list's ids to
 * getNextListItem and, when a non-null id comes back, focuses it, while lists with no result keep
 * their old focus. Both variants build the returned state through copy$default.
 */
package search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import app.library5.GameResume;
import app.library5.KeyedTitle;
import app.library5.JarnLibraryGame;
import app.library5.LibraryState;
import library.Loadable;
import app.util3.AppUtils;

public final class SearchResultMapper implements Function1 {
   public final int variant;
   /**
    * Must be set before invoke; both variants read it and the default branch calls getId on it.
    */
   public JarnLibraryGame game;

   public SearchResultMapper(int i) {
      this.variant = i;
   }

   @Override
   public final Object invoke(Object obj) {
      int i = this.variant;
      JarnLibraryGame game = this.game;
      switch (i) {
         case 0:
            // Mask 1046527 is 0xFFFFF with only bit 11 clear, so of the twenty values passed only
            // the resume slot takes the new GameResume and the rest keep their current values.
            LibraryState libraryState = (LibraryState) obj;
            // the last argument is the bit mask of the parameters left at their defaults
            return LibraryState.copy$default(libraryState, null, null, null, null, null, null, null, null, null, null, null,
                  new GameResume(game, false), null, null, null, null, null, null, false, false, 1046527);
         default:
            LibraryState state = (LibraryState) obj;
            String gameId = game.getId();
            Map focusedBySystem = state.focusedGameIdBySystem;
            Map gamesBySystem = state.gamesBySystem;
            ArrayList mapped = new ArrayList<>();
            Iterator entries = gamesBySystem.entrySet().iterator();

            while (entries.hasNext()) {
               Map.Entry entry = (Map.Entry) entries.next();
               String system = (String) entry.getKey();
               Iterable systemGames = ((Loadable) entry.getValue()).items;
               // collectionSizeOrDefault presizes to the list's size, or to 10 when the items are
               // not a Collection.
               ArrayList systemIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(systemGames, 10));
               for (JarnLibraryGame item : (Iterable<JarnLibraryGame>) systemGames) {
                  systemIds.add(item.getId());
               }

               String nextId = AppUtils.getNextListItem(gameId, systemIds);
               Pair systemPair;
               // Systems with no replacement id produce no pair, so they are left out of mapped
               // rather than stored with null.
               if (nextId != null) {
                  systemPair = new Pair(system, nextId);
               } else {
                  systemPair = null;
               }

               if (systemPair != null) {
                  mapped.add(systemPair);
               }
            }

            Map bySystemQuery;
            // With no existing focus the map is built from the new pairs alone; otherwise the old
            // map is copied and the pairs overwrite matching systems. Example: focus {a=x, b=y}
            // and pairs [(a,z)] give {a=z, b=y}.
            if (focusedBySystem.isEmpty()) {
               bySystemQuery = MapsKt.toMap(mapped);
            } else {
               LinkedHashMap mergedBySystem = new LinkedHashMap<>(focusedBySystem);
               MapsKt.putAll(mergedBySystem, mapped);
               bySystemQuery = mergedBySystem;
            }

            Iterable favorites = state.favoriteGames.items;
            ArrayList favoriteQuery = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favorites, 10));
            for (JarnLibraryGame item : (Iterable<JarnLibraryGame>) favorites) {
               favoriteQuery.add(item.getId());
            }

            String nextFavorite = AppUtils.getNextListItem(gameId, favoriteQuery);
            String focusedFavoriteId;
            // A null result keeps the previous favorite focus instead of clearing it; recents and
            // all games follow the same rule below.
            if (nextFavorite == null) {
               focusedFavoriteId = state.focusedFavoriteGameId;
            } else {
               focusedFavoriteId = nextFavorite;
            }

            Iterable recents = state.recentGames.items;
            ArrayList recentQuery = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recents, 10));
            for (JarnLibraryGame item : (Iterable<JarnLibraryGame>) recents) {
               recentQuery.add(item.getId());
            }

            String nextRecent = AppUtils.getNextListItem(gameId, recentQuery);
            String focusedRecentId;
            if (nextRecent == null) {
               focusedRecentId = state.focusedRecentGameId;
            } else {
               focusedRecentId = nextRecent;
            }

            Iterable allGames = state.allGames.items;
            ArrayList allGamesQuery = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allGames, 10));
            for (JarnLibraryGame item : (Iterable<JarnLibraryGame>) allGames) {
               allGamesQuery.add(item.getId());
            }

            String nextAllGame = AppUtils.getNextListItem(gameId, allGamesQuery);
            String focusedAllGame;
            if (nextAllGame == null) {
               focusedAllGame = state.focusedAllGameId;
            } else {
               focusedAllGame = nextAllGame;
            }

            Map focusedByCollection = state.focusedItemByCollection;
            Map itemsByCollection = state.itemsByCollection;
            ArrayList mappedCollections = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) itemsByCollection.entrySet()) {
               // Collection keys are read as numbers and boxed again as Long for the pair, so the
               // new pairs carry Long keys.
               long collectionId = ((Number) entry.getKey()).longValue();
               Iterable titles = ((Loadable) entry.getValue()).items;
               ArrayList titleKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titles, 10));
               for (KeyedTitle title : (Iterable<KeyedTitle>) titles) {
                  titleKeys.add(title.getKey());
               }

               // Here the game's id is passed alongside title keys, not game ids, taken from each
               // collection's KeyedTitle items.
               String nextKey = AppUtils.getNextListItem(gameId, titleKeys);
               Pair collectionPair;
               if (nextKey != null) {
                  Long boxedId = collectionId;
                  collectionPair = new Pair(boxedId, nextKey);
               } else {
                  collectionPair = null;
               }

               if (collectionPair != null) {
                  mappedCollections.add(collectionPair);
               }
            }

            Map byCollection;
            // Same merge rule as the system map: new pairs override, and collections without a
            // replacement keep their old entry.
            if (focusedByCollection.isEmpty()) {
               byCollection = MapsKt.toMap(mappedCollections);
            } else {
               byCollection = new LinkedHashMap<>(focusedByCollection);
               MapsKt.putAll(byCollection, mappedCollections);
            }

            // Mask 981119 clears bits 7, 8, 9, 10 and 16, so only the favorite, recent and
            // all-games focus ids, the per-system map and the per-collection map are replaced;
            // every other value is kept.
            return LibraryState.copy$default(
               state,
               null,
               null,
               null,
               null,
               null,
               null,
               null,
               focusedFavoriteId,
               focusedRecentId,
               focusedAllGame,
               bySystemQuery,
               null,
               null,
               null,
               null,
               null,
               byCollection,
               null,
               false,
               false,
               981119
            );
      }
   }
}
