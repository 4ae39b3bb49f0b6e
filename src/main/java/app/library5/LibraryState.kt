/*
 * Holds an immutable snapshot of the library screen: feeds of systems, games and collections, plus
 * remembered focus ids per list, per open system and per open collection. The with* methods return
 * copies that move focus or change what is open. The find* methods resolve stored ids against the
 * current feed items and mostly fall back to the first item when an id is absent or stale.
 * resolveSelection maps screen and section ordinals to a Marker4 describing the selection, and
 * focusTargetFor picks the LibraryStage to focus.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import app.session.LibrarySection as Action
import app.navigation.Screen
import app.library5.JarnCollection as LibraryCollection
import app.settings3.ContinuePlaying as ComposeHeaderState

/**
 * Because equals, hashCode and toString are declared in the body, the data class generates only
 * copy and componentN here; every with* method builds its result through copy.
 */
data class LibraryState(
    val systems: LibraryFeed<LibrarySystem> = LibraryFeed(),
    val favorites: LibraryFeed<LibraryGame> = LibraryFeed(),
    val recent: LibraryFeed<LibraryGame> = LibraryFeed(),
    val allGames: LibraryFeed<LibraryGame> = LibraryFeed(),
    val gamesBySystem: Map<String, LibraryFeed<LibraryGame>> = emptyMap(),
    val openSystemId: String? = null,
    val focusedSystemId: String? = null,
    val focusedFavoriteId: String? = null,
    val focusedRecentId: String? = null,
    val focusedAllGameId: String? = null,
    // Focused game id per system id.
    val focusedGameBySystem: Map<String, String> = emptyMap(),
    val searchSelection: Marker4 = NoNowState,
    val collections: LibraryFeed<LibraryCollection> = LibraryFeed(),
    val focusedCollectionId: Long? = null,
    val openCollectionId: Long? = null,
    val itemsByCollection: Map<Long, LibraryFeed<KeyedTitle>> = emptyMap(),
    // Focused item key per collection id.
    val focusedItemByCollection: Map<Long, String> = emptyMap(),
    // Game focused in the lane, if any.
    val focusedLaneGame: LibraryGame? = null,
    // Whether collections are listed together with the systems.
    val collectionsInSystems: Boolean = false,
    // Whether a collection, rather than a system, holds the focus in the systems list.
    val systemsCollectionFocused: Boolean = false,
) {
    companion object {
        // Resume selection for the game, or no selection without one.
        fun searchSelectionFor(game: LibraryGame?): Marker4 =
            if (game != null) GameResume(game, false) else NoNowState

        // Keeps the given mode while the feed has items; otherwise None while loading, else Generic.
        fun resolveSortMode(feed: LibraryFeed<*>, sortMode: SortMode) = when {
            // A feed that already has items keeps the requested mode, even while it is still
            // loading.
            feed.items.isNotEmpty() -> sortMode
            // An empty feed that is loading gets None; an empty feed in any other status gets
            // Generic.
            feed.status is LoadingState -> SortMode.None
            else -> SortMode.Generic
        }
    }

    fun withFocusedCollection(id: Long): LibraryState =
        copy(focusedCollectionId = id)

    // Remembers itemKey as the focused item of the open collection.
    fun withFocusedItem(itemKey: String): LibraryState {
        // With no collection open there is no key to record under, so the same instance is
        // returned unchanged.
        val collectionId = openCollectionId ?: return this
        // Map plus replaces any earlier entry for this collection, so each collection keeps one
        // focused key and other collections keep theirs.
        return copy(focusedItemByCollection = focusedItemByCollection + (collectionId to itemKey))
    }

    // Remembers gameId as the focused game of the open system.
    fun withFocusedGame(gameId: String): LibraryState {
        // With no system open the state is returned unchanged.
        val systemId = openSystemId ?: return this
        return copy(focusedGameBySystem = focusedGameBySystem + (systemId to gameId))
    }

    // The first recent game, else the focused system; null when neither exists.
    fun focusTarget(): LibraryStage? =
        recent.items.firstOrNull()?.let { ContinuePlaying().apply { game = it } }
            ?: findFocusedSystem()?.let { FocusedSystemHolder().apply { system = it } }

    /**
     * Uses the open system's games; when no id is stored or it matches none of them, the first
     * game is used, so null means only that the open system has no loaded games.
     */
    fun findFocusedGame(): LibraryGame? {
        val games = gamesOfOpenSystem().items
        val focusedId = openSystemId?.let { focusedGameBySystem[it] }
        return games.firstOrNull { it.id == focusedId } ?: games.firstOrNull()
    }

    /**
     * A collection counts as focused only when the flag is set, collections are listed with
     * systems and at least one system is loaded; unlike findFocusedCollection there is no
     * first-item fallback.
     */
    fun findCollectionInFocus(): LibraryCollection? =
        if (systemsCollectionFocused) {
            val collectionsInLane = if (collectionsInSystems && systems.items.isNotEmpty()) collections.items else emptyList()
            collectionsInLane.firstOrNull { it.id == focusedCollectionId }
        } else {
            null
        }

    /**
     * Prefers the focused collection's key from collectionKey, then the focused system's id; null
     * when neither resolves.
     */
    fun resolveTitle(): String? = findCollectionInFocus()?.id?.let(::collectionKey) ?: findFocusedSystem()?.id

    /**
     * Multiplies by 31 per property and hashes null as 0, over the same properties that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = systems.hashCode()
        result = 31 * result + favorites.hashCode()
        result = 31 * result + recent.hashCode()
        result = 31 * result + allGames.hashCode()
        result = 31 * result + gamesBySystem.hashCode()
        result = 31 * result + (openSystemId?.hashCode() ?: 0)
        result = 31 * result + (focusedSystemId?.hashCode() ?: 0)
        result = 31 * result + (focusedFavoriteId?.hashCode() ?: 0)
        result = 31 * result + (focusedRecentId?.hashCode() ?: 0)
        result = 31 * result + (focusedAllGameId?.hashCode() ?: 0)
        result = 31 * result + focusedGameBySystem.hashCode()
        result = 31 * result + searchSelection.hashCode()
        result = 31 * result + collections.hashCode()
        result = 31 * result + (focusedCollectionId?.hashCode() ?: 0)
        result = 31 * result + (openCollectionId?.hashCode() ?: 0)
        result = 31 * result + itemsByCollection.hashCode()
        result = 31 * result + focusedItemByCollection.hashCode()
        result = 31 * result + (focusedLaneGame?.hashCode() ?: 0)
        result = 31 * result + collectionsInSystems.hashCode()
        result = 31 * result + systemsCollectionFocused.hashCode()
        return result
    }

    /**
     * Checks the same twenty properties as hashCode; a new property must be added to both to keep
     * equal states hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibraryState) return false
        if (systems != other.systems) return false
        if (favorites != other.favorites) return false
        if (recent != other.recent) return false
        if (allGames != other.allGames) return false
        if (gamesBySystem != other.gamesBySystem) return false
        if (openSystemId != other.openSystemId) return false
        if (focusedSystemId != other.focusedSystemId) return false
        if (focusedFavoriteId != other.focusedFavoriteId) return false
        if (focusedRecentId != other.focusedRecentId) return false
        if (focusedAllGameId != other.focusedAllGameId) return false
        if (focusedGameBySystem != other.focusedGameBySystem) return false
        if (searchSelection != other.searchSelection) return false
        if (collections != other.collections) return false
        if (focusedCollectionId != other.focusedCollectionId) return false
        if (openCollectionId != other.openCollectionId) return false
        if (itemsByCollection != other.itemsByCollection) return false
        if (focusedItemByCollection != other.focusedItemByCollection) return false
        if (focusedLaneGame != other.focusedLaneGame) return false
        if (collectionsInSystems != other.collectionsInSystems) return false
        if (systemsCollectionFocused != other.systemsCollectionFocused) return false

        return true
    }

    override fun toString(): String = "JarnLibraryState(systems=$systems, favorites=$favorites, recent=$recent, allGames=$allGames, gamesBySystem=$gamesBySystem, openSystemId=$openSystemId, focusedSystemId=$focusedSystemId, focusedFavoriteId=$focusedFavoriteId, focusedRecentId=$focusedRecentId, focusedAllGameId=$focusedAllGameId, focusedGameBySystem=$focusedGameBySystem, searchSelection=$searchSelection, collections=$collections, focusedCollectionId=$focusedCollectionId, openCollectionId=$openCollectionId, itemsByCollection=$itemsByCollection, focusedItemByCollection=$focusedItemByCollection, focusedLaneGame=$focusedLaneGame, collectionsInSystems=$collectionsInSystems, systemsCollectionFocused=$systemsCollectionFocused)"

    // Ordinals follow the declaration order of ComposeHeaderState.
    fun focusTargetFor(header: ComposeHeaderState): LibraryStage? =
        when (header.ordinal) {
            // Ordinal 0 accepts either target: the first recent game, else the focused system.
            0 -> focusTarget()
            // Ordinal 1 keeps only a continue-playing target, so a state with no recent games
            // yields null rather than a system.
            1 -> (focusTarget() as? ContinuePlaying)
            // Ordinal 2 never has a target; any further constant throws
            // NoWhenBranchMatchedException.
            2 -> null
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Opening a collection also focuses it, so findFocusedCollection resolves to the open one.
     */
    fun withOpenCollection(id: Long): LibraryState =
        copy(focusedCollectionId = id, openCollectionId = id)

    /**
     * Clearing systemsCollectionFocused makes findCollectionInFocus return null, so the opened
     * system holds the focus.
     */
    fun withOpenSystem(id: String): LibraryState =
        copy(openSystemId = id, focusedSystemId = id, systemsCollectionFocused = false)

    /**
     * Null when nothing is open or the open id is no longer in the feed; there is no fallback.
     */
    fun findOpenCollection(): LibraryCollection? = collections.items.firstOrNull { it.id == openCollectionId }

    /**
     * An empty feed stands in when nothing is open or the collection's items are not loaded.
     */
    fun itemsOfOpenCollection(): LibraryFeed<KeyedTitle> = openCollectionId?.let(itemsByCollection::get) ?: LibraryFeed()

    fun gamesOfOpenSystem(): LibraryFeed<LibraryGame> = openSystemId?.let(gamesBySystem::get) ?: LibraryFeed()

    fun findOpenSystem(): LibrarySystem? = systems.items.firstOrNull { it.id == openSystemId }

    /**
     * Example: focused id 7 with collections 3 and 5 gives collection 3; an empty feed gives null.
     */
    fun findFocusedCollection(): LibraryCollection? = collections.items.firstOrNull { it.id == focusedCollectionId } ?: collections.items.firstOrNull()

    fun findFocusedFavorite(): LibraryGame? = favorites.items.firstOrNull { it.id == focusedFavoriteId } ?: favorites.items.firstOrNull()

    fun findFocusedSystem(): LibrarySystem? = systems.items.firstOrNull { it.id == focusedSystemId } ?: systems.items.firstOrNull()

    fun findFocusedRecent(): LibraryGame? = recent.items.firstOrNull { it.id == focusedRecentId } ?: recent.items.firstOrNull()

    fun findFocusedAllGame(): LibraryGame? = allGames.items.firstOrNull { it.id == focusedAllGameId } ?: allGames.items.firstOrNull()

    /**
     * Items are matched by key rather than id, with the same first-item fallback as the game
     * lookups.
     */
    fun findFocusedItem(): KeyedTitle? {
        val items = itemsOfOpenCollection().items
        val focusedId = openCollectionId?.let { focusedItemByCollection[it] }
        return items.firstOrNull { it.key == focusedId } ?: items.firstOrNull()
    }

    // Resolves the current focus to a Marker4; ordinals follow the declaration order of Screen and Action.
    fun resolveSelection(screen: Screen, action: Action): Marker4 {
        return when (screen.ordinal) {
            0 -> when (action.ordinal) {
                // Priority: lane game, then collection in focus, then focused system, else
                // NoNowState.
                0 -> focusedLaneGame?.let { searchSelectionFor(it) }
                    ?: findCollectionInFocus()?.let { CollectionItem2(it) }
                    ?: findFocusedSystem()?.let { SystemItem(it) }
                    ?: NoNowState
                // A null game from these lookups becomes NoNowState through searchSelectionFor.
                1 -> searchSelectionFor(findFocusedAllGame())
                2 -> searchSelectionFor(findFocusedFavorite())
                3 -> searchSelectionFor(findFocusedRecent())
                // Falls back to the first collection when the focused id is stale.
                4 -> findFocusedCollection()?.let { CollectionItem2(it) } ?: NoNowState
                else -> throw NoWhenBranchMatchedException()
            }

            // Selects the focused game of the open system; with no loaded games it selects the
            // open system itself.
            1 -> findFocusedGame()?.let { GameResume(it, false) }
                ?: findOpenSystem()?.let { SystemItem(it) }
                ?: NoNowState

            2, 4, 6 -> NoNowState

            // Returns the stored searchSelection as is, without looking at any feed.
            3 -> searchSelection

            // Game items resume the game and app items are wrapped in AppWrapper; any other
            // KeyedTitle type throws.
            5 -> {
                val item = findFocusedItem()
                if (item != null) {
                    when (item) {
                        is GameItem -> GameResume(item.game, false)
                        is AppListItem -> AppWrapper().apply { app = item.app }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // An empty or unloaded open collection selects the collection itself.
                    findOpenCollection()?.let { CollectionItem2(it) } ?: NoNowState
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
