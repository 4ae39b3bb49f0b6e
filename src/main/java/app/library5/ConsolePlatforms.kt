/*
 * Maps system names to visual descriptions of game cases and resolves the colors used to draw
 * them. A fixed table, built once, maps lowercase keys and their aliases to JarnSystemCase values
 * made by createPlatform. findPlatform looks a name up, builds a generic case for unknown names,
 * then corrects the label color against the band for contrast. resolveColor picks a body color
 * from the case's body kind, an optional accent and a caller default.
 */
package app.library5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import app.ixtelor.theme.contrastRatio
import java.util.Locale

internal object ConsolePlatforms {
    private val White = Color(0xFFFFFFFF)
    private val NearBlack = Color(0xFF0A0908)
    /**
     * Built once when the object is first used; each alias in a list maps to the same
     * JarnSystemCase instance, so "gc" and "gamecube" return equal values.
     */
    private val platforms: Map<String, JarnSystemCase> = buildMap<String, JarnSystemCase> {
        // This overload takes a list of aliases and forwards each one to the map's own single-key
        // put.
        fun put(names: List<String>, platform: JarnSystemCase) {
            names.forEach { put(it, platform) }
        }

        put("ps2", createPlatform(FavoriteCountValue.Opaque, 0xFF141414, 0xFF000000, 0xFFFFFFFF, "PS2"))
        put("ps3", createPlatform(FavoriteCountValue.Translucent, 0xFFE6ECF0, 0xFF000000, 0xFFFFFFFF, "PS3", prefersShort = true))
        put("psp", createPlatform(FavoriteCountValue.Clear, 0xFFEEF2F5, 0xFF000000, 0xFFFFFFFF, "PSP"))
        // trayEdge is given only to some Clear entries (PS1, Sega CD, Saturn, Dreamcast); every
        // other entry leaves it null.
        put(listOf("psx", "ps1"), createPlatform(FavoriteCountValue.Clear, 0xFFE8EEF2, 0xFF000000, 0xFFFFFFFF, "PS1", trayEdge = 0xFF111111))
        put("psvita", createPlatform(FavoriteCountValue.Translucent, 0xFF4A8FD6, 0xFF003791, 0xFFFFFFFF, "VITA"))

        put("xbox", createPlatform(FavoriteCountValue.Opaque, 0xFF3B7A2A, 0xFF2F6B1E, 0xFFFFFFFF, "XBOX"))
        put("xbox360", createPlatform(FavoriteCountValue.Translucent, 0xFF4FA83D, 0xFFF2F2F2, 0xFF3F8F22, "360"))

        put(listOf("gc", "gamecube"), createPlatform(FavoriteCountValue.Opaque, 0xFF141414, 0xFF000000, 0xFFFFFFFF, "GC"))
        put("wii", createPlatform(FavoriteCountValue.Opaque, 0xFFF4F4F4, 0xFFD9D9D9, 0xFF6E6E6E, "Wii"))
        put("wiiu", createPlatform(FavoriteCountValue.Opaque, 0xFF0095DA, 0xFF0086C8, 0xFFFFFFFF, "Wii U"))
        put("switch", createPlatform(FavoriteCountValue.Clear, 0xFFEDEFF1, 0xFFE60012, 0xFFFFFFFF, "Switch"))
        put("switch2", createPlatform(FavoriteCountValue.Translucent, 0xFFD4001C, 0xFFE60012, 0xFFFFFFFF, "NS2", bandScale = 1.6f))

        put("nds", createPlatform(FavoriteCountValue.Opaque, 0xFF1A1A1A, 0xFFE8E8E8, 0xFF000000, "DS"))
        put(listOf("3ds", "n3ds"), createPlatform(FavoriteCountValue.Opaque, 0xFFF5F5F5, 0xFFFFFFFF, 0xFFCE181E, "3DS"))

        // Every Cardboard entry passes null for plastic, so resolveColor falls through from accent
        // straight to the default for these.
        put("gb", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF2B2B8C, 0xFFFFFFFF, "GB"))
        put("gbc", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF000000, 0xFFFFFFFF, "GBC"))
        put("gba", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF2E2A86, 0xFFFFFFFF, "GBA"))
        put("nes", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF000000, 0xFFFFFFFF, "NES"))
        put("snes", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF3C3C3C, 0xFFFFFFFF, "SNES"))
        put("n64", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF000000, 0xFFFFFFFF, "N64"))

        put(listOf("genesis", "megadrive"), createPlatform(FavoriteCountValue.Opaque, 0xFF121212, 0xFFD2141E, 0xFFFFFFFF, "MD"))
        put("mastersystem", createPlatform(FavoriteCountValue.Opaque, 0xFF121212, 0xFFFFFFFF, 0xFF000000, "SMS"))
        put("segacd", createPlatform(FavoriteCountValue.Clear, 0xFFE8EEF2, 0xFF000000, 0xFFFFFFFF, "MCD", trayEdge = 0xFF111111))
        put("saturn", createPlatform(FavoriteCountValue.Clear, 0xFFE8EEF2, 0xFF000000, 0xFFFFFFFF, "SAT", trayEdge = 0xFF111111))
        put("dreamcast", createPlatform(FavoriteCountValue.Clear, 0xFFE8EEF2, 0xFFFFFFFF, 0xFFF26722, "DC", trayEdge = 0xFF111111))

        put("neogeo", createPlatform(FavoriteCountValue.Opaque, 0xFF111111, 0xFF000000, 0xFFFFFFFF, "NEOGEO"))

        put("virtualboy", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF000000, 0xFFE60012, "VB"))
        put("pokemini", createPlatform(FavoriteCountValue.Cardboard, null, 0xFFFFCB05, 0xFF2A6BB0, "PMINI"))
        put("gamegear", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF000000, 0xFFFFFFFF, "GG"))
        put("pcengine", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF000000, 0xFFFF6600, "PCE"))
        put("3do", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF000000, 0xFFFFFFFF, "3DO"))
        put("atari2600", createPlatform(FavoriteCountValue.Cardboard, null, 0xFFC0C0C0, 0xFF000000, "2600"))
        put("atarilynx", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF000000, 0xFFFFD100, "LYNX"))
        put("atarijaguar", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF000000, 0xFFE60012, "JAG"))
        put("wonderswan", createPlatform(FavoriteCountValue.Cardboard, null, 0xFFFFFFFF, 0xFF000000, "WS"))

        put("c64", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF3E31A2, 0xFFA99FF0, "C64"))
        put("amiga", createPlatform(FavoriteCountValue.Cardboard, null, 0xFF0055AA, 0xFFFFFFFF, "AMIGA"))

        put(listOf("dos", "scummvm"), createPlatform(FavoriteCountValue.Opaque, 0xFF2B2B2B, 0xFF3A3A3A, 0xFFC0C0C0, "DOS"))
        put(listOf("android", "androidgames"), createPlatform(FavoriteCountValue.Opaque, 0xFF2E2E2E, 0xFF3DDC84, 0xFF0A0908, "APK"))
        put("steam", createPlatform(FavoriteCountValue.Opaque, 0xFF1B2838, 0xFF2A475E, 0xFFC7D5E0, "STEAM"))
        put("arcade", createPlatform(FavoriteCountValue.Opaque, 0xFF1A1A1A, 0xFF000000, 0xFFFFFFFF, "ARC"))
    }

    /**
     * Accent handling depends on the body kind. Opaque ignores the accent. Translucent blends it
     * with the body color at 0.72, so the result is 72% plastic (or default) and 28% accent.
     * Cardboard prefers the accent over plastic. Clear ignores plastic entirely and uses the
     * accent or the default.
     */
    fun resolveColor(platform: JarnSystemCase, accent: Color?, default: Color): Color {
        val plastic = platform.plastic
        return when (platform.body) {
            FavoriteCountValue.Opaque -> plastic ?: default
            FavoriteCountValue.Translucent -> {
                val tinted = plastic ?: default
                if (accent != null) lerp(accent, tinted, 0.72f) else tinted
            }

            FavoriteCountValue.Cardboard -> accent ?: plastic ?: default
            FavoriteCountValue.Clear -> accent ?: default
        }
    }

    /**
     * Converts packed ARGB Long literals to Compose Colors, keeping null plastic and trayEdge as
     * null, so the table above can stay compact.
     */
    private fun createPlatform(
        body: FavoriteCountValue,
        plastic: Long?,
        band: Long,
        text: Long,
        shortLabel: String,
        prefersShort: Boolean = false,
        bandScale: Float = 1f,
        trayEdge: Long? = null,
    ): JarnSystemCase =
        JarnSystemCase(
            body = body,
            plastic = plastic?.let { Color(it) },
            band = Color(band),
            text = Color(text),
            shortLabel = shortLabel,
            prefersShort = prefersShort,
            bandScale = bandScale,
            trayEdge = trayEdge?.let { Color(it) },
        )

    /**
     * Lookup is case-insensitive because the key is lowercased with Locale.ROOT, which avoids
     * locale-specific case rules. The fallback label uses the caller's original name, uppercased
     * and cut to 6 characters, so "megadrive2" becomes "MEGADR".
     */
    fun findPlatform(name: String): JarnSystemCase {
        val key = name.lowercase(Locale.ROOT)
        // Unknown systems get a band hue derived from their name.
        val platform = platforms[key]
            ?: JarnSystemCase(
                body = FavoriteCountValue.Cardboard,
                plastic = null,
                band = Color.hsl(Math.floorMod(key.hashCode(), 360).toFloat(), 0.5f, 0.42f),
                text = White,
                shortLabel = name.uppercase(Locale.ROOT).take(6),
                prefersShort = false,
                bandScale = 1f,
                trayEdge = null,
            )
        // Keep the label readable: fall back to whichever of white or near-black contrasts better.
        val band = platform.band
        // Returns a copy, so the shared table entries are never modified by the text correction.
        return platform.copy(
            text = when {
                // The configured text color is kept whenever its contrast ratio with the band
                // reaches 3.0. Otherwise White wins over NearBlack, including when the two tie.
                contrastRatio(platform.text.value, band.value) >= 3.0 -> platform.text
                contrastRatio(White.value, band.value) >= contrastRatio(NearBlack.value, band.value) -> White
                else -> NearBlack
            },
        )
    }
}
