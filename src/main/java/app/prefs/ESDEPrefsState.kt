/*
 * Holds one snapshot of every preference the app reads, as a Kotlin data class whose properties
 * are grouped into background, image and logo, marquee, screensaver, music, appearance, ROM
 * search, frontend layout and scraper settings. Every property is a constructor val, so changing a
 * setting means building a new instance, for example with the generated copy(), and the generated
 * equals compares all properties, so two snapshots that differ in any one setting are unequal.
 * Values are kept in their raw stored form: percent integers, enum-like types, nullable path
 * strings, and string-keyed maps and sets. The class validates and clamps none of them. The row
 * alignment fields use Alignment2 through the import alias Alignment. Only the two background
 * dimming percentages get accessors that turn them into fractions; other percent-like ints, such
 * as dimmingLevel, appDrawerOpacity and the persist brightness values, are exposed only as stored.
 */
package app.prefs

import app.theme5.Alignment2 as Alignment
import app.jingle.model.MarqueePressShortcut
import app.launcher2.GameImageType

/**
 * Immutable snapshot of the preference values.
 */
data class ESDEPrefsState(
    // Background settings
    val animationStyle: AnimationStyle,
    val animationDuration: Int,
    val animationScale: Float,
    val blurLevel: Int,
    val systemBlurLevel: Int,
    val gameBlurLevel: Int,
    val dimmingLevel: Int,
    val backgroundColor: Int,
    val videoEnabled: Boolean,
    val videoDelaySeconds: Int,
    val videoAudioEnabled: Boolean,
    val videoScaleMode: VideoScaleMode,
    val videoOverlayEnabled: Boolean,
    val systemBackgroundScaleMode: BackgroundScaleMode,
    val gameBackgroundScaleMode: BackgroundScaleMode,
    val lastSelectedSystem: String?,

    // Image/logo settings
    val systemImageType: SystemImageType,
    val gameImageType: GameImageType,
    val showSystemLogo: Boolean,
    val logoAlignment: LogoAlignment,
    val logoOffsetX: Float,
    val logoOffsetY: Float,
    val randomSystemImage: Boolean,
    val powerEventsEnabled: Boolean,
    val persistOnGameLaunch: Boolean,
    val persistBackgroundBrightness: Int,
    val persistLogoBrightness: Int,
    val customSystemLogosPath: String?,
    val customSystemImagesPath: String?,
    val singleSystemImagePath: String?,
    val singleSystemLogoPath: String?,
    val singleGameImagePath: String?,
    val singleGameLogoPath: String?,

    // Marquee preferences
    val marqueeWidth: Int,
    val marqueeHeight: Int,
    val marqueePressShortcut: MarqueePressShortcut,
    val marqueePressShortcutAppPackage: String?,
    val marqueeHiddenPages: Set<String>,
    val descriptionOverlayEnabledPages: Set<String>,
    val showMarqueeForSystem: Boolean,
    val showMarqueeForGame: Boolean,

    // Screensaver preferences
    val screensaverBehavior: ScreensaverBehavior,
    val screensaverFloatyAppCount: Int,

    // Music player preferences
    val musicEnabled: Boolean,
    val musicPath: String?,
    val musicSystemEnabled: Boolean,
    val musicGameEnabled: Boolean,
    val musicScreensaverEnabled: Boolean,
    val musicVideoBehavior: MusicVideoBehavior,
    val musicVolume: Int,
    val musicUseSystemSpecific: Boolean,
    val musicLoopEnabled: Boolean,
    val musicIgnoreAudioFocus: Boolean,

    // Appearance preferences
    val appDrawerOpacity: Int,
    val gameBackgroundDimming: Int,
    val systemBackgroundDimming: Int,
    val customMediaPath: String?,
    val effectsExcludedPages: Set<String>,
    val hideUIForGameBrowsing: Boolean,
    val marqueePositionLocked: Boolean,
    val gameBackgroundScale: Float,
    val marqueeMinWidthPercent: Float,
    val overlayMediaType: OverlayMediaType,
    val logoOnlyMode: Boolean,

    // Select button wallpaper toggle
    val selectButtonWallpaperToggle: Boolean,
    val wallpaperToggleTarget: WallpaperToggleTarget,

    // ES-DE specific settings
    val romsPaths: List<String>,
    val systemFolderMappings: List<String>,
    val systemAppMap: Map<String, String>,
    val systemLaunchTriggerMap: Map<String, String>,
    val systemTopScreenSet: Set<String>,
    val systemBgVideoMuted: Boolean,
    val systemBgVideoLooping: Boolean,
    val gameEmulatorMap: Map<String, String>,
    val systemEmulatorMap: Map<String, String>,
    val gameCommandMap: Map<String, String>,
    val gameCoreMap: Map<String, String>,
    val gameCompanionsMap: Map<String, String>,
    val hiddenGames: Set<String>,
    val hiddenSystems: Set<String>,

    // ROM Search preferences
    val priteNexUseWallpaper: Boolean,
    val priteNexCardMediaType: AppSortOrder,
    val priteNexGameMediaMap: Map<String, String>,
    val systemMediaMap: Map<String, String>,
    val priteNexDiscSpin: Boolean,
    val priteNexBlackBackground: Boolean,
    val priteNexFocusAnimationDisabledGames: Set<String>,
    val logoVisibilityAnimation: Boolean,
    val logoChangeAnimation: Boolean,
    val priteNexShowAllAndroidApps: Boolean,
    val priteNexPlatformAutoFilter: Boolean,
    val priteNexFocusAnimationDelayMs: Int,

    // ROM Search Platform Images
    val priteNexPlatformImagesEnabled: Boolean,
    val priteNexPlatformImagesFolderUri: String?,
    val priteNexPlatformImagesFolderType: PlatformImagesFolderType,

    // ROM Search Detail Dialog image height in dp.
    val priteNexDetailImageHeightDp: Int,

    // Frontend
    val frontendEnabled: Boolean,
    val companionLaunchWatchdogEnabled: Boolean,
    val secondaryMediaEnabled: Boolean,
    val brirevanMediaEnabled: Boolean,

    // Frontend column layouts + per-system customizations
    val primarySystemLayout: ColumnConfig,
    val secondarySystemLayout: ColumnConfig,
    val primaryGameLayout: ColumnConfig,
    val secondaryGameLayout: ColumnConfig,
    val systemCustomizations: Map<String, String>,
    val systemOrder: List<String>,

    // Frontend ergonomics
    val frontendHintsVisible: Boolean,
    val frontendFloatIntensity: Float,
    val frontendFocusHapticEnabled: Boolean,
    val frontendFocusBackgroundEnabled: Boolean,
    val frontendFocusBackgroundSystems: Boolean,
    val frontendFocusBackgroundGames: Boolean,
    val frontendFocusBackgroundDimSystems: Float,
    val frontendFocusBackgroundDimGames: Float,
    val frontendTransition: FrontendTransition,
    val frontendTransitionMs: Int,
    val frontendSystemRowAlignment: Alignment,
    val frontendGameRowAlignment: Alignment,
    val frontendSystemTileScale: Float,
    val frontendGameTileScale: Float,
    val canvasContinuousSpinRoms: Set<String>,
    val gamelistDecorationEnabled: Boolean,

    // Online Scraper
    val screenScraperEnabled: Boolean,
    val screenScraperDevId: String,
    val screenScraperDevPassword: String,
    val screenScraperUserId: String,
    val screenScraperUserPassword: String,
    val screenScraperMediaTypes: Set<String>,
    val steamGridDbEnabled: Boolean,
    val steamGridDbApiKey: String,
    val steamGridDbMediaTypes: Set<String>,

    val scraperConcurrencyOverride: Int,
) {
    /** Game background dimming as a fraction (percent / 100). */
    fun getGameBackgroundDimming(): Float {
        // Dividing by the Float literal 100f forces floating-point division, so a stored 40
        // becomes 0.4f; with an Int divisor, any value from 0 to 99 would truncate to 0. The
        // method does no clamping, so a stored 150 gives 1.5f and a negative percent stays
        // negative. It reads gameBackgroundDimming only and is unrelated to dimmingLevel or
        // frontendFocusBackgroundDimGames, which are separate fields.
        return gameBackgroundDimming / 100f
    }

    /** System background dimming as a fraction (percent / 100). */
    fun getSystemBackgroundDimming(): Float {
        // This mirrors the game accessor but reads systemBackgroundDimming, and the same Float
        // division turns a stored 25 into 0.25f. Out-of-range stored percentages pass through
        // unscaled beyond the division, so callers that need a 0 to 1 fraction must bound the
        // value themselves.
        return systemBackgroundDimming / 100f
    }
}
