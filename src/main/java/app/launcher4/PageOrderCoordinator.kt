package app.launcher4

/**
 * The page group's coordinator of the page order, held by PageManagers; no file reads a member of
 * it.
 */
class PageOrderCoordinator
