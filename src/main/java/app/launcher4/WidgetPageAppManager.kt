package app.launcher4

/**
 * The page group's manager of the apps shown on widget pages, held by PageManagers; no file reads
 * a member of it.
 */
class WidgetPageAppManager
