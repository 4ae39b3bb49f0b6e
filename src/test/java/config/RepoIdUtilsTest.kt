/*
 * Checks mergeValidIds against malformed, duplicate and path-like ids, its size cap and a null
 * advertised list.
 */
package config

import org.junit.Assert.assertEquals
import org.junit.Test

class RepoIdUtilsTest {

    @Test
    fun advertisedIdsJoinOnlyWhenWellFormedNewAndWithinTheHundred() {
        val advertised = listOf("a/b", "owner/theme", "owner/theme", "bad id/x", "../x", "owner/..", "noslash")
        assertEquals(setOf("a/b", "owner/theme"), RepoIdUtils.mergeValidIds(listOf("a/b"), advertised))

        // 99 stored ids plus "n/one" make 100, so "n/two", past that, is left out.
        val full = (1..99).map { "o/r$it" }
        assertEquals(full.toSet() + "n/one", RepoIdUtils.mergeValidIds(full, listOf("n/one", "n/two")))
        // A null advertised list still returns the stored ids, with duplicates collapsed to one.
        assertEquals(listOf("x/y"), RepoIdUtils.mergeValidIds(listOf("x/y", "x/y"), null).toList())
    }
}
