package app.library

/**
 * What a look at an art folder found: no media, media (known from the indexed titles), or a
 * folder that could not be read.
 */
enum class MediaState {
    Empty,
    HasMedia,
    Unknown,
}
