package app.theme4

/** One central-directory record of a theme ZIP: its name, both sizes, and whether it is a symlink. */
data class ArchiveEntry(
    val name: String,
    val compressedSize: Long,
    val uncompressedSize: Long,
    val isSymlink: Boolean,
)
