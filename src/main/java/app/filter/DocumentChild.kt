/*
 * Mutable record of one listed document's id, name, type, size and time.
 */
package app.filter

data class DocumentChild(
    var documentId: String,
    var displayName: String,
    var isDirectory: Boolean,
    var sizeBytes: Long,
    var lastModified: Long,
)
