/*
 * Groups the per-feature configuration objects into one serializable value. Every property has a
 * default, so FeatureConfig() builds a complete configuration. Only priteNex is built with an
 * explicit argument, playStartupSound = true.
 */
package app.config

import app.glyph.GameKonfettiConfig
import kotlinx.serialization.Serializable

@Serializable
data class FeatureConfig(
    val dock: DockConfig = DockConfig(),
    val talviVo: TalviVoConfig = TalviVoConfig(),
    val appDrawerFab: AppDrawerFabConfig = AppDrawerFabConfig(),
    val gameKonfetti: GameKonfettiConfig = GameKonfettiConfig(),
    val floatyMode: FloatyModeConfig = FloatyModeConfig(),
    val landatro: LandatroConfig = LandatroConfig(),
    val bgMusic: BgMusicConfig = BgMusicConfig(),
    val priteNex: PriteNexConfig = PriteNexConfig(playStartupSound = true),
)
