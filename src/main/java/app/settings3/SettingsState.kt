package app.settings3

import app.session.LibrarySection

/**
 * The tile and display settings SettingsStore keeps in one flow. The defaults are the ones
 * SettingsStore reads for a missing key, and the order of the fields is the order of copy's
 * arguments.
 */
data class SettingsState(
    @JvmField val systemTileScale: Float = 2f,
    @JvmField val gameTileScale: Float = 2f,
    @JvmField val hintsVisible: Boolean = true,
    @JvmField val buttonHaptics: Boolean = true,
    @JvmField val tapControl: TapControl = TapControl.Follow,
    @JvmField val appNamesVisible: Boolean = true,
    @JvmField val undoCountdownVisible: Boolean = true,
    @JvmField val switchCue: SwitchCue = SwitchCue.Pulse,
    @JvmField val systemView: SystemView = SystemView.Grid,
    @JvmField val gameView: SystemView = SystemView.Grid,
    @JvmField val pageTransition: PageTransition = PageTransition.JarnSlide,
    @JvmField val systemNamesVisible: Boolean = true,
    @JvmField val nowRandomVisible: Boolean = true,
    @JvmField val nowLastPlayedVisible: Boolean = true,
    @JvmField val nowSystemLogoVisible: Boolean = true,
    @JvmField val nowGameCountVisible: Boolean = true,
    @JvmField val nowLastPlayedTextVisible: Boolean = true,
    @JvmField val nowGameRowVisible: Boolean = true,
    @JvmField val nowSystemBackgroundVisible: Boolean = false,
    @JvmField val playingScreenVisible: Boolean = true,
    @JvmField val playingDim: PlayingDim = PlayingDim.Never,
    @JvmField val playingScreenOff: Boolean = false,
    @JvmField val videoPreviews: Boolean = true,
    @JvmField val videoPreviewSound: Boolean = false,
    @JvmField val videoFit: VideoFit = VideoFit.Fit,
    @JvmField val pauseOnBatterySaver: Boolean = true,
    @JvmField val tabFocus: TabFocus = TabFocus.Shoulders,
    @JvmField val libraryTabOrder: List<LibrarySection> = emptyList(),
    @JvmField val deckTabOrder: List<DeckTab> = emptyList(),
    @JvmField val stickMute: Boolean = false,
    @JvmField val coverGlow: CoverGlow = CoverGlow.Off,
    @JvmField val continuePlaying: ContinuePlaying = ContinuePlaying.Large,
    @JvmField val systemFocusBorderOff: Set<String> = emptySet(),
    @JvmField val gameFocusBorderOff: Set<String> = emptySet(),
    @JvmField val spotlightVisible: Boolean = true,
    @JvmField val spotlightPreview: SpotlightPreview = SpotlightPreview.Video,
    @JvmField val spotlightArtView: Boolean = false,
    @JvmField val idleMotion: Boolean = true,
    @JvmField val layoutCompanion: Boolean = false,
    @JvmField val collectionsInSystems: Boolean = true,
) {
    /** The same settings with each tab listed once in either order (the first place kept). */
    fun normalized(): SettingsState =
        copy(libraryTabOrder = libraryTabOrder.distinct(), deckTabOrder = deckTabOrder.distinct())
}
