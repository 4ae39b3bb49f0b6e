/*
 * Describes one system: display name, folder aliases, accepted extensions and two optional
 * external ids.
 */
package app.library2

data class SystemEntity(
    val id: String,

    val displayName: String,

    val folderAliases: List<String>,

    val extensions: Set<String>,

    val screenScraperSystemId: Int?,

    val retroArchSystemId: String?
)
