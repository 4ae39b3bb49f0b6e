/*
 * Holds the app's persisted settings as one immutable serializable value: layout names, feature
 * toggles, focus-background and transition tuning, per-system and per-game lookup maps, and nested
 * scraper and user-metadata settings. Every property has a default, so a fresh instance is a
 * complete configuration.
 */
package config

import kotlinx.serialization.Serializable

/**
 * Because every constructor parameter has a default, kotlinx.serialization treats each field as
 * optional, and a stored document missing a key decodes to that default. The four emulator,
 * command and core maps default to null rather than an empty map, so "never set" and "set but
 * empty" can be told apart.
 */
@Serializable
data class PriteNexConfig(
    val hintsKbVisible: Boolean = true,
    val frontendEnabled: Boolean = false,
    val companionLaunchWatchdogEnabled: Boolean = false,
    val secondaryMediaEnabled: Boolean = true,
    val brirevanMediaEnabled: Boolean = true,
    val systemLayout: String = "Grid",
    val primarySystemLayout: String = "Row",
    val secondarySystemLayout: String = "Grid",
    val gameLayout: String = "Grid",
    val primaryGameLayout: String = "Grid",
    val secondaryGameLayout: String = "Grid",
    val systemCustomizations: Map<String, String> = emptyMap(),
    val systemOrder: List<String> = emptyList(),
    val frontendHintsVisible: Boolean = true,
    val frontendFloatIntensity: Float = 1f,
    val canvasContinuousSpinRoms: Set<String> = emptySet(),
    val gameMediaMap: Map<String, String> = emptyMap(),
    val systemMediaMap: Map<String, String> = emptyMap(),
    val gameCompanionMap: Map<String, String> = emptyMap(),
    val gameCompanionsMap: Map<String, String> = emptyMap(),
    val frontendFocusHapticEnabled: Boolean = true,
    val frontendFocusBackgroundEnabled: Boolean = false,
    val frontendFocusBackgroundSystems: Boolean = true,
    val frontendFocusBackgroundGames: Boolean = true,
    val frontendFocusBackgroundDim: Float = 0.55f,
    val frontendFocusBackgroundDimSystems: Float = 0.55f,
    val frontendFocusBackgroundDimGames: Float = 0.55f,
    val frontendTransition: String = "Fade",
    val frontendTransitionMs: Int = 280,
    // Horizontal placement of the systems/games row.
    val frontendSystemRowAlignment: String = "Center",
    val frontendGameRowAlignment: String = "Center",
    // Per-carousel scale of the row cards (1.0 = unchanged).
    val frontendSystemTileScale: Float = 1f,
    val frontendGameTileScale: Float = 1f,
    val gamelistDecorationEnabled: Boolean = true,
    val gameEmulatorMap: Map<String, String>? = null,
    val systemEmulatorMap: Map<String, String>? = null,
    val gameCommandMap: Map<String, String>? = null,
    val gameCoreMap: Map<String, String>? = null,
    val scraper: ScraperConfig = ScraperConfig(),
    // The user's local ratings and tags.
    val userMetadata: UserMetadataConfig = UserMetadataConfig()
)
