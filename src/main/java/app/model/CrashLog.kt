/*
 * Holds one crash log's file name, timestamp, full text and preview.
 */
package app.model

data class CrashLog(
    var fileName: String = "",
    var timestamp: Long = 0L,
    var content: String = "",
    var preview: String = ""
)
