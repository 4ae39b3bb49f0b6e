package app.theme3

import app.launcher2.ArtKind

/** The media paths loaded for the focused game [gameId], by kind; paths stored for another game are not used. */
data class ThemeFocusMedia(val gameId: String?, val paths: Map<ArtKind, String>)
