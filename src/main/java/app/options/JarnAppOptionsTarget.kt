package app.options

/** The app an options sheet acts on. */
internal data class JarnAppOptionsTarget(
    val packageName: String,
    val label: String,
    val hasCustomIcon: Boolean,
)
