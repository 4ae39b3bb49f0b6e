package app.model

/** A folder of apps on a home page: its packages in order, with an optional colour and emoji. */
data class AppFolder(
    val id: String,
    val name: String,
    val appPackages: List<String>,
    val color: Long?,
    val emoji: String?,
)
