/*
 * Converts FeatureConfig, a set of eight nested section configs each with its own serializer, to
 * and from any kotlinx.serialization format. serialize writes a section only when the format asks
 * for defaults or when the section differs, by !=, from a freshly built default instance.
 * deserialize reads the sections in sequential or indexed mode and builds a new default for any
 * section the input leaves out. The defaults in serialize and deserialize must stay identical;
 * otherwise a section skipped on write as equal to one default would come back on read as a
 * different one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config

import app.glyph.GameKonfettiConfig
import app.glyph.GameKonfettiConfigSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FeatureConfigSerializer : GeneratedSerializer<FeatureConfig> {

    /**
     * The element order here fixes the indices 0 to 7 used in serialize, deserialize and
     * childSerializers, and true marks every section optional, which fits the fallbacks in
     * deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.example.home.data.config.FeatureConfig", this, 8).apply {
            addElement("dock", true)
            addElement("talviVo", true)
            addElement("appDrawerFab", true)
            addElement("gameKonfetti", true)
            addElement("floatyMode", true)
            addElement("landatro", true)
            addElement("bgMusic", true)
            addElement("priteNex", true)
        }

    override fun serialize(encoder: Encoder, value: FeatureConfig) {
        val output = encoder.beginStructure(descriptor)
        // Each call builds a new DockConfig() only for this comparison. With defaults not
        // requested, a dock equal to it is omitted, and decoding rebuilds the same default, so the
        // value read back still equals the one written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.dock != DockConfig()) {
            output.encodeSerializableElement(descriptor, 0, DockConfigSerializer, value.dock)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.talviVo != TalviVoConfig()) {
            output.encodeSerializableElement(descriptor, 1, TalviVoConfigSerializer, value.talviVo)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.appDrawerFab != AppDrawerFabConfig()) {
            output.encodeSerializableElement(descriptor, 2, AppDrawerFabConfigSerializer, value.appDrawerFab)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.gameKonfetti != GameKonfettiConfig()) {
            output.encodeSerializableElement(descriptor, 3, GameKonfettiConfigSerializer, value.gameKonfetti)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.floatyMode != FloatyModeConfig()) {
            output.encodeSerializableElement(descriptor, 4, FloatyModeConfigSerializer, value.floatyMode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.landatro != LandatroConfig()) {
            output.encodeSerializableElement(descriptor, 5, LandatroConfigSerializer, value.landatro)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.bgMusic != BgMusicConfig()) {
            output.encodeSerializableElement(descriptor, 6, BgMusicConfigSerializer, value.bgMusic)
        }
        // PriteNexConfig's default is built with true both here and in deserialize, so both
        // places must change together.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.priteNex != PriteNexConfig(true)) {
            output.encodeSerializableElement(descriptor, 7, PriteNexConfigSerializer, value.priteNex)
        }
        output.endStructure(descriptor)
    }

    /**
     * No bit mask is needed here: a decoded section is never null, so a local that stays null
     * marks a section that never appeared.
     */
    override fun deserialize(decoder: Decoder): FeatureConfig {
        val input = decoder.beginStructure(descriptor)
        var dock: DockConfig? = null
        var talviVo: TalviVoConfig? = null
        var fab: AppDrawerFabConfig? = null
        var gameKonfetti: GameKonfettiConfig? = null
        var floatyMode: FloatyModeConfig? = null
        var landatro: LandatroConfig? = null
        var bgMusic: BgMusicConfig? = null
        var priteNex: PriteNexConfig? = null
        // In sequential mode the format supplies all eight sections in descriptor order, so each
        // one is read once with no previous value.
        if (input.decodeSequentially()) {
            dock = input.decodeSerializableElement(descriptor, 0, DockConfigSerializer, null)
            talviVo = input.decodeSerializableElement(descriptor, 1, TalviVoConfigSerializer, null)
            fab = input.decodeSerializableElement(descriptor, 2, AppDrawerFabConfigSerializer, null)
            gameKonfetti = input.decodeSerializableElement(descriptor, 3, GameKonfettiConfigSerializer, null)
            floatyMode = input.decodeSerializableElement(descriptor, 4, FloatyModeConfigSerializer, null)
            landatro = input.decodeSerializableElement(descriptor, 5, LandatroConfigSerializer, null)
            bgMusic = input.decodeSerializableElement(descriptor, 6, BgMusicConfigSerializer, null)
            priteNex = input.decodeSerializableElement(descriptor, 7, PriteNexConfigSerializer, null)
        } else {
            var shouldContinue = true
            while (shouldContinue) {
                // In indexed mode, sections arrive in any order until -1. Each repeated index
                // passes the earlier value as the previous one and then replaces it, and any index
                // above 7 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> dock = input.decodeSerializableElement(descriptor, 0, DockConfigSerializer, dock)
                    1 -> talviVo = input.decodeSerializableElement(descriptor, 1, TalviVoConfigSerializer, talviVo)
                    2 -> fab = input.decodeSerializableElement(descriptor, 2, AppDrawerFabConfigSerializer, fab)
                    3 -> gameKonfetti = input.decodeSerializableElement(descriptor, 3, GameKonfettiConfigSerializer, gameKonfetti)
                    4 -> floatyMode = input.decodeSerializableElement(descriptor, 4, FloatyModeConfigSerializer, floatyMode)
                    5 -> landatro = input.decodeSerializableElement(descriptor, 5, LandatroConfigSerializer, landatro)
                    6 -> bgMusic = input.decodeSerializableElement(descriptor, 6, BgMusicConfigSerializer, bgMusic)
                    7 -> priteNex = input.decodeSerializableElement(descriptor, 7, PriteNexConfigSerializer, priteNex)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // For input holding only bgMusic, the other six sections come from their no-argument
        // constructors and priteNex comes from PriteNexConfig(true).
        return FeatureConfig(
            dock = dock ?: DockConfig(),
            talviVo = talviVo ?: TalviVoConfig(),
            appDrawerFab = fab ?: AppDrawerFabConfig(),
            gameKonfetti = gameKonfetti ?: GameKonfettiConfig(),
            floatyMode = floatyMode ?: FloatyModeConfig(),
            landatro = landatro ?: LandatroConfig(),
            bgMusic = bgMusic ?: BgMusicConfig(),
            priteNex = priteNex ?: PriteNexConfig(true),
        )
    }

    /**
     * The descriptor takes its element descriptors from this array by index, so the entries must
     * follow the addElement order exactly.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DockConfigSerializer,
        TalviVoConfigSerializer,
        AppDrawerFabConfigSerializer,
        GameKonfettiConfigSerializer,
        FloatyModeConfigSerializer,
        LandatroConfigSerializer,
        BgMusicConfigSerializer,
        PriteNexConfigSerializer,
    )
}
