package app.library5

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The library's four sorts of a system's games: by title without a leading article or case, by last played (newest
 * play first, never played last), newest year first, and with a year first, oldest first; ties by title.
 */
class TitleSortUtilsTest {

    private fun game(id: String, title: String, date: String?, lastPlayed: Long?) =
        JarnLibraryGame(id, "snes", title, metadata = GameMetadata(releaseDate = date, lastPlayedAtMs = lastPlayed))

    private val games = listOf(
        game("1", "The Legend", null, 100),
        game("2", "Alpha", "19950101T000000", null),
        game("3", "beta", "1991", 300),
        game("4", "A Boy", "2001-05-01", 200),
        game("5", "Zeta", null, null),
    )

    private fun titles(order: SortOrder) = TitleSortUtils.sortByOrder(games, order).map { (it as JarnLibraryGame).title }

    @Test
    fun eachSortOrdersByItsKeyAndTiesByTitle() {
        assertEquals(listOf("Alpha", "beta", "A Boy", "The Legend", "Zeta"), titles(SortOrder.Name))
        assertEquals(listOf("beta", "A Boy", "The Legend", "Alpha", "Zeta"), titles(SortOrder.LastPlayed))
        assertEquals(listOf("A Boy", "Alpha", "beta", "The Legend", "Zeta"), titles(SortOrder.Newest))
        assertEquals(listOf("beta", "Alpha", "A Boy", "The Legend", "Zeta"), titles(SortOrder.ReleaseDate))
    }
}
