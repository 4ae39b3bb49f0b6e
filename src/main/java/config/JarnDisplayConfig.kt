/*
 * Keeps display and behaviour preferences as one serializable record. Every field defaults to
 * null, so an option that was never set can be told apart from one set to false or to a value. The
 * values include tile scales, on/off toggles, mode names held as free strings, and ordered lists
 * for section and tab order.
 */
package config

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional and a stored
 * document missing any key still decodes. The String fields accept any text, because no enum
 * limits them.
 */
@Serializable
data class JarnDisplayConfig(
    var systemTileScale: Float? = null,
    var gameTileScale: Float? = null,
    var hintsVisible: Boolean? = null,
    var buttonHaptics: Boolean? = null,
    var tapControl: String? = null,
    var appNamesVisible: Boolean? = null,
    var undoCountdownVisible: Boolean? = null,
    var switchCue: String? = null,
    var systemView: String? = null,
    var gameView: String? = null,
    var pageTransition: String? = null,
    var systemNamesVisible: Boolean? = null,
    var randomVisible: Boolean? = null,
    var lastPlayedVisible: Boolean? = null,
    var systemLogoVisible: Boolean? = null,
    var gameCountVisible: Boolean? = null,
    var lastPlayedTextVisible: Boolean? = null,
    var gameRowVisible: Boolean? = null,
    var systemBackgroundVisible: Boolean? = null,
    var playingScreenVisible: Boolean? = null,
    var playingDim: String? = null,
    var playingScreenOff: Boolean? = null,
    var videoPreviews: Boolean? = null,
    var videoPreviewSound: Boolean? = null,
    var videoFit: String? = null,
    var tabFocus: String? = null,
    var pauseOnBatterySaver: Boolean? = null,
    var librarySectionOrder: List<String>? = null,
    var deckTabOrder: List<String>? = null,
    var stickMute: Boolean? = null,
    var coverGlow: String? = null,
    var continuePlaying: String? = null,
    var systemFocusBorderOff: List<String>? = null,
    var gameFocusBorderOff: List<String>? = null,
    var spotlightVisible: Boolean? = null,
    var spotlightPreview: String? = null,
    var spotlightArtView: Boolean? = null,
    var idleMotion: Boolean? = null,
    var layoutCompanion: Boolean? = null,
    var collectionsInSystems: Boolean? = null,
)
