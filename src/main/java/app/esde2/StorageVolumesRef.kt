/*
 * Lists storage roots with the primary emulated volume first, then other /storage directories
 * minus special ids, sorted by name.
 */
package app.esde2

import java.io.File

internal object StorageVolumesRef : Function0<List<File>> {
    override fun invoke(): List<File> {
        // If /storage cannot be listed, only the primary volume is returned.
        val additional = File("/storage").listFiles()?.filter {
            it.isDirectory && it.name !in StorageAliases.specialStorageIds
        }
        val first = listOf(File("/storage/emulated/0"))
        val second = (additional ?: emptyList()).sortedBy { it.name }
        return first + second
    }
}
