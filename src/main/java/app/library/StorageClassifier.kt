package app.library

import java.io.File

/**
 * Categorizes media paths by checking storage access for privileged roots or
 * inspecting filesystem flags.
 */
internal object StorageClassifier {
    /** Mount names under /storage that are not treated as removable volumes. */
    private val IGNORED_VOLUMES =
        setOf(
            "emulated",
            "self",
        )

    /**
     * Evaluates a list of media paths and returns the matching absence or
     * presence state. Returns early if titles already exist.
     */
    fun classifyFiles(
        activeTitles: Int,
        files: List<File>,
        hasDebug: () -> Boolean,
    ): MediaState {
        // An empty list is Empty even when titles are indexed.
        if (files.isEmpty()) return MediaState.Empty

        // Indexed titles mean HasMedia without touching the disk.
        if (activeTitles > 0) {
            return MediaState.HasMedia
        }

        var isUnreachable = false

        for (dir in files) {
            val path = dir.path
            val isPrivilegedStorage =
                MediaFilters.STORAGE_ROOTS.any { root ->
                    path.startsWith(root)
                }

            // Privileged roots count as unreachable unless hasDebug returns true.
            if (isPrivilegedStorage) {
                val hasPerm = hasDebug()
                if (hasPerm.not()) {
                    isUnreachable = true
                    // The first unreachable folder decides the result, and the rest are skipped.
                    break
                }
            }

            val fileType = checkFile(dir)
            if (fileType === MediaState.Unknown) {
                isUnreachable = true
                break
            }
        }

        // Disk inspection never yields HasMedia, only Empty or Unknown.
        return when {
            isUnreachable -> MediaState.Unknown
            else -> MediaState.Empty
        }
    }

    /**
     * Checks fundamental characteristics of a directory to gauge its structural state.
     */
    private fun checkFile(dir: File): MediaState {
        if (dir.isDirectory) {
            // Null check prevents misreporting restricted parent dirs as empty
            return if (dir.list() == null) MediaState.Unknown else MediaState.Empty
        }

        // If it's a literal storage path for a disconnected or unprivileged volume,
        // treat it as an inaccessible state rather than a simple absence check.
        val pathSegments = dir.path.removePrefix("/").split('/')
        // For "/storage/usb1/roms" the segments are storage, usb1, roms. The result is Unknown
        // when "/storage/usb1" is not a directory.
        val isRestrictedVolume =
            pathSegments.size >= 2 &&
                pathSegments[0] == "storage" &&
                pathSegments[1] !in IGNORED_VOLUMES &&
                File("/storage/${pathSegments[1]}").isDirectory.not()

        return if (isRestrictedVolume) MediaState.Unknown else MediaState.Empty
    }
}
