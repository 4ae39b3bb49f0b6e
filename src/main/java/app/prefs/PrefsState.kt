package app.prefs

import app.jingle.model.MarqueePressShortcut
import app.launcher2.GameImageType
import app.theme5.Alignment2

/**
 * Immutable snapshot of the preference values, as SettingsLoader.loadSettings reads them; the
 * constructor order is the order of its arguments there.
 */
data class PrefsState(
    // Background settings
    @JvmField val animationStyle: AnimationStyle,
    @JvmField val animationDuration: Int,
    @JvmField val animationScale: Float,
    @JvmField val blurLevel: Int,
    @JvmField val systemBlurLevel: Int,
    @JvmField val gameBlurLevel: Int,
    @JvmField val dimmingLevel: Int,
    @JvmField val backgroundColor: Int,
    @JvmField val videoEnabled: Boolean,
    @JvmField val videoDelay: Int,
    @JvmField val videoAudioEnabled: Boolean,
    @JvmField val videoScaleMode: VideoScaleMode,
    @JvmField val videoOverlayEnabled: Boolean,
    @JvmField val systemBackgroundScaleMode: BackgroundScaleMode,
    @JvmField val gameBackgroundScaleMode: BackgroundScaleMode,
    @JvmField val lastSelectedSystem: String?,

    // Image/logo settings
    @JvmField val systemImageType: SystemImageType,
    @JvmField val gameImageType: GameImageType,
    @JvmField val showSystemLogo: Boolean,
    @JvmField val logoAlignment: LogoAlignment,
    @JvmField val logoOffsetX: Float,
    @JvmField val logoOffsetY: Float,
    @JvmField val randomSystemImage: Boolean,
    @JvmField val powerEventsEnabled: Boolean,
    @JvmField val persistOnGameLaunch: Boolean,
    @JvmField val persistBackgroundBrightness: Int,
    @JvmField val persistLogoBrightness: Int,
    @JvmField val customSystemLogosPath: String?,
    @JvmField val customSystemImagesPath: String?,
    @JvmField val singleSystemImagePath: String?,
    @JvmField val singleSystemLogoPath: String?,
    @JvmField val singleGameImagePath: String?,
    @JvmField val singleGameLogoPath: String?,

    // Marquee preferences
    @JvmField val marqueeWidth: Int,
    @JvmField val marqueeHeight: Int,
    @JvmField val marqueePressShortcut: MarqueePressShortcut,
    @JvmField val marqueePressShortcutAppPackage: String?,
    @JvmField val marqueeVisiblePages: Set<Int>,
    @JvmField val descriptionOverlayPages: Set<Int>,
    @JvmField val showMarqueeForSystem: Boolean,
    @JvmField val showMarqueeForGame: Boolean,

    // Screensaver preferences
    @JvmField val screensaverBehavior: ScreensaverBehavior,
    @JvmField val screensaverFloatyAppCount: Int,

    // Music player preferences
    @JvmField val musicEnabled: Boolean,
    @JvmField val musicPath: String?,
    @JvmField val musicSystemEnabled: Boolean,
    @JvmField val musicGameEnabled: Boolean,
    @JvmField val musicScreensaverEnabled: Boolean,
    @JvmField val musicVideoBehavior: MusicVideoBehavior,
    @JvmField val musicVolume: Int,
    @JvmField val musicUseSystemSpecific: Boolean,
    @JvmField val musicLoopEnabled: Boolean,
    @JvmField val musicIgnoreAudioFocus: Boolean,

    // Appearance preferences
    @JvmField val appDrawerOpacity: Int,
    @JvmField val gameBackgroundDimming: Int,
    @JvmField val systemBackgroundDimming: Int,
    @JvmField val customMediaPath: String?,
    @JvmField val effectsExcludedPages: Set<Int>,
    @JvmField val hideUIForGameBrowsing: Boolean,
    @JvmField val marqueePositionLocked: Boolean,
    @JvmField val gameBackgroundScale: Float,
    @JvmField val marqueeMinWidthPercent: Float,
    @JvmField val overlayMediaType: OverlayMediaType,
    @JvmField val logoOnlyMode: Boolean,

    // Select button wallpaper toggle
    @JvmField val selectButtonWallpaperToggle: Boolean,
    @JvmField val wallpaperToggleTarget: WallpaperToggleTarget,

    // ES-DE specific settings
    @JvmField val romsPaths: List<String>,
    @JvmField val systemFolderMappings: List<SystemFolderMapping>,
    @JvmField val systemAppMap: Map<String, String?>,
    @JvmField val systemLaunchTriggerMap: Map<String, LaunchTrigger>,
    @JvmField val systemTopScreenSet: Set<String>,
    @JvmField val systemBgVideoMuted: Boolean,
    @JvmField val systemBgVideoLooping: Boolean,
    @JvmField val gameEmulatorMap: Map<String, String>,
    @JvmField val systemEmulatorMap: Map<String, String>,
    @JvmField val gameCommandMap: Map<String, String>,
    @JvmField val gameCoreMap: Map<String, String>,
    @JvmField val gameCompanionMap: Map<String, List<String>>,
    @JvmField val hiddenGames: Set<String>,
    @JvmField val hiddenSystems: Set<String>,

    // ROM Search preferences
    @JvmField val priteNexUseWallpaper: Boolean,
    @JvmField val priteNexCardMediaType: AppSortOrder,
    @JvmField val priteNexGameMediaMap: Map<String, String>,
    @JvmField val systemMediaMap: Map<String, String>,
    @JvmField val priteNexDiscSpin: Boolean,
    @JvmField val priteNexBlackBackground: Boolean,
    @JvmField val priteNexFocusAnimationDisabledGames: Set<String>,
    @JvmField val logoVisibilityAnimation: Boolean,
    @JvmField val logoChangeAnimation: Boolean,
    @JvmField val priteNexShowAllAndroidApps: Boolean,
    @JvmField val priteNexPlatformAutoFilter: Boolean,
    @JvmField val priteNexFocusAnimationDelayMs: Int,

    // ROM Search Platform Images
    @JvmField val priteNexPlatformImagesEnabled: Boolean,
    @JvmField val priteNexPlatformImagesFolderUri: String?,
    @JvmField val priteNexPlatformImagesFolderType: PlatformImagesFolderType,

    // ROM Search Detail Dialog image height in dp.
    @JvmField val priteNexDetailImageHeightDp: Int,

    // Frontend
    @JvmField val frontendEnabled: Boolean,
    @JvmField val companionLaunchWatchdogEnabled: Boolean,
    @JvmField val secondaryMediaEnabled: Boolean,
    @JvmField val brirevanMediaEnabled: Boolean,

    // Frontend column layouts + per-system customizations
    @JvmField val primarySystemLayout: ColumnConfig,
    @JvmField val secondarySystemLayout: ColumnConfig,
    @JvmField val primaryGameLayout: ColumnConfig,
    @JvmField val secondaryGameLayout: ColumnConfig,
    @JvmField val systemCustomizations: Map<String, SystemCustomization>,
    @JvmField val systemOrder: List<String>,

    // Frontend ergonomics
    @JvmField val frontendHintsVisible: Boolean,
    @JvmField val frontendFloatIntensity: Float,
    @JvmField val frontendFocusHapticEnabled: Boolean,
    @JvmField val frontendFocusBackgroundEnabled: Boolean,
    @JvmField val frontendFocusBackgroundSystems: Boolean,
    @JvmField val frontendFocusBackgroundGames: Boolean,
    @JvmField val frontendFocusBackgroundDimSystems: Float,
    @JvmField val frontendFocusBackgroundDimGames: Float,
    @JvmField val frontendTransition: FrontendTransition,
    @JvmField val frontendTransitionMs: Int,
    @JvmField val frontendSystemRowAlignment: Alignment2,
    @JvmField val frontendGameRowAlignment: Alignment2,
    @JvmField val frontendSystemTileScale: Float,
    @JvmField val frontendGameTileScale: Float,
    @JvmField val canvasContinuousSpinRoms: Set<String>,
    @JvmField val gamelistDecorationEnabled: Boolean,

    // Online Scraper
    @JvmField val screenScraperEnabled: Boolean,
    @JvmField val screenScraperDevId: String,
    @JvmField val screenScraperDevPassword: String,
    @JvmField val screenScraperUserId: String,
    @JvmField val screenScraperUserPassword: String,
    @JvmField val screenScraperMediaTypes: Set<String>,
    @JvmField val steamGridDbEnabled: Boolean,
    @JvmField val steamGridDbApiKey: String,
    @JvmField val steamGridDbMediaTypes: Set<String>,

    @JvmField val scraperConcurrencyOverride: Int,
)
