package app.faq

/** A saved crash report: its file name, timestamp, preview and full content. */
data class JarnCrashEntry(val fileName: String, val timestamp: Long, val preview: String, val content: String)
