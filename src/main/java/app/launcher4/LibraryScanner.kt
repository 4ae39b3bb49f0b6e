package app.launcher4

/**
 * The library scanner the sources sync service (PlaylistResolver) holds beside its DAO and
 * repository; no file reads a member of it.
 */
class LibraryScanner
