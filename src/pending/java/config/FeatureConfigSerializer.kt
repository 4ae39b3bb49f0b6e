/*
 * Converts FeatureConfig to and from any kotlinx.serialization format as a structure of 37 named,
 * optional elements, each addressed by a fixed index from 0 to 36. The descriptor fixes each
 * element's name and index, childSerializers gives the serializer for each index, and serialize
 * and deserialize walk those same indices, so all four must keep the same order. serialize leaves
 * out an element when its value equals its default and the format does not ask for defaults.
 * deserialize records which indices it actually read in two bit masks and fills every unread
 * property with that same default. The file-level suppression lets the code refer to library
 * declarations that Kotlin visibility rules would otherwise reject, and some element serializers
 * are taken by index from FeatureConfig.childSerializers instead of being named here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package config

import confetti.ConfettiConfig
import confetti.ConfettiConfigSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-ins let this object use GeneratedSerializer and PluginGeneratedSerialDescriptor, which
 * kotlinx.serialization marks as internal or experimental API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FeatureConfigSerializer : GeneratedSerializer<FeatureConfig> {
    /**
     * The string is the serial name that formats may record for the type, and 37 is the element
     * count, which must equal the number of addElement calls below. Passing this serializer lets
     * the descriptor take each element's own descriptor from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.example.home.data.config.FeatureConfig", this, 37).apply {
        // Each addElement call takes the next free index, so "dock" is 0 and "jarnBoxColors" is
        // 36. The true flag marks the element optional, which matches deserialize filling in a
        // default for any element it does not read.
        addElement("dock", true)
        addElement("talviVo", true)
        addElement("appDrawerFab", true)
        addElement("gameKonfetti", true)
        addElement("floatyMode", true)
        addElement("landatro", true)
        addElement("bgMusic", true)
        addElement("priteNex", true)
        addElement("homeButton", true)
        addElement("recentlyPlayed", true)
        addElement("screenAssignment", true)
        addElement("experience", true)
        addElement("artSource", true)
        addElement("systemArtSource", true)
        addElement("libraryFolders", true)
        addElement("jarnLook", true)
        addElement("jarnReducedMotion", true)
        addElement("jarnArtChoices", true)
        addElement("jarnPinnedApps", true)
        addElement("jarnDisplay", true)
        addElement("jarnLiveWallpaper", true)
        addElement("jarnTallaRa", true)
        addElement("jarnFirstRunDone", true)
        addElement("jarnMatchCommandPanel", true)
        addElement("jarnMatchCommandPanelFonts", true)
        addElement("jarnFontsPromptShown", true)
        addElement("jarnEsdeImportNoticeShown", true)
        addElement("jarnVideoHintShown", true)
        addElement("jarnEsdeThemeNoticeShown", true)
        addElement("jarnSystemSorts", true)
        addElement("rssFeeds", true)
        addElement("jarnWallpaperScreens", true)
        addElement("jarnPreview", true)
        addElement("jarnCollections", true)
        addElement("jarnFavorites", true)
        addElement("jarnTheme", true)
        // This is index 36, the last element. A new element is appended after it: the count goes
        // to 38, and index 37 is added to childSerializers, serialize and deserialize, where its
        // read flag would be bit 0x20 of bitMask1.
        addElement("jarnBoxColors", true)
    }

    /**
     * Returns one serializer per element index, in descriptor order. The descriptor builds its
     * element descriptors from this array, so a mismatch in order or length would describe
     * elements with the wrong types. Elements whose property accepts null are wrapped with
     * nullable. The nine nested configs and recentlyPlayed, at indices 0 to 9, are not wrapped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries of FeatureConfig.childSerializers are read by index through value and cast,
        // since the array carries no element type. Only indices 9, 14, 18, 21, 29, 30, 33 and 34
        // come from it, and serialize and deserialize use the same indices for the same elements.
        val defaults = FeatureConfig.childSerializers
        // The casts to KSerializer<Any> give a non-null type argument, which the nullable
        // extension requires. Index 9 is instead cast to KSerializer<Any?> and left unwrapped,
        // because recentlyPlayed is always written and read as a non-null list.
        return arrayOf<KSerializer<*>>(
            DockConfigSerializer,
            TalviVoConfigSerializer,
            AppDrawerFabConfigSerializer,
            ConfettiConfigSerializer,
            FloatyModeConfigSerializer,
            LandatroConfigSerializer,
            BgMusicConfigSerializer,
            PriteNexConfigSerializer,
            HomeButtonConfigSerializer,
            defaults[9].value as KSerializer<Any?>,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (defaults[14].value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            JarnArtChoicesConfigSerializer.nullable,
            (defaults[18].value as KSerializer<Any>).nullable,
            JarnDisplayConfigSerializer.nullable,
            String.serializer().nullable,
            (defaults[21].value as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            (defaults[29].value as KSerializer<Any>).nullable,
            (defaults[30].value as KSerializer<Any>).nullable,
            JarnWallpaperScreensConfigSerializer.nullable,
            JarnPreviewConfigSerializer.nullable,
            (defaults[33].value as KSerializer<Any>).nullable,
            (defaults[34].value as KSerializer<Any>).nullable,
            JarnThemeConfigSerializer.nullable,
            JarnBoxColorsConfigSerializer.nullable,
        )
    }

    /**
     * Writes the elements in ascending index order between beginStructure and endStructure. Each
     * element is guarded the same way: it is written when the encoder asks for defaults at that
     * index, or when the value differs from the default that deserialize would restore. Example:
     * with a format that skips defaults, a FeatureConfig whose only change is jarnLook = "x"
     * writes a nested config only if it differs from a freshly built one. It skips recentlyPlayed
     * when that list is empty, and among indices 10 to 36 it writes only jarnLook.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FeatureConfig) {
        val serialDesc = descriptor
        // Every element is written through this composite encoder, and the structure it opens is
        // closed by endStructure at the end of the method.
        val struct = encoder.beginStructure(serialDesc)
        val defaults = FeatureConfig.childSerializers

        // The default check builds a new DockConfig() and compares with equals, so whether an
        // unchanged dock is left out depends on how DockConfig defines equality. The same holds
        // for the nested configs at indices 1 to 8.
        if (struct.shouldEncodeElementDefault(serialDesc, 0) || value.dock != DockConfig()) {
            struct.encodeSerializableElement(serialDesc, 0, DockConfigSerializer, value.dock)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 1) || value.talviVo != TalviVoConfig()) {
            struct.encodeSerializableElement(serialDesc, 1, TalviVoConfigSerializer, value.talviVo)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 2) || value.appDrawerFab != AppDrawerFabConfig()) {
            struct.encodeSerializableElement(serialDesc, 2, AppDrawerFabConfigSerializer, value.appDrawerFab)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 3) || value.gameKonfetti != ConfettiConfig()) {
            struct.encodeSerializableElement(serialDesc, 3, ConfettiConfigSerializer, value.gameKonfetti)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 4) || value.floatyMode != FloatyModeConfig()) {
            struct.encodeSerializableElement(serialDesc, 4, FloatyModeConfigSerializer, value.floatyMode)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 5) || value.landatro != LandatroConfig()) {
            struct.encodeSerializableElement(serialDesc, 5, LandatroConfigSerializer, value.landatro)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 6) || value.bgMusic != BgMusicConfig()) {
            struct.encodeSerializableElement(serialDesc, 6, BgMusicConfigSerializer, value.bgMusic)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 7) || value.priteNex != PriteNexConfig()) {
            struct.encodeSerializableElement(serialDesc, 7, PriteNexConfigSerializer, value.priteNex)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 8) || value.homeButton != HomeButtonConfig()) {
            struct.encodeSerializableElement(serialDesc, 8, HomeButtonConfigSerializer, value.homeButton)
        }
        // recentlyPlayed is compared with an empty list, so an empty list is omitted and a list
        // with any entry is written. It goes through encodeSerializableElement, not the nullable
        // variant, because this element has no null form, and its serializer is index 9 of
        // FeatureConfig.childSerializers.
        if (struct.shouldEncodeElementDefault(serialDesc, 9) || value.recentlyPlayed != emptyList<Any?>()) {
            struct.encodeSerializableElement<Any?>(serialDesc, 9, defaults[9].value as KSerializer<Any?>, value.recentlyPlayed)
        }
        // From index 10 on, every property is nullable with null as its default. A null value is
        // skipped unless the format wants defaults, in which case the null is handed to the
        // encoder through encodeNullableSerializableElement.
        if (struct.shouldEncodeElementDefault(serialDesc, 10) || value.screenAssignment != null) {
            struct.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), value.screenAssignment)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 11) || value.experience != null) {
            struct.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), value.experience)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 12) || value.artSource != null) {
            struct.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), value.artSource)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 13) || value.systemArtSource != null) {
            struct.encodeNullableSerializableElement(serialDesc, 13, String.serializer(), value.systemArtSource)
        }
        // libraryFolders takes its serializer from index 14 of the shared array, cast to
        // KSerializer<Any?> so it fits the generic parameter of encodeNullableSerializableElement.
        // Indices 18, 21, 29, 30, 33 and 34 follow the same pattern.
        if (struct.shouldEncodeElementDefault(serialDesc, 14) || value.libraryFolders != null) {
            struct.encodeNullableSerializableElement(serialDesc, 14, defaults[14].value as KSerializer<Any?>, value.libraryFolders)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 15) || value.jarnLook != null) {
            struct.encodeNullableSerializableElement(serialDesc, 15, String.serializer(), value.jarnLook)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 16) || value.jarnReducedMotion != null) {
            struct.encodeNullableSerializableElement(serialDesc, 16, Boolean.serializer(), value.jarnReducedMotion)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 17) || value.jarnArtChoices != null) {
            struct.encodeNullableSerializableElement(serialDesc, 17, JarnArtChoicesConfigSerializer, value.jarnArtChoices)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 18) || value.jarnPinnedApps != null) {
            struct.encodeNullableSerializableElement(serialDesc, 18, defaults[18].value as KSerializer<Any?>, value.jarnPinnedApps)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 19) || value.jarnDisplay != null) {
            struct.encodeNullableSerializableElement(serialDesc, 19, JarnDisplayConfigSerializer, value.jarnDisplay)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 20) || value.jarnLiveWallpaper != null) {
            struct.encodeNullableSerializableElement(serialDesc, 20, String.serializer(), value.jarnLiveWallpaper)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 21) || value.jarnTallaRa != null) {
            struct.encodeNullableSerializableElement(serialDesc, 21, defaults[21].value as KSerializer<Any?>, value.jarnTallaRa)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 22) || value.jarnFirstRunDone != null) {
            struct.encodeNullableSerializableElement(serialDesc, 22, Boolean.serializer(), value.jarnFirstRunDone)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 23) || value.jarnMatchCommandPanel != null) {
            struct.encodeNullableSerializableElement(serialDesc, 23, Boolean.serializer(), value.jarnMatchCommandPanel)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 24) || value.jarnMatchCommandPanelFonts != null) {
            struct.encodeNullableSerializableElement(serialDesc, 24, Boolean.serializer(), value.jarnMatchCommandPanelFonts)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 25) || value.jarnFontsPromptShown != null) {
            struct.encodeNullableSerializableElement(serialDesc, 25, Boolean.serializer(), value.jarnFontsPromptShown)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 26) || value.jarnEsdeImportNoticeShown != null) {
            struct.encodeNullableSerializableElement(serialDesc, 26, Boolean.serializer(), value.jarnEsdeImportNoticeShown)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 27) || value.jarnVideoHintShown != null) {
            struct.encodeNullableSerializableElement(serialDesc, 27, Boolean.serializer(), value.jarnVideoHintShown)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 28) || value.jarnEsdeThemeNoticeShown != null) {
            struct.encodeNullableSerializableElement(serialDesc, 28, Boolean.serializer(), value.jarnEsdeThemeNoticeShown)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 29) || value.jarnSystemSorts != null) {
            struct.encodeNullableSerializableElement(serialDesc, 29, defaults[29].value as KSerializer<Any?>, value.jarnSystemSorts)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 30) || value.rssFeeds != null) {
            struct.encodeNullableSerializableElement(serialDesc, 30, defaults[30].value as KSerializer<Any?>, value.rssFeeds)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 31) || value.jarnWallpaperScreens != null) {
            struct.encodeNullableSerializableElement(serialDesc, 31, JarnWallpaperScreensConfigSerializer, value.jarnWallpaperScreens)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 32) || value.jarnPreview != null) {
            struct.encodeNullableSerializableElement(serialDesc, 32, JarnPreviewConfigSerializer, value.jarnPreview)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 33) || value.jarnCollections != null) {
            struct.encodeNullableSerializableElement(serialDesc, 33, defaults[33].value as KSerializer<Any?>, value.jarnCollections)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 34) || value.jarnFavorites != null) {
            struct.encodeNullableSerializableElement(serialDesc, 34, defaults[34].value as KSerializer<Any?>, value.jarnFavorites)
        }
        if (struct.shouldEncodeElementDefault(serialDesc, 35) || value.jarnTheme != null) {
            struct.encodeNullableSerializableElement(serialDesc, 35, JarnThemeConfigSerializer, value.jarnTheme)
        }
        // After this last check all 37 indices have been considered, so the elements written
        // always appear in ascending index order.
        if (struct.shouldEncodeElementDefault(serialDesc, 36) || value.jarnBoxColors != null) {
            struct.encodeNullableSerializableElement(serialDesc, 36, JarnBoxColorsConfigSerializer, value.jarnBoxColors)
        }
        // Closes the structure opened by beginStructure; a format may delimit or finish its output
        // only at this call.
        struct.endStructure(serialDesc)
    }

    /**
     * Reads the elements into 37 untyped slots and sets one bit for each index it reads. It then
     * builds a FeatureConfig and, for each property, takes the read value if the bit is set and
     * the default otherwise. There are two reading paths. Some formats report indices one at a
     * time through decodeElementIndex. Others declare through decodeSequentially that every
     * element follows in index order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FeatureConfig {
        val serialDesc = descriptor
        // All element reads go through the composite decoder returned here, and it is closed by
        // endStructure before the result is built.
        val struct = decoder.beginStructure(serialDesc)
        // This is the same shared array used in serialize. The indices cast here must match those
        // used when writing, or a value would be read with a different serializer than the one
        // that wrote it.
        val defaults = FeatureConfig.childSerializers
        // The slots hold values as Any? until the final casts. For nullable elements a null slot
        // can mean either not read or read as null, which is why the bit masks, not the slots,
        // decide whether a value was present.
        var obj0: Any? = null
        var obj1: Any? = null
        var obj2: Any? = null
        var obj3: Any? = null
        var obj4: Any? = null
        var obj5: Any? = null
        var obj6: Any? = null
        var obj7: Any? = null
        var obj8: Any? = null
        var obj9: Any? = null
        var obj10: Any? = null
        var obj11: Any? = null
        var obj12: Any? = null
        var obj13: Any? = null
        var obj14: Any? = null
        var obj15: Any? = null
        var obj16: Any? = null
        var obj17: Any? = null
        var obj18: Any? = null
        var obj19: Any? = null
        var obj20: Any? = null
        var obj21: Any? = null
        var obj22: Any? = null
        var obj23: Any? = null
        var obj24: Any? = null
        var obj25: Any? = null
        var obj26: Any? = null
        var obj27: Any? = null
        var obj28: Any? = null
        var obj29: Any? = null
        var obj30: Any? = null
        var obj31: Any? = null
        var obj32: Any? = null
        var obj33: Any? = null
        var obj34: Any? = null
        var obj35: Any? = null
        var obj36: Any? = null
        // One bit per element read: elements 0..31 in bitMask0, 32..36 in bitMask1
        var bitMask0 = 0
        // An Int holds 32 bits, so indices from 32 on need this second mask. Index 32 is bit 0x1
        // here and index 36 is bit 0x10.
        var bitMask1 = 0

        // When decodeSequentially returns true, the format supplies every element in index order
        // without index calls. Each element is read exactly once, with null as the old value.
        if (struct.decodeSequentially()) {
            obj0 = struct.decodeSerializableElement(serialDesc, 0, DockConfigSerializer, null)
            obj1 = struct.decodeSerializableElement(serialDesc, 1, TalviVoConfigSerializer, null)
            obj2 = struct.decodeSerializableElement(serialDesc, 2, AppDrawerFabConfigSerializer, null)
            obj3 = struct.decodeSerializableElement(serialDesc, 3, ConfettiConfigSerializer, null)
            obj4 = struct.decodeSerializableElement(serialDesc, 4, FloatyModeConfigSerializer, null)
            obj5 = struct.decodeSerializableElement(serialDesc, 5, LandatroConfigSerializer, null)
            obj6 = struct.decodeSerializableElement(serialDesc, 6, BgMusicConfigSerializer, null)
            obj7 = struct.decodeSerializableElement(serialDesc, 7, PriteNexConfigSerializer, null)
            obj8 = struct.decodeSerializableElement(serialDesc, 8, HomeButtonConfigSerializer, null)
            // Element 9 is read with the non-nullable call because recentlyPlayed has no null
            // form, unlike indices 10 to 36.
            obj9 = struct.decodeSerializableElement(serialDesc, 9, defaults[9].value as KSerializer<Any?>, null)
            obj10 = struct.decodeNullableSerializableElement(serialDesc, 10, String.serializer(), null)
            obj11 = struct.decodeNullableSerializableElement(serialDesc, 11, String.serializer(), null)
            obj12 = struct.decodeNullableSerializableElement(serialDesc, 12, String.serializer(), null)
            obj13 = struct.decodeNullableSerializableElement(serialDesc, 13, String.serializer(), null)
            obj14 = struct.decodeNullableSerializableElement(serialDesc, 14, defaults[14].value as KSerializer<Any?>, null)
            obj15 = struct.decodeNullableSerializableElement(serialDesc, 15, String.serializer(), null)
            obj16 = struct.decodeNullableSerializableElement(serialDesc, 16, Boolean.serializer(), null)
            obj17 = struct.decodeNullableSerializableElement(serialDesc, 17, JarnArtChoicesConfigSerializer, null)
            obj18 = struct.decodeNullableSerializableElement(serialDesc, 18, defaults[18].value as KSerializer<Any?>, null)
            obj19 = struct.decodeNullableSerializableElement(serialDesc, 19, JarnDisplayConfigSerializer, null)
            obj20 = struct.decodeNullableSerializableElement(serialDesc, 20, String.serializer(), null)
            obj21 = struct.decodeNullableSerializableElement(serialDesc, 21, defaults[21].value as KSerializer<Any?>, null)
            obj22 = struct.decodeNullableSerializableElement(serialDesc, 22, Boolean.serializer(), null)
            obj23 = struct.decodeNullableSerializableElement(serialDesc, 23, Boolean.serializer(), null)
            obj24 = struct.decodeNullableSerializableElement(serialDesc, 24, Boolean.serializer(), null)
            obj25 = struct.decodeNullableSerializableElement(serialDesc, 25, Boolean.serializer(), null)
            obj26 = struct.decodeNullableSerializableElement(serialDesc, 26, Boolean.serializer(), null)
            obj27 = struct.decodeNullableSerializableElement(serialDesc, 27, Boolean.serializer(), null)
            obj28 = struct.decodeNullableSerializableElement(serialDesc, 28, Boolean.serializer(), null)
            obj29 = struct.decodeNullableSerializableElement(serialDesc, 29, defaults[29].value as KSerializer<Any?>, null)
            obj30 = struct.decodeNullableSerializableElement(serialDesc, 30, defaults[30].value as KSerializer<Any?>, null)
            obj31 = struct.decodeNullableSerializableElement(serialDesc, 31, JarnWallpaperScreensConfigSerializer, null)
            obj32 = struct.decodeNullableSerializableElement(serialDesc, 32, JarnPreviewConfigSerializer, null)
            obj33 = struct.decodeNullableSerializableElement(serialDesc, 33, defaults[33].value as KSerializer<Any?>, null)
            obj34 = struct.decodeNullableSerializableElement(serialDesc, 34, defaults[34].value as KSerializer<Any?>, null)
            obj35 = struct.decodeNullableSerializableElement(serialDesc, 35, JarnThemeConfigSerializer, null)
            obj36 = struct.decodeNullableSerializableElement(serialDesc, 36, JarnBoxColorsConfigSerializer, null)
            // In two's complement, -1 has all 32 bits set, which marks indices 0 to 31 as read.
            bitMask0 = -1
            // 31 is binary 11111, which marks the five indices 32 to 36 in bitMask1.
            bitMask1 = 31
        } else {
            // The loop runs until decodeElementIndex reports the end of the structure with -1.
            // Elements may arrive in any order, and any of them may be absent.
            var safety = true
            while (safety) {
                // Each branch reads one element with its own serializer and sets that index's bit.
                // An index this when does not list, including negative codes other than -1,
                // reaches else and throws UnknownFieldException, so no FeatureConfig is returned.
                when (val idx = struct.decodeElementIndex(serialDesc)) {
                    -1 -> safety = false
                    0 -> {
                        // The current slot is passed as the old value. If the same element arrives
                        // twice, its serializer sees the earlier result and decides whether to
                        // merge it or replace it; on the first read the slot is still null.
                        obj0 = struct.decodeSerializableElement(serialDesc, 0, DockConfigSerializer, obj0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        obj1 = struct.decodeSerializableElement(serialDesc, 1, TalviVoConfigSerializer, obj1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        obj2 = struct.decodeSerializableElement(serialDesc, 2, AppDrawerFabConfigSerializer, obj2)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        obj3 = struct.decodeSerializableElement(serialDesc, 3, ConfettiConfigSerializer, obj3)
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        obj4 = struct.decodeSerializableElement(serialDesc, 4, FloatyModeConfigSerializer, obj4)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        obj5 = struct.decodeSerializableElement(serialDesc, 5, LandatroConfigSerializer, obj5)
                        bitMask0 = bitMask0 or 0x20
                    }
                    6 -> {
                        obj6 = struct.decodeSerializableElement(serialDesc, 6, BgMusicConfigSerializer, obj6)
                        bitMask0 = bitMask0 or 0x40
                    }
                    7 -> {
                        obj7 = struct.decodeSerializableElement(serialDesc, 7, PriteNexConfigSerializer, obj7)
                        bitMask0 = bitMask0 or 0x80
                    }
                    8 -> {
                        obj8 = struct.decodeSerializableElement(serialDesc, 8, HomeButtonConfigSerializer, obj8)
                        bitMask0 = bitMask0 or 0x100
                    }
                    9 -> {
                        // 0x200 is 1 shl 9, the flag for index 9. Throughout bitMask0 the flag is
                        // 1 shl index, for indices 0 to 31.
                        obj9 = struct.decodeSerializableElement(serialDesc, 9, defaults[9].value as KSerializer<Any?>, obj9)
                        bitMask0 = bitMask0 or 0x200
                    }
                    10 -> {
                        obj10 = struct.decodeNullableSerializableElement(serialDesc, 10, String.serializer(), obj10)
                        bitMask0 = bitMask0 or 0x400
                    }
                    11 -> {
                        obj11 = struct.decodeNullableSerializableElement(serialDesc, 11, String.serializer(), obj11)
                        bitMask0 = bitMask0 or 0x800
                    }
                    12 -> {
                        obj12 = struct.decodeNullableSerializableElement(serialDesc, 12, String.serializer(), obj12)
                        bitMask0 = bitMask0 or 0x1000
                    }
                    13 -> {
                        obj13 = struct.decodeNullableSerializableElement(serialDesc, 13, String.serializer(), obj13)
                        bitMask0 = bitMask0 or 0x2000
                    }
                    14 -> {
                        obj14 = struct.decodeNullableSerializableElement(serialDesc, 14, defaults[14].value as KSerializer<Any?>, obj14)
                        bitMask0 = bitMask0 or 0x4000
                    }
                    15 -> {
                        obj15 = struct.decodeNullableSerializableElement(serialDesc, 15, String.serializer(), obj15)
                        bitMask0 = bitMask0 or 0x8000
                    }
                    16 -> {
                        obj16 = struct.decodeNullableSerializableElement(serialDesc, 16, Boolean.serializer(), obj16)
                        bitMask0 = bitMask0 or 0x10000
                    }
                    17 -> {
                        obj17 = struct.decodeNullableSerializableElement(serialDesc, 17, JarnArtChoicesConfigSerializer, obj17)
                        bitMask0 = bitMask0 or 0x20000
                    }
                    18 -> {
                        obj18 = struct.decodeNullableSerializableElement(serialDesc, 18, defaults[18].value as KSerializer<Any?>, obj18)
                        bitMask0 = bitMask0 or 0x40000
                    }
                    19 -> {
                        obj19 = struct.decodeNullableSerializableElement(serialDesc, 19, JarnDisplayConfigSerializer, obj19)
                        bitMask0 = bitMask0 or 0x80000
                    }
                    20 -> {
                        obj20 = struct.decodeNullableSerializableElement(serialDesc, 20, String.serializer(), obj20)
                        bitMask0 = bitMask0 or 0x100000
                    }
                    21 -> {
                        obj21 = struct.decodeNullableSerializableElement(serialDesc, 21, defaults[21].value as KSerializer<Any?>, obj21)
                        bitMask0 = bitMask0 or 0x200000
                    }
                    22 -> {
                        obj22 = struct.decodeNullableSerializableElement(serialDesc, 22, Boolean.serializer(), obj22)
                        bitMask0 = bitMask0 or 0x400000
                    }
                    23 -> {
                        obj23 = struct.decodeNullableSerializableElement(serialDesc, 23, Boolean.serializer(), obj23)
                        bitMask0 = bitMask0 or 0x800000
                    }
                    24 -> {
                        obj24 = struct.decodeNullableSerializableElement(serialDesc, 24, Boolean.serializer(), obj24)
                        bitMask0 = bitMask0 or 0x1000000
                    }
                    25 -> {
                        obj25 = struct.decodeNullableSerializableElement(serialDesc, 25, Boolean.serializer(), obj25)
                        bitMask0 = bitMask0 or 0x2000000
                    }
                    26 -> {
                        obj26 = struct.decodeNullableSerializableElement(serialDesc, 26, Boolean.serializer(), obj26)
                        bitMask0 = bitMask0 or 0x4000000
                    }
                    27 -> {
                        obj27 = struct.decodeNullableSerializableElement(serialDesc, 27, Boolean.serializer(), obj27)
                        bitMask0 = bitMask0 or 0x8000000
                    }
                    28 -> {
                        obj28 = struct.decodeNullableSerializableElement(serialDesc, 28, Boolean.serializer(), obj28)
                        bitMask0 = bitMask0 or 0x10000000
                    }
                    29 -> {
                        obj29 = struct.decodeNullableSerializableElement(serialDesc, 29, defaults[29].value as KSerializer<Any?>, obj29)
                        bitMask0 = bitMask0 or 0x20000000
                    }
                    30 -> {
                        obj30 = struct.decodeNullableSerializableElement(serialDesc, 30, defaults[30].value as KSerializer<Any?>, obj30)
                        bitMask0 = bitMask0 or 0x40000000
                    }
                    31 -> {
                        obj31 = struct.decodeNullableSerializableElement(serialDesc, 31, JarnWallpaperScreensConfigSerializer, obj31)
                        // Index 31 is the sign bit, 1 shl 31. It is written as Int.MIN_VALUE
                        // because the literal 0x80000000 would be typed as Long in Kotlin.
                        bitMask0 = bitMask0 or Int.MIN_VALUE
                    }
                    32 -> {
                        obj32 = struct.decodeNullableSerializableElement(serialDesc, 32, JarnPreviewConfigSerializer, obj32)
                        // From index 32 on, the flag is 1 shl (index - 32) in bitMask1, so index
                        // 32 is 0x1 and index 36 is 0x10.
                        bitMask1 = bitMask1 or 0x1
                    }
                    33 -> {
                        obj33 = struct.decodeNullableSerializableElement(serialDesc, 33, defaults[33].value as KSerializer<Any?>, obj33)
                        bitMask1 = bitMask1 or 0x2
                    }
                    34 -> {
                        obj34 = struct.decodeNullableSerializableElement(serialDesc, 34, defaults[34].value as KSerializer<Any?>, obj34)
                        bitMask1 = bitMask1 or 0x4
                    }
                    35 -> {
                        obj35 = struct.decodeNullableSerializableElement(serialDesc, 35, JarnThemeConfigSerializer, obj35)
                        bitMask1 = bitMask1 or 0x8
                    }
                    36 -> {
                        obj36 = struct.decodeNullableSerializableElement(serialDesc, 36, JarnBoxColorsConfigSerializer, obj36)
                        bitMask1 = bitMask1 or 0x10
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        // Both reading paths reach this call, so the decoder can consume or check the end of the
        // structure before the object is built.
        struct.endStructure(serialDesc)

        // FeatureConfig() supplies the object, and every property is then assigned, even when its
        // element was absent. The fallback values used here must equal the defaults that serialize
        // compares against, or a value left out on write would come back different. Example: a
        // write that omitted an empty recentlyPlayed leaves bit 0x200 at 0 on read, so the
        // property becomes emptyList().
        return FeatureConfig().apply {
            // A cast to a plain class such as DockConfig is checked at run time. A cast to a
            // generic type such as List<RecentEntry> checks only the outer class, which is why the
            // method suppresses unchecked-cast warnings.
            dock = if ((bitMask0 and 0x1) == 0) DockConfig() else obj0 as DockConfig
            talviVo = if ((bitMask0 and 0x2) == 0) TalviVoConfig() else obj1 as TalviVoConfig
            appDrawerFab = if ((bitMask0 and 0x4) == 0) AppDrawerFabConfig() else obj2 as AppDrawerFabConfig
            gameKonfetti = if ((bitMask0 and 0x8) == 0) ConfettiConfig() else obj3 as ConfettiConfig
            floatyMode = if ((bitMask0 and 0x10) == 0) FloatyModeConfig() else obj4 as FloatyModeConfig
            landatro = if ((bitMask0 and 0x20) == 0) LandatroConfig() else obj5 as LandatroConfig
            bgMusic = if ((bitMask0 and 0x40) == 0) BgMusicConfig() else obj6 as BgMusicConfig
            priteNex = if ((bitMask0 and 0x80) == 0) PriteNexConfig() else obj7 as PriteNexConfig
            homeButton = if ((bitMask0 and 0x100) == 0) HomeButtonConfig() else obj8 as HomeButtonConfig
            // When bit 0x200 is unset the result is emptyList(), the same value serialize skips.
            // When it is set, the cast assumes the serializer at index 9 produced a list of
            // RecentEntry.
            recentlyPlayed = if ((bitMask0 and 0x200) == 0) emptyList() else obj9 as List<RecentEntry>
            // For indices 10 to 36, a missing element and an element read as null both give null,
            // so the two cases cannot be told apart after a round trip.
            screenAssignment = if ((bitMask0 and 0x400) == 0) null else obj10 as String?
            experience = if ((bitMask0 and 0x800) == 0) null else obj11 as String?
            artSource = if ((bitMask0 and 0x1000) == 0) null else obj12 as String?
            systemArtSource = if ((bitMask0 and 0x2000) == 0) null else obj13 as String?
            libraryFolders = if ((bitMask0 and 0x4000) == 0) null else obj14 as List<LibraryFolder>?
            jarnLook = if ((bitMask0 and 0x8000) == 0) null else obj15 as String?
            jarnReducedMotion = if ((bitMask0 and 0x10000) == 0) null else obj16 as Boolean?
            jarnArtChoices = if ((bitMask0 and 0x20000) == 0) null else obj17 as JarnArtChoicesConfig?
            jarnPinnedApps = if ((bitMask0 and 0x40000) == 0) null else obj18 as List<String>?
            jarnDisplay = if ((bitMask0 and 0x80000) == 0) null else obj19 as JarnDisplayConfig?
            jarnLiveWallpaper = if ((bitMask0 and 0x100000) == 0) null else obj20 as String?
            jarnTallaRa = if ((bitMask0 and 0x200000) == 0) null else obj21 as List<TallaRa>?
            jarnFirstRunDone = if ((bitMask0 and 0x400000) == 0) null else obj22 as Boolean?
            jarnMatchCommandPanel = if ((bitMask0 and 0x800000) == 0) null else obj23 as Boolean?
            jarnMatchCommandPanelFonts = if ((bitMask0 and 0x1000000) == 0) null else obj24 as Boolean?
            jarnFontsPromptShown = if ((bitMask0 and 0x2000000) == 0) null else obj25 as Boolean?
            jarnEsdeImportNoticeShown = if ((bitMask0 and 0x4000000) == 0) null else obj26 as Boolean?
            jarnVideoHintShown = if ((bitMask0 and 0x8000000) == 0) null else obj27 as Boolean?
            jarnEsdeThemeNoticeShown = if ((bitMask0 and 0x10000000) == 0) null else obj28 as Boolean?
            jarnSystemSorts = if ((bitMask0 and 0x20000000) == 0) null else obj29 as Map<String, String>?
            rssFeeds = if ((bitMask0 and 0x40000000) == 0) null else obj30 as List<RssFeed>?
            jarnWallpaperScreens = if ((bitMask0 and Int.MIN_VALUE) == 0) null else obj31 as WallpaperScreensConfig?
            jarnPreview = if ((bitMask1 and 0x1) == 0) null else obj32 as JarnPreviewConfig?
            jarnCollections = if ((bitMask1 and 0x2) == 0) null else obj33 as List<UserCollection>?
            jarnFavorites = if ((bitMask1 and 0x4) == 0) null else obj34 as List<String>?
            jarnTheme = if ((bitMask1 and 0x8) == 0) null else obj35 as JarnThemeConfig?
            jarnBoxColors = if ((bitMask1 and 0x10) == 0) null else obj36 as JarnBoxColorsConfig?
        }
    }
}
