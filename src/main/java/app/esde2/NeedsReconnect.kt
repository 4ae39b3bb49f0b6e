/*
 * FolderCheckResult case carrying a next name, optional tree URI and remaining count.
 */
package app.esde2

data class NeedsReconnect(
    val nextName: String,
    val nextTreeUri: String?,
    val remaining: Int,
) : FolderCheckResult
