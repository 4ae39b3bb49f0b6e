package app.library5

/**
 * Both counts are nullable, and neither is checked against the other here.
 */
data class Loading(
    val loaded: Int?,
    val total: Int?,
) : Host5BucketsNode
