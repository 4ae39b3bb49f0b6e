package app.datahost

/**
 * What a restore does to an area whose entries differ from the backup's (the restore preview's
 * "changes" status, with both counts when they are known); [AddingState] is one that only adds.
 */
object ChooserViewModel : ProgressState
