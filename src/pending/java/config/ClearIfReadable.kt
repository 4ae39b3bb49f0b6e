package config

/**
 * As a data class, instances compare equal when page and tabType match.
 */
data class ClearIfReadable(
        override val page: Int,
        override val tabType: String,
) : PageTarget
