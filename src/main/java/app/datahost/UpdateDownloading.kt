package app.datahost

/** An update being downloaded. [progress] may be null. */
data class UpdateDownloading(
    val offer: JarnUpdateOffer,
    val variant: UpdateVariant,
    val progress: Progress?,
) : StateAction
