package filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

/**
 * A lock on the file at path, held through the open channel (Room takes such a lock beside a
 * database file while it opens and configures it; its own class is internal to Room). The holder
 * releases the lock by closing channel and clearing it. kind is the role tag the caller passes, as
 * in the other classes of several roles.
 */
class LockFile(@JvmField val kind: Int) {
    @JvmField
    var path: String? = null

    @JvmField
    var channel: FileChannel? = null

    /** Blocks until this process holds the lock; a held lock is kept. Fails when the file can't be locked. */
    fun acquire() {
        if (channel != null) {
            return
        }
        try {
            val file = File(path!!)
            file.parentFile?.mkdirs()
            channel = FileOutputStream(file).channel
            channel?.lock()
        } catch (e: IOException) {
            channel?.close()
            channel = null
            throw IllegalStateException("Unable to lock file: '$path'.", e)
        }
    }
}
