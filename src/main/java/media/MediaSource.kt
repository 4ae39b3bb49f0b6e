package media

/**
 * The media folders a game's art is read from, in the order MediaFolderScanner lists them: ES-DE's
 * downloaded media, the second front end's media folder, and the launcher's own scraped media.
 */
enum class MediaSource { EsDe, Secondary, Own }
