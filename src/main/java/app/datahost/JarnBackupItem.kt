package app.datahost

/**
 * One backed-up area and what restoring it would do.
 *
 * [backupCount] and [currentCount] are its counts in the backup and now; [change] is what
 * restoring it would change.
 */
data class JarnBackupItem(
    val area: CardLayout,
    val backupCount: Int?,
    val currentCount: Int?,
    val change: ProgressState,
)
