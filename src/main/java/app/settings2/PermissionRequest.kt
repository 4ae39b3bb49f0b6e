package app.settings2

/**
 * The ES-DE import's state while all-files access is missing: the re-import row says that access is
 * needed, and the access request sets it when the system's access screen could not be opened.
 */
internal object PermissionRequest : HeldArtDecoder
