package app.esde2

/**
 * Result of checking the game folders.
 */
interface FolderCheckResult
