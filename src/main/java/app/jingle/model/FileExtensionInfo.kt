package app.jingle.model

/**
 * Data class for file extension information
 */
data class FileExtensionInfo(
    val extension: String = "",
    val fileCount: Int = 0,
    val totalSize: Long = 0L,
    val filePaths: ArrayList<String> = arrayListOf(),
)
