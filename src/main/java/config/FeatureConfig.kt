package config

import app.glyph.GameKonfettiConfig as ConfettiConfig
import kotlinx.serialization.Serializable

/**
 * Container for all per-feature configurations.
 *
 * The fields after [recentlyPlayed] are nullable and default to null.
 */
@Serializable
data class FeatureConfig(
  public val dock: DockConfig = DockConfig(),
  public val talviVo: TalviVoConfig = TalviVoConfig(),
  public val appDrawerFab: AppDrawerFabConfig = AppDrawerFabConfig(),
  public val gameKonfetti: ConfettiConfig = ConfettiConfig(),
  public val floatyMode: FloatyModeConfig = FloatyModeConfig(),
  public val landatro: LandatroConfig = LandatroConfig(),
  public val bgMusic: BgMusicConfig = BgMusicConfig(),
  public val priteNex: PriteNexConfig = PriteNexConfig(),
  public val homeButton: HomeButtonConfig = HomeButtonConfig(),
  public val recentlyPlayed: List<String> = emptyList(),
  public val screenAssignment: String? = null,
  public val experience: String? = null,
  public val artSource: String? = null,
  public val systemArtSource: String? = null,
  public val libraryFolders: List<String>? = null,
  public val jarnLook: String? = null,
  public val jarnReducedMotion: Boolean? = null,
  public val jarnArtChoices: JarnArtChoicesConfig? = null,
  public val jarnPinnedApps: List<String>? = null,
  public val jarnDisplay: JarnDisplayConfig? = null,
  public val jarnLiveWallpaper: String? = null,
  public val jarnTallaRa: List<String>? = null,
  public val jarnFirstRunDone: Boolean? = null,
  public val jarnMatchCommandPanel: Boolean? = null,
  public val jarnMatchCommandPanelFonts: Boolean? = null,
  public val jarnFontsPromptShown: Boolean? = null,
  public val jarnEsdeImportNoticeShown: Boolean? = null,
  public val jarnVideoHintShown: Boolean? = null,
  public val jarnEsdeThemeNoticeShown: Boolean? = null,
  public val jarnSystemSorts: Map<String, String>? = null,
  public val rssFeeds: List<String>? = null,
  public val jarnWallpaperScreens: WallpaperScreensConfig? = null,
  public val jarnPreview: JarnPreviewConfig? = null,
  public val jarnCollections: List<String>? = null,
  public val jarnFavorites: List<String>? = null,
  public val jarnTheme: JarnThemeConfig? = null,
  public val jarnBoxColors: JarnBoxColorsConfig? = null,
)
