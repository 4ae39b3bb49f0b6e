/*
 * Checks that ArtChoiceStore saves GameArtChoices as JSON in calvivio_art_choice_prefs and that a
 * new store reads it back. choiceFor prefers a per-game choice over the system's for the same
 * slot. When decoding, unknown choice names are dropped, and JSON that does not decode resets to
 * the defaults.
 */
package app.library

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArtChoiceStoreTest {

    @Test
    fun aGamesArtChoiceOutlivesTheStoreAndGoesBeforeItsSystemsChoice() {
        val context = RuntimeEnvironment.getApplication()
        val store = ArtChoiceStore(context)
        // One update replaces both maps: snes's top slot gets Fanart, and mario.sfc's gets
        // Marquee.
        store.update { choices ->
            (choices as GameArtChoices).copy(
                topBySystem = mapOf("snes" to AppDrawerFabContentLambda.Fanart),
                topByGame = mapOf("mario.sfc" to AppDrawerFabContentLambda.Marquee),
            )
        }

        val reread = ArtChoiceStore(context).flow.value as GameArtChoices
        // mario.sfc has its own top choice, which wins over snes's Fanart; zelda.sfc has none, so
        // it falls back to Fanart.
        assertEquals(AppDrawerFabContentLambda.Marquee, reread.choiceFor(ComposeItemHolder.Top, "snes", "mario.sfc"))
        assertEquals(AppDrawerFabContentLambda.Fanart, reread.choiceFor(ComposeItemHolder.Top, "snes", "zelda.sfc"))
        // The bottom slot has no entries, so the answer is Default.
        assertEquals(AppDrawerFabContentLambda.Default, reread.choiceFor(ComposeItemHolder.Bottom, "snes", "mario.sfc"))
    }

    @Test
    fun unknownOrBrokenStoredChoicesFallBackToTheDefault() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("calvivio_art_choice_prefs", Context.MODE_PRIVATE)
        // Hologram is not a known choice, so only the gba entry survives decoding.
        prefs.edit().putString("choices", """{"topBySystem":{"nes":"Hologram","gba":"Cover"}}""").commit()
        val choices = ArtChoiceStore(context).flow.value as GameArtChoices
        assertEquals(mapOf("gba" to AppDrawerFabContentLambda.Cover), choices.topBySystem)

        // Broken JSON leaves the store holding a default GameArtChoices.
        prefs.edit().putString("choices", "{topBySystem").commit()
        assertEquals(GameArtChoices(), ArtChoiceStore(context).flow.value)
    }
}
