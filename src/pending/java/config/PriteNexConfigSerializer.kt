/*
 * Converts a PriteNexConfig with forty properties to and from a kotlinx.serialization format,
 * using element indices 0 to 39 shared by the descriptor's name order, the encoder, the decoder
 * and the serializer array. The encoder tests each property against a literal default before
 * writing it. The decoder starts from PriteNexConfig(), reads every element either in fixed order
 * or as the reader reports indices, and records which indices arrived in two bit masks. It then
 * resets every absent property to a literal default, so each default appears twice and both copies
 * must match for a skipped value to come back unchanged. The file-level Suppress lets the code
 * reference the internal descriptor and serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import serialization.ErrorReporter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor

// Serializer for PriteNexConfig. A property equal to its default is only
// written when the format asks for defaults.
object PriteNexConfigSerializer : GeneratedSerializer<Any> {
    /**
     * Forty names are registered, one per k call, each with true, and their order is the element
     * index used everywhere below: hintsKbVisible is 0 and userMetadata is 39. Inserting or moving
     * a name shifts every later index, so the a, c and d methods must be edited to match.
     */
    private val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.home.data.config.PriteNexConfig", this, 40).also {
            // Index 0; boolean properties 0 to 4 are read with s and written with f.
            it.k("hintsKbVisible", true)
            it.k("frontendEnabled", true)
            it.k("companionLaunchWatchdogEnabled", true)
            it.k("secondaryMediaEnabled", true)
            it.k("brirevanMediaEnabled", true)
            // Indices 5 to 10 are the six layout strings, with defaults of Grid except
            // primarySystemLayout, which is Row.
            it.k("systemLayout", true)
            it.k("primarySystemLayout", true)
            it.k("secondarySystemLayout", true)
            it.k("gameLayout", true)
            it.k("primaryGameLayout", true)
            it.k("secondaryGameLayout", true)
            it.k("systemCustomizations", true)
            it.k("systemOrder", true)
            it.k("frontendHintsVisible", true)
            it.k("frontendFloatIntensity", true)
            it.k("canvasContinuousSpinRoms", true)
            // Indices 16 to 19 and 34 to 37 are the map-valued properties; the last four are
            // nullable and default to null.
            it.k("gameMediaMap", true)
            it.k("systemMediaMap", true)
            it.k("gameCompanionMap", true)
            it.k("gameCompanionsMap", true)
            it.k("frontendFocusHapticEnabled", true)
            it.k("frontendFocusBackgroundEnabled", true)
            it.k("frontendFocusBackgroundSystems", true)
            it.k("frontendFocusBackgroundGames", true)
            it.k("frontendFocusBackgroundDim", true)
            it.k("frontendFocusBackgroundDimSystems", true)
            it.k("frontendFocusBackgroundDimGames", true)
            it.k("frontendTransition", true)
            it.k("frontendTransitionMs", true)
            it.k("frontendSystemRowAlignment", true)
            it.k("frontendGameRowAlignment", true)
            it.k("frontendSystemTileScale", true)
            it.k("frontendGameTileScale", true)
            it.k("gamelistDecorationEnabled", true)
            it.k("gameEmulatorMap", true)
            it.k("systemEmulatorMap", true)
            it.k("gameCommandMap", true)
            it.k("gameCoreMap", true)
            // Indices 38 and 39 are nested configs, handled by their own serializer objects rather
            // than by child serializers.
            it.k("scraper", true)
            it.k("userMetadata", true)
        }

    /**
     * Casts value to PriteNexConfig, so passing any other type throws ClassCastException before
     * anything is written. It then visits indices 0 to 39 in order. Each property is written when
     * G(descriptor) is true or when its value differs from the literal that c restores for an
     * absent index. For example, frontendTransitionMs of 280 is skipped, while 300 is written at
     * index 28.
     */
    override fun a(encoder: hd.f_2, value: Any) {
        val v = value as PriteNexConfig
        val writer: hd.d_2 = encoder.d(descriptor)
        // Indexed by element index; only the collection entries 11, 12, 15 to 19 and 34 to 37 are
        // read from it here.
        val serializers = PriteNexConfig.childSerializers
        with(writer) {
            // hintsKbVisible defaults to true, so it is written only when it is false or when
            // G(descriptor) holds.
            if (G(descriptor) || !v.hintsKbVisible) f(descriptor, 0, v.hintsKbVisible)
            // The test is inverted here because the default restored on decode is false; a true
            // value is the one that must be written.
            if (G(descriptor) || v.frontendEnabled) f(descriptor, 1, v.frontendEnabled)
            // Same pattern as index 1: the default is false, so only true is written.
            if (G(descriptor) || v.companionLaunchWatchdogEnabled) f(descriptor, 2, v.companionLaunchWatchdogEnabled)
            if (G(descriptor) || !v.secondaryMediaEnabled) f(descriptor, 3, v.secondaryMediaEnabled)
            if (G(descriptor) || !v.brirevanMediaEnabled) f(descriptor, 4, v.brirevanMediaEnabled)
            if (G(descriptor) || v.systemLayout != "Grid") A(descriptor, 5, v.systemLayout)
            if (G(descriptor) || v.primarySystemLayout != "Row") A(descriptor, 6, v.primarySystemLayout)
            if (G(descriptor) || v.secondarySystemLayout != "Grid") A(descriptor, 7, v.secondarySystemLayout)
            if (G(descriptor) || v.gameLayout != "Grid") A(descriptor, 8, v.gameLayout)
            if (G(descriptor) || v.primaryGameLayout != "Grid") A(descriptor, 9, v.primaryGameLayout)
            if (G(descriptor) || v.secondaryGameLayout != "Grid") A(descriptor, 10, v.secondaryGameLayout)
            // Map equality is structural, so any empty map, whatever its class, equals emptyMap
            // and is skipped. A map with one entry is always written.
            if (G(descriptor) || v.systemCustomizations != emptyMap<String, String>())
                r(descriptor, 11, serializers[11].value, v.systemCustomizations)
            if (G(descriptor) || v.systemOrder != emptyList<String>())
                r(descriptor, 12, serializers[12].value, v.systemOrder)
            if (G(descriptor) || !v.frontendHintsVisible)
                f(descriptor, 13, v.frontendHintsVisible)
            // Float inequality: 1.0f is skipped, 0.5f is written, and NaN is written because NaN
            // never equals 1.0f.
            if (G(descriptor) || v.frontendFloatIntensity != 1.0f)
                v(descriptor, 14, v.frontendFloatIntensity)
            if (G(descriptor) || v.canvasContinuousSpinRoms != emptySet<String>())
                r(descriptor, 15, serializers[15].value, v.canvasContinuousSpinRoms)
            if (G(descriptor) || v.gameMediaMap != emptyMap<String, List<String>>())
                r(descriptor, 16, serializers[16].value, v.gameMediaMap)
            if (G(descriptor) || v.systemMediaMap != emptyMap<String, List<String>>())
                r(descriptor, 17, serializers[17].value, v.systemMediaMap)
            if (G(descriptor) || v.gameCompanionMap != emptyMap<String, String>())
                r(descriptor, 18, serializers[18].value, v.gameCompanionMap)
            if (G(descriptor) || v.gameCompanionsMap != emptyMap<String, List<String>>())
                r(descriptor, 19, serializers[19].value, v.gameCompanionsMap)
            if (G(descriptor) || !v.frontendFocusHapticEnabled)
                f(descriptor, 20, v.frontendFocusHapticEnabled)
            // Like index 1, this toggle defaults to false, so a true value is what gets written.
            if (G(descriptor) || v.frontendFocusBackgroundEnabled)
                f(descriptor, 21, v.frontendFocusBackgroundEnabled)
            // Tier-scope toggles default true; only flush when the user
            // explicitly turned one to false.
            if (G(descriptor) || !v.frontendFocusBackgroundSystems)
                f(descriptor, 22, v.frontendFocusBackgroundSystems)
            if (G(descriptor) || !v.frontendFocusBackgroundGames)
                f(descriptor, 23, v.frontendFocusBackgroundGames)
            // Each of the three dim values, indices 24 to 26, is compared with 0.55f
            // independently, so changing one dim value writes only that index.
            if (G(descriptor) || v.frontendFocusBackgroundDim != 0.55f)
                v(descriptor, 24, v.frontendFocusBackgroundDim)
            if (G(descriptor) || v.frontendFocusBackgroundDimSystems != 0.55f)
                v(descriptor, 25, v.frontendFocusBackgroundDimSystems)
            if (G(descriptor) || v.frontendFocusBackgroundDimGames != 0.55f)
                v(descriptor, 26, v.frontendFocusBackgroundDimGames)
            if (G(descriptor) || v.frontendTransition != "Fade")
                A(descriptor, 27, v.frontendTransition)
            // An Int comparison; 280 matches the value restored in the fill-in block, and any
            // other value, including 0, is written.
            if (G(descriptor) || v.frontendTransitionMs != 280)
                y(28, v.frontendTransitionMs, descriptor)
            if (G(descriptor) || v.frontendSystemRowAlignment != "Center")
                A(descriptor, 29, v.frontendSystemRowAlignment)
            if (G(descriptor) || v.frontendGameRowAlignment != "Center")
                A(descriptor, 30, v.frontendGameRowAlignment)
            if (G(descriptor) || v.frontendSystemTileScale != 1.0f)
                v(descriptor, 31, v.frontendSystemTileScale)
            if (G(descriptor) || v.frontendGameTileScale != 1.0f)
                v(descriptor, 32, v.frontendGameTileScale)
            if (G(descriptor) || !v.gamelistDecorationEnabled)
                f(descriptor, 33, v.gamelistDecorationEnabled)
            // The default is null rather than an empty map, so a non-null empty map still counts
            // as changed and is written through the nullable path.
            if (G(descriptor) || v.gameEmulatorMap != null)
                e(descriptor, 34, serializers[34].value, v.gameEmulatorMap)
            if (G(descriptor) || v.systemEmulatorMap != null)
                e(descriptor, 35, serializers[35].value, v.systemEmulatorMap)
            if (G(descriptor) || v.gameCommandMap != null)
                e(descriptor, 36, serializers[36].value, v.gameCommandMap)
            if (G(descriptor) || v.gameCoreMap != null)
                e(descriptor, 37, serializers[37].value, v.gameCoreMap)

            // Each nested config is compared with a freshly constructed instance, so the result
            // depends on ScraperConfig's and UserMetadataConfig's own equals.
            if (G(descriptor) || v.scraper != ScraperConfig()) r(descriptor, 38, ScraperConfigSerializer, v.scraper)
            if (G(descriptor) || v.userMetadata != UserMetadataConfig()) r(descriptor, 39, UserMetadataConfigSerializer, v.userMetadata)
        }
        // Called once on the same writer returned by encoder.d, after all forty indices have been
        // considered.
        writer.a(descriptor)
    }

    /**
     * Returns the decoded PriteNexConfig, or null when the reader reports an index outside 0 to 39
     * other than -1. Values come from the input where present. The other properties are set
     * afterwards to the same literals that a uses as skip defaults, so missing and skipped
     * properties decode identically.
     */
    override fun c(decoder: hd.e_2): Any? {
        val reader: hd.c_2 = decoder.d(descriptor)
        val serializers = PriteNexConfig.childSerializers
        // Starts from a default instance. In the loop path, its current collection and nested
        // values are passed as the last argument of y and A.
        val out = PriteNexConfig()
        // Holds the most recent index from j and is only used in the loop path.
        var index = -1
        // Bit i marks property i as present in the input: seen0 holds 0..31, seen1 holds 32..39.
        var seen0 = 0
        // Only the low 8 bits are used, one for each index from 32 to 39.
        var seen1 = 0

        // When w() is true, all forty elements are read in index order without consulting j, and
        // both masks are then marked full, so no default is filled in.
        if (reader.w()) {
            out.hintsKbVisible = reader.s(descriptor, 0)
            out.frontendEnabled = reader.s(descriptor, 1)
            out.companionLaunchWatchdogEnabled = reader.s(descriptor, 2)
            out.secondaryMediaEnabled = reader.s(descriptor, 3)
            out.brirevanMediaEnabled = reader.s(descriptor, 4)
            out.systemLayout = reader.r(descriptor, 5)
            out.primarySystemLayout = reader.r(descriptor, 6)
            out.secondarySystemLayout = reader.r(descriptor, 7)
            out.gameLayout = reader.r(descriptor, 8)
            out.primaryGameLayout = reader.r(descriptor, 9)
            out.secondaryGameLayout = reader.r(descriptor, 10)
            // In this path the last argument is null, unlike the loop below, which passes the
            // property's current value.
            out.systemCustomizations = reader.y(descriptor, 11, serializers[11].value, null) as Map<String, String>
            out.systemOrder = reader.y(descriptor, 12, serializers[12].value, null) as List<String>
            out.frontendHintsVisible = reader.s(descriptor, 13)
            out.frontendFloatIntensity = reader.u(descriptor, 14)
            out.canvasContinuousSpinRoms = reader.y(descriptor, 15, serializers[15].value, null) as Set<String>
            out.gameMediaMap = reader.y(descriptor, 16, serializers[16].value, null) as Map<String, List<String>>
            out.systemMediaMap = reader.y(descriptor, 17, serializers[17].value, null) as Map<String, List<String>>
            out.gameCompanionMap = reader.y(descriptor, 18, serializers[18].value, null) as Map<String, String>
            out.gameCompanionsMap = reader.y(descriptor, 19, serializers[19].value, null) as Map<String, List<String>>
            out.frontendFocusHapticEnabled = reader.s(descriptor, 20)
            out.frontendFocusBackgroundEnabled = reader.s(descriptor, 21)
            out.frontendFocusBackgroundSystems = reader.s(descriptor, 22)
            out.frontendFocusBackgroundGames = reader.s(descriptor, 23)
            out.frontendFocusBackgroundDim = reader.u(descriptor, 24)
            out.frontendFocusBackgroundDimSystems = reader.u(descriptor, 25)
            out.frontendFocusBackgroundDimGames = reader.u(descriptor, 26)
            out.frontendTransition = reader.r(descriptor, 27)
            out.frontendTransitionMs = reader.G(descriptor, 28)
            out.frontendSystemRowAlignment = reader.r(descriptor, 29)
            out.frontendGameRowAlignment = reader.r(descriptor, 30)
            out.frontendSystemTileScale = reader.u(descriptor, 31)
            out.frontendGameTileScale = reader.u(descriptor, 32)
            out.gamelistDecorationEnabled = reader.s(descriptor, 33)
            // The four nullable maps are read with A instead of y, and the result is cast to a
            // nullable map, so null is accepted.
            out.gameEmulatorMap = reader.A(descriptor, 34, serializers[34].value, null) as Map<String, String>?
            out.systemEmulatorMap = reader.A(descriptor, 35, serializers[35].value, null) as Map<String, String>?
            out.gameCommandMap = reader.A(descriptor, 36, serializers[36].value, null) as Map<String, String>?
            out.gameCoreMap = reader.A(descriptor, 37, serializers[37].value, null) as Map<String, String>?
            out.scraper = reader.y(descriptor, 38, ScraperConfigSerializer, null) as ScraperConfig
            out.userMetadata = reader.y(descriptor, 39, UserMetadataConfigSerializer, null) as UserMetadataConfig
            // -1 has all 32 bits set, marking indices 0 to 31 as seen.
            seen0 = -1
            // 0xFF is 255, setting bits 0 to 7 and so marking indices 32 to 39 as seen.
            seen1 = 0xFF
        } else while (true) {
            // The loop runs until j returns -1. Indices can arrive in any order, and a repeated
            // index simply overwrites the earlier value.
            index = reader.j(descriptor)
            when (index) {
                // Each branch assigns straight into out; the bit for the index is recorded after
                // the when, once the branch completes.
                0 -> out.hintsKbVisible = reader.s(descriptor, 0)
                1 -> out.frontendEnabled = reader.s(descriptor, 1)
                2 -> out.companionLaunchWatchdogEnabled = reader.s(descriptor, 2)
                3 -> out.secondaryMediaEnabled = reader.s(descriptor, 3)
                4 -> out.brirevanMediaEnabled = reader.s(descriptor, 4)
                5 -> out.systemLayout = reader.r(descriptor, 5)
                6 -> out.primarySystemLayout = reader.r(descriptor, 6)
                7 -> out.secondarySystemLayout = reader.r(descriptor, 7)
                8 -> out.gameLayout = reader.r(descriptor, 8)
                9 -> out.primaryGameLayout = reader.r(descriptor, 9)
                10 -> out.secondaryGameLayout = reader.r(descriptor, 10)
                // The current value of out is passed as the last argument, so for collections the
                // reader receives what is already held for that index.
                11 -> out.systemCustomizations = reader.y(descriptor, 11, serializers[11].value, out.systemCustomizations) as Map<String, String>
                12 -> out.systemOrder = reader.y(descriptor, 12, serializers[12].value, out.systemOrder) as List<String>
                13 -> out.frontendHintsVisible = reader.s(descriptor, 13)
                14 -> out.frontendFloatIntensity = reader.u(descriptor, 14)
                15 -> out.canvasContinuousSpinRoms = reader.y(descriptor, 15, serializers[15].value, out.canvasContinuousSpinRoms) as Set<String>
                16 -> out.gameMediaMap = reader.y(descriptor, 16, serializers[16].value, out.gameMediaMap) as Map<String, List<String>>
                17 -> out.systemMediaMap = reader.y(descriptor, 17, serializers[17].value, out.systemMediaMap) as Map<String, List<String>>
                18 -> out.gameCompanionMap = reader.y(descriptor, 18, serializers[18].value, out.gameCompanionMap) as Map<String, String>
                19 -> out.gameCompanionsMap = reader.y(descriptor, 19, serializers[19].value, out.gameCompanionsMap) as Map<String, List<String>>
                20 -> out.frontendFocusHapticEnabled = reader.s(descriptor, 20)
                21 -> out.frontendFocusBackgroundEnabled = reader.s(descriptor, 21)
                22 -> out.frontendFocusBackgroundSystems = reader.s(descriptor, 22)
                23 -> out.frontendFocusBackgroundGames = reader.s(descriptor, 23)
                24 -> out.frontendFocusBackgroundDim = reader.u(descriptor, 24)
                25 -> out.frontendFocusBackgroundDimSystems = reader.u(descriptor, 25)
                26 -> out.frontendFocusBackgroundDimGames = reader.u(descriptor, 26)
                27 -> out.frontendTransition = reader.r(descriptor, 27)
                28 -> out.frontendTransitionMs = reader.G(descriptor, 28)
                29 -> out.frontendSystemRowAlignment = reader.r(descriptor, 29)
                30 -> out.frontendGameRowAlignment = reader.r(descriptor, 30)
                31 -> out.frontendSystemTileScale = reader.u(descriptor, 31)
                32 -> out.frontendGameTileScale = reader.u(descriptor, 32)
                33 -> out.gamelistDecorationEnabled = reader.s(descriptor, 33)
                // Nullable maps keep the nullable cast in this path too, so an explicit null in
                // the input is stored and marked seen.
                34 -> out.gameEmulatorMap = reader.A(descriptor, 34, serializers[34].value, out.gameEmulatorMap) as Map<String, String>?
                35 -> out.systemEmulatorMap = reader.A(descriptor, 35, serializers[35].value, out.systemEmulatorMap) as Map<String, String>?
                36 -> out.gameCommandMap = reader.A(descriptor, 36, serializers[36].value, out.gameCommandMap) as Map<String, String>?
                37 -> out.gameCoreMap = reader.A(descriptor, 37, serializers[37].value, out.gameCoreMap) as Map<String, String>?

                38 -> out.scraper = reader.y(descriptor, 38, ScraperConfigSerializer, out.scraper) as ScraperConfig
                39 -> out.userMetadata = reader.y(descriptor, 39, UserMetadataConfigSerializer, out.userMetadata) as UserMetadataConfig
                -1 -> break
                else -> {
                    // Any index other than 0 to 39 or -1 reaches here. The method returns null
                    // straight after, so the masks, reader.a and the fill-in block are all
                    // skipped.
                    ErrorReporter.unknownElement(index)
                    return null
                }
            }
            // Sets one bit per seen index. For index 5, seen0 gains 1 shl 5 = 32. For index 37,
            // seen1 gains 1 shl 5 = 32. For index 31, the bit is 1 shl 31, which is negative as an
            // Int but is still tested correctly by the and-mask.
            if (index < 32) seen0 = seen0 or (1 shl index) else seen1 = seen1 or (1 shl (index - 32))
        }
        // Runs after both the full-read path and the loop, before defaults are applied.
        reader.a(descriptor)

        // Properties absent from the input take their defaults.
        fun missing(bit: Int) =
            if (bit < 32) (seen0 and (1 shl bit)) == 0 else (seen1 and (1 shl (bit - 32))) == 0
        // Only unseen indices are changed, so a value read from the input is never replaced, even
        // when it equals the default.
        if (missing(0)) out.hintsKbVisible = true
        // false must stay in step with the encoder's test, which writes this field only when true;
        // otherwise an unwritten false would decode as something else.
        if (missing(1)) out.frontendEnabled = false
        if (missing(2)) out.companionLaunchWatchdogEnabled = false
        if (missing(3)) out.secondaryMediaEnabled = true
        if (missing(4)) out.brirevanMediaEnabled = true
        // These string literals must match the comparisons in a exactly; Grid versus Row for
        // primarySystemLayout is the one case where the defaults differ.
        if (missing(5)) out.systemLayout = "Grid"
        if (missing(6)) out.primarySystemLayout = "Row"
        if (missing(7)) out.secondarySystemLayout = "Grid"
        if (missing(8)) out.gameLayout = "Grid"
        if (missing(9)) out.primaryGameLayout = "Grid"
        if (missing(10)) out.secondaryGameLayout = "Grid"
        // Collections absent from the input become empty, matching the emptyMap, emptyList and
        // emptySet comparisons in a.
        if (missing(11)) out.systemCustomizations = emptyMap()
        if (missing(12)) out.systemOrder = emptyList()
        if (missing(13)) out.frontendHintsVisible = true
        if (missing(14)) out.frontendFloatIntensity = 1.0f
        if (missing(15)) out.canvasContinuousSpinRoms = emptySet()
        if (missing(16)) out.gameMediaMap = emptyMap()
        if (missing(17)) out.systemMediaMap = emptyMap()
        if (missing(18)) out.gameCompanionMap = emptyMap()
        if (missing(19)) out.gameCompanionsMap = emptyMap()
        if (missing(20)) out.frontendFocusHapticEnabled = true
        if (missing(21)) out.frontendFocusBackgroundEnabled = false
        if (missing(22)) out.frontendFocusBackgroundSystems = true
        if (missing(23)) out.frontendFocusBackgroundGames = true
        // 0.55f is written three times, at indices 24 to 26, matching the three separate encoder
        // checks.
        if (missing(24)) out.frontendFocusBackgroundDim = 0.55f
        if (missing(25)) out.frontendFocusBackgroundDimSystems = 0.55f
        if (missing(26)) out.frontendFocusBackgroundDimGames = 0.55f
        if (missing(27)) out.frontendTransition = "Fade"
        // Restores the 280 that a skips. If either copy of this literal changes alone, a stored
        // 280 would decode as a different value.
        if (missing(28)) out.frontendTransitionMs = 280
        if (missing(29)) out.frontendSystemRowAlignment = "Center"
        if (missing(30)) out.frontendGameRowAlignment = "Center"
        if (missing(31)) out.frontendSystemTileScale = 1.0f
        if (missing(32)) out.frontendGameTileScale = 1.0f
        if (missing(33)) out.gamelistDecorationEnabled = true
        // The nullable maps go back to null, not empty, matching the null checks in a.
        if (missing(34)) out.gameEmulatorMap = null
        if (missing(35)) out.systemEmulatorMap = null
        if (missing(36)) out.gameCommandMap = null
        if (missing(37)) out.gameCoreMap = null
        // Absent nested configs get fresh instances, the same construction a compares against.
        if (missing(38)) out.scraper = ScraperConfig()
        if (missing(39)) out.userMetadata = UserMetadataConfig()
        // By this point every index from 0 to 39 has either been read or set to its default.
        return out
    }

    /**
     * Returns one serializer per element in index order, the order the inline labels show.
     * Boolean, String, Float and Int properties use the built-in serializers. Indices 11, 12 and
     * 15 to 19 come from childSerializers, and 34 to 37 wrap childSerializers with nullable so
     * null elements are allowed.
     */
    override fun d(): Array<KSerializer<*>> {
        val serializers = PriteNexConfig.childSerializers
        return arrayOf<KSerializer<*>>(
            /*  0 hintsKbVisible */ Boolean.serializer(),
            /*  1 frontendEnabled */ Boolean.serializer(),
            /*  2 companionLaunchWatchdogEnabled */ Boolean.serializer(),
            /*  3 secondaryMediaEnabled */ Boolean.serializer(),
            /*  4 brirevanMediaEnabled */ Boolean.serializer(),
            /*  5 systemLayout */ String.serializer(),
            /*  6 primarySystemLayout */ String.serializer(),
            /*  7 secondarySystemLayout */ String.serializer(),
            /*  8 gameLayout */ String.serializer(),
            /*  9 primaryGameLayout */ String.serializer(),
            /* 10 secondaryGameLayout */ String.serializer(),
            /* 11 systemCustomizations */ serializers[11].value,
            /* 12 systemOrder */ serializers[12].value,
            /* 13 frontendHintsVisible */ Boolean.serializer(),
            /* 14 frontendFloatIntensity */ Float.serializer(),
            /* 15 canvasContinuousSpinRoms */ serializers[15].value,
            /* 16 gameMediaMap */ serializers[16].value,
            /* 17 systemMediaMap */ serializers[17].value,
            /* 18 gameCompanionMap */ serializers[18].value,
            /* 19 gameCompanionsMap */ serializers[19].value,
            /* 20 frontendFocusHapticEnabled */ Boolean.serializer(),
            /* 21 frontendFocusBackgroundEnabled */ Boolean.serializer(),
            /* 22 frontendFocusBackgroundSystems */ Boolean.serializer(),
            /* 23 frontendFocusBackgroundGames */ Boolean.serializer(),
            /* 24 frontendFocusBackgroundDim */ Float.serializer(),
            /* 25 frontendFocusBackgroundDimSystems */ Float.serializer(),
            /* 26 frontendFocusBackgroundDimGames */ Float.serializer(),
            /* 27 frontendTransition */ String.serializer(),
            /* 28 frontendTransitionMs */ Int.serializer(),
            /* 29 frontendSystemRowAlignment */ String.serializer(),
            /* 30 frontendGameRowAlignment */ String.serializer(),
            /* 31 frontendSystemTileScale */ Float.serializer(),
            /* 32 frontendGameTileScale */ Float.serializer(),
            /* 33 gamelistDecorationEnabled */ Boolean.serializer(),
            /* 34 gameEmulatorMap */ serializers[34].value.nullable,
            /* 35 systemEmulatorMap */ serializers[35].value.nullable,
            /* 36 gameCommandMap */ serializers[36].value.nullable,
            /* 37 gameCoreMap */ serializers[37].value.nullable,
            /* 38 scraper */ ScraperConfigSerializer,
            /* 39 userMetadata */ UserMetadataConfigSerializer,
        )
    }

    /**
     * Returns the same forty-element descriptor that a and c pass to their writer and reader.
     */
    override fun e(): SerialDescriptor = descriptor
}
