package app.model

import java.util.ArrayList

// Data class for extension statistics
data class FileExtensionInfo(
    var extension: String = "",
    var fileCount: Int = 0,
    var totalSize: Long = 0L,
    var filePaths: ArrayList<String> = ArrayList()
)
