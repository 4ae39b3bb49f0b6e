package app.jingle.model

/** Crash log entry */
data class CrashLog(
    val fileName: String = "",
    val timestamp: Long = 0L,
    val content: String = "",
    val preview: String = "",
)
