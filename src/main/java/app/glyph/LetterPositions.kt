package app.glyph

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Up to [maxParticles] points (0..1) of [letter]'s drawn shape, for LetterFormationBurst: the glyph
 * is drawn and sampled off the main thread by GlyphPixelLoader, the compiled body of this call.
 */
@Suppress("UNCHECKED_CAST")
suspend fun letterPositions(letter: Char, maxParticles: Int): List<Offset> =
    withContext(Dispatchers.Default, GlyphPixelLoader(letter, maxParticles, null) as suspend CoroutineScope.() -> List<Offset>)
