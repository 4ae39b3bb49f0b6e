package app.theme3

import app.launcher2.ArtKind
import app.library5.NowGameFacts
import app.theme5.ArtSpec
import app.theme5.DateField
import app.theme5.FilePath
import app.theme5.Game
import app.theme5.GameMedia
import app.theme5.GameMode
import app.theme5.LazyRegistryThree as GridSystemField
import app.theme5.StaticText
import app.theme5.SystemArt
import app.theme5.SystemArtKind
import app.theme5.SystemBase
import app.theme5.ThemeSystem
import app.theme5.ThemeVisibleWhen
import java.io.File
import java.text.NumberFormat
import java.text.ParsePosition
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import lookup.getRomInfo
import lookup.getSystemInfo

internal object ThemeFieldParser {
    val compactDateFormat = DateTimeFormatter.ofPattern("yyyyMMdd")

    fun nonBlankOrNull(s: String?): String? = s?.trim()?.takeIf { it.isNotEmpty() }

    /** A media query matches only when its asset is intrinsic to ITS OWN game (the focused pick). */
    fun pickLocalizedText(gameId: String, gameFallback: String?, q: ArtKind, g: ThemeFocusMedia): String? {
        // Media stored for another game is ignored, so a stale focus never supplies art for the
        // current game.
        val own = g.paths[q]?.takeIf { g.gameId == gameId && it.isNotBlank() }
        if (own != null) return own
        // Only a Cover falls back to the game's own art path.
        return if (q == ArtKind.Cover) nonBlankOrNull(gameFallback) else null
    }

    /** Blank text resolves to null. */
    fun toTextValue(s: String?): TextValue? =
        nonBlankOrNull(s)?.let { PlainText(it) }

    /** Resolves a date field of the focused game, or null when the game has no such date. */
    fun parseThemeDate(d: DateField, e: ThemeSource): ThemeDateValue? {
        val id = ZoneId.systemDefault()
        val s = getRomInfo(e)?.metadata ?: return null
        return when (d) {
            DateField.ReleaseDate -> {
                val raw = nonBlankOrNull(s.releaseDate) ?: return null
                // A full LocalDate only when the first eight characters are digits forming a real date;
                // otherwise only the year is extracted.
                val compact = raw.take(8).takeIf { it.length == 8 && it.all(Char::isDigit) }
                val ld = compact?.let {
                    try {
                        LocalDate.parse(it, compactDateFormat)
                    } catch (ignored: DateTimeParseException) {
                        null
                    }
                }
                if (ld != null) ThemeDateValue(ld.year, ld.atStartOfDay(id).toInstant().toEpochMilli())
                else ThemeDateValue(NowGameFacts.extractYear(raw)?.toIntOrNull() ?: return null, null)
            }
            DateField.LastPlayed -> {
                // Zero or negative means no play was recorded.
                val ms = s.lastPlayedAtMs?.takeIf { it > 0 } ?: return null
                ThemeDateValue(Instant.ofEpochMilli(ms).atZone(id).year, ms)
            }
        }
    }

    fun resolveTextFields(list: List<ArtSpec>, e: ThemeSource, g: ThemeFocusMedia, file: File?): List<String> =
        list.mapNotNull { z -> resolveTextField(z, e, g, file) }.distinct()

    fun parseRating(e: ThemeSource): Float? {
        val g = getRomInfo(e)?.metadata?.rating
        val s = nonBlankOrNull(g) ?: return null
        var rating = s.toFloatOrNull()
        // Percent text is parsed with the default locale's percent format, so "85%" becomes 0.85.
        // Trailing characters after the number reject the value.
        if (rating == null && s.contains('%')) {
            val pos = ParsePosition(0)
            val parsed = NumberFormat.getPercentInstance().parse(s, pos)
            if (parsed != null && pos.index == s.length) rating = parsed.toFloat()
        }
        if (rating == null) return null
        val r = rating
        if (!r.isFinite() || r <= 0f) return null
        // Normalises to the range (0, 1] by guessing the scale. For example, 0.7 stays 0.7, "4"
        // becomes 0.8 and "7.5" becomes 0.75. Values above 10, such as "50", are dropped, as are
        // zero and negatives.
        return when {
            r <= 1f -> r
            r <= 5f -> r / 5f
            r <= 10f -> r / 10f
            else -> null
        }
    }

    /** Resolves a theme spec to the text it would render for [e], or null when there is nothing to show. */
    fun resolveTextField(z: ArtSpec, e: ThemeSource, g: ThemeFocusMedia, file: File?): String? {
        return when (z) {
            is GameMedia -> {
                val d = getRomInfo(e) ?: return null
                pickLocalizedText(d.id, d.artPath, z.kind, g)
            }
            is SystemArt -> {
                val p = getSystemInfo(e) ?: return null
                val candidate = when (z.kind) {
                    SystemArtKind.Cover -> p.artPath
                    SystemArtKind.DeckArt -> p.deckArtPath
                    SystemArtKind.FrontendDefault -> nonBlankOrNull(p.defaultArtPath) ?: p.artPath
                }
                nonBlankOrNull(candidate)
            }
            is FilePath -> resolveChildFile(file, z.path)
        }
    }

    fun resolveFieldValue(w: SystemBase, e: ThemeSource): TextValue? {
        when (w) {
            is StaticText -> return toTextValue(w.text)
            is ThemeSystem -> {
                // Only a system source has system fields.
                val c = e as? SystemItem ?: return null
                val sys = c.system
                val n = sys.gameCount
                return when (w.field) {
                    GridSystemField.Title -> toTextValue(sys.name)
                    // The game count is always shown, even when it is 0, while favorites and
                    // playtime are hidden at 0.
                    GridSystemField.GameCount -> GameCount().apply { count = n }
                    GridSystemField.GameCountNumber -> PlainText(n.toString())
                    GridSystemField.FavoriteCount -> sys.favoriteCount.takeIf { it > 0 }?.let { FavoriteCount().apply { count = it } }
                    GridSystemField.Playtime -> sys.playtimeMinutes.takeIf { it > 0 }?.let { Playtime(it) }
                }
            }
            is Game -> {
                getRomInfo(e)?.let { d ->
                    val s = d.metadata
                    when (w.mode) {
                        GameMode.Title -> toTextValue(d.title)
                        GameMode.System -> toTextValue(getSystemInfo(e)?.name)
                        GameMode.Description -> toTextValue(s?.description)
                        GameMode.Developer -> toTextValue(s?.developer)
                        GameMode.Publisher -> toTextValue(s?.publisher)
                        GameMode.Genre -> toTextValue(s?.genre)
                        // A blank or "0" player count hides the field.
                        GameMode.PlayerCount -> nonBlankOrNull(s?.players)
                            ?.takeIf { it != "0" }
                            ?.let { PlainText(it) }
                        GameMode.PlayCount -> s?.playCount?.toInt()?.takeIf { it > 0 }?.let { PlayCount().apply { count = it } }
                        GameMode.Playtime -> s?.playtimeMinutes?.toLong()?.takeIf { it > 0 }?.let { Playtime(it) }
                    }
                    ?.let { return it }
                }
                // Without game metadata, an app source can still supply its label as the title.
                return toTextValue(if (w.mode == GameMode.Title) (e as? AppSource)?.app?.label else null)
            }
        }
    }

    /** Resolves [s] against [file], returning the canonical path only when it lies strictly inside [file]. */
    fun resolveChildFile(file: File?, s: String): String? {
        if (file == null) return null
        val root = file.canonicalFile
        val rel = nonBlankOrNull(s) ?: return null
        // Canonicalising resolves ".." and symlinks, so "../x" cannot escape the root. "."
        // resolves to the root itself and is rejected. Path.startsWith compares whole components,
        // so "/t/ab" is not inside "/t/a".
        val child = File(root, rel).canonicalFile
        return child.path.takeIf { child.toPath().startsWith(root.toPath()) && child != root }
    }

    /** Evaluate a VisibleWhen predicate for one element against one focused game and the elements' declared system. */
    fun matchesFilter(y: ThemeVisibleWhen?, e: ThemeSource, g: ThemeFocusMedia): Boolean {
        if (y == null) return true
        val c = y.systems
        val d = getRomInfo(e)
        val checks = mutableListOf<Boolean?>()
        checks += y.hasMedia?.let { k -> d != null && pickLocalizedText(d.id, d.artPath, k, g) != null }
        checks += y.hasText?.let { m -> resolveFieldValue(Game().apply { mode = m }, e) != null }
        checks += y.hasSystemArt?.let { k ->
            if (e is AppSource && k in ThemeAppIcons.iconKinds) true
                else resolveTextField(SystemArt().apply { kind = k }, e, g, null) != null
        }
        checks += y.hasDate?.let { field -> parseThemeDate(field, e) != null }
        // Unset conditions are skipped; all remaining ones must hold.
        val known = checks.filterNotNull()
        var ok = known.all { it }
        // "missing" inverts the result only when some condition is set; with none set, the element
        // stays visible.
        if (y.missing && known.isNotEmpty()) ok = !ok
        // The systems filter is applied after inversion and is never inverted. The system id
        // prefers system info over the game's own systemId.
        if (c.isNotEmpty()) {
            val p = getSystemInfo(e)
            val sid = p?.systemId ?: d?.systemId
            ok = ok && sid != null && sid in c
        }
        return ok
    }
}
