/*
 * Scraped media per art kind, in insertion order, tagged with the game key it was fetched for.
 */
package app.canvas

import app.launcher2.ArtKind
import java.util.LinkedHashMap

internal data class CanvasArtLookup(val gameKey: String, val media: LinkedHashMap<ArtKind, ScrapeMedia>)
