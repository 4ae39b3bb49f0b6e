package app.datahost

/** Download progress toward a byte total. */
data class Progress(val percent: Int?, val downloadedBytes: Long, val totalBytes: Long) : AudioModeContent
