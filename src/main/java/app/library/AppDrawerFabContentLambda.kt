package app.library

import app.launcher2.ArtKind

/**
 * A user's art choice for a card position: [Default] leaves the position's own order of kinds,
 * any other entry puts its [artKind] first.
 */
enum class AppDrawerFabContentLambda(@JvmField val artKind: ArtKind?) {
    Default(null),
    Cover(ArtKind.Cover),
    Miximage(ArtKind.Miximage),
    Screenshot(ArtKind.Screenshot),
    Titlescreen(ArtKind.Titlescreen),
    Fanart(ArtKind.Fanart),
    Marquee(ArtKind.Marquee),
}
