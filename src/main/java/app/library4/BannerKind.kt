package app.library4

/**
 * State shown by the library banner.
 */
interface BannerKind
