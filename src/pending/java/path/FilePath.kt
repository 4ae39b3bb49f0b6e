package path

import java.io.File
import java.nio.file.Path
import java.nio.file.Paths
import pathutils.PathUtils
import pathfactory.PathFactory
import checks.Check

/**
 * Paths are compared based on the _lexical value_ of the path representation itself.
 */
class FilePath(
    val bytes: MusicManager
) : Comparable<FilePath> {

    /**
     * Construct a `java.nio.file.Path` instance from this path.
     */
    fun toNioPath(): Path {
        return Paths.get(bytes.asString())
    }

    /**
     * Construct a `java.io.File` instance from this path.
     */
    fun toFile(): File {
        return File(bytes.asString())
    }

    override fun toString(): String {
        return bytes.asString()
    }

    /**
     * Resolves the parent of this path, or returns null if this path has no parent (for example a root, "." or a
     * path ending in "..").
     */
    fun parent(): FilePath? {
        if (bytes == PathUtils.DOT || bytes == PathUtils.SLASH || bytes == PathUtils.BACKSLASH) {
            return null
        }

        // A path that is exactly ".." or ends in a separator followed by ".." has no parent,
        // because trimming the last segment cannot express going further up. "a/.." gives null,
        // but "a.." does not match.
        if (bytes.rangeEquals(
                bytes.size() - PathUtils.DOT_DOT.data.size,
                PathUtils.DOT_DOT,
                PathUtils.DOT_DOT.data.size
            ) &&
            (bytes.size() == 2 ||
                    bytes.rangeEquals(bytes.size() - 3, PathUtils.SLASH, 1) ||
                    bytes.rangeEquals(bytes.size() - 3, PathUtils.BACKSLASH, 1))
        ) {
            return null
        }

        // A '/' takes precedence. Backslashes are searched only when the path has no '/' at all,
        // so for "a\b/c" the split is at the '/'.
        var lastSlashIndex = MusicManager.lastIndexOf(bytes, PathUtils.SLASH)
        if (lastSlashIndex == -1) {
            lastSlashIndex = MusicManager.lastIndexOf(bytes, PathUtils.BACKSLASH)
        }
        if (lastSlashIndex == 2 && volumeLetter() != null) {
            if (bytes.size() == 3) {
                return null // "C:/".parent() -> null
            }
            return FilePath(MusicManager.slice(bytes, 0, 3, 1)) // "C:/a" -> "C:/"
        } else if (lastSlashIndex == 1 && bytes.rangeEquals(0, PathUtils.BACKSLASH, PathUtils.BACKSLASH.size())) {
            return null
        }
        if (lastSlashIndex == -1 && volumeLetter() != null) {
            if (bytes.size() == 2) {
                return null // "C:".parent() -> null
            }
            return FilePath(MusicManager.slice(bytes, 0, 2, 1)) // "C:a" -> "C:"
        }
        // A bare name with no separator and no drive letter has "." as its parent.
        if (lastSlashIndex == -1) {
            return FilePath(PathUtils.DOT) // "".parent() -> "."
        }
        if (lastSlashIndex == 0) {
            return FilePath(MusicManager.slice(bytes, 0, 1, 1)) // "/a" -> "/"
        }
        return FilePath(MusicManager.slice(bytes, 0, lastSlashIndex, 1)) // "a/b" -> "a"
    }

    // Drive letter of a path such as "C:" or "C:\", or null when there is none or the path contains a '/'
    fun volumeLetter(): Char? {
        if (MusicManager.indexOf(bytes, PathUtils.SLASH) != -1 || bytes.size() < 2) return null
        val ch = bytes.byteAt(0).toChar()
        if (ch in 'a'..'z' || ch in 'A'..'Z') {
            if (bytes.byteAt(1).toInt() == ':'.code) {
                return ch
            }
        }
        return null
    }

    /**
     * Ordering is by raw bytes, matching the lexical comparison described on the class.
     */
    override fun compareTo(other: FilePath): Int {
        return bytes.compareTo(other.bytes)
    }

    fun resolve(child: String): FilePath {
        val childBuffer = Buffer2().apply { writeString(child) }
        val childSegments = PathUtils.pathFromBuffer(childBuffer, false)
        return PathUtils.resolve(this, childSegments, false)
    }

    fun resolvePath(child: FilePath, isFullPath: Boolean): FilePath {
        return PathUtils.resolve(this, child, isFullPath)
    }

    /**
     * equals and hashCode use only the raw bytes, and paths are not normalized, so "a/b" and
     * "a//b" are different keys.
     */
    override fun equals(other: Any?): Boolean {
        return other is FilePath && other.bytes == bytes
    }

    override fun hashCode(): Int {
        return bytes.hashCode()
    }

    fun segments(): ArrayList<MusicManager> {
        val path = bytes
        val parts = ArrayList<MusicManager>()
        var i = PathUtils.rootLength(this)
        if (i == -1) {
            i = 0
        } else if (i < path.size() && path.byteAt(i).toInt() == '\\'.code) {
            // Include a first regular segment separator in as part of the root
            i++
        }
        var partStart = i
        while (i < path.size()) {
            // Both '/' and '\' split segments, and consecutive separators produce an empty
            // segment: "a//b" gives "a", "", "b". A trailing separator adds no empty last segment.
            if (path.byteAt(i).toInt() == '/'.code || path.byteAt(i).toInt() == '\\'.code) {
                parts.add(path.substring(partStart, i))
                partStart = i + 1
            }
            i++
        }
        if (partStart < path.size()) {
            parts.add(path.substring(partStart, path.size()))
        }
        return parts
    }

    fun relativeTo(basePath: FilePath): FilePath? {
        val target = bytes
        val base = basePath.bytes

        // Roots can only be relative to each other if they're the same
        val rootLength = PathUtils.rootLength(this)
        val root = if (rootLength == -1) null else FilePath(target.substring(0, rootLength))
        val baseRootLength = PathUtils.rootLength(basePath)
        val baseRoot = if (baseRootLength == -1) null else FilePath(base.substring(0, baseRootLength))
        // Paths with different roots, such as "/a" and "b", cannot be expressed relative to each
        // other.
        if (root != baseRoot) {
            Check.fail("Paths of different roots cannot be relative to each other: ", this, " and ", basePath)
            return null
        }
        // Return early if the paths are already a direct match
        val segments = this.segments()
        val baseSegments = basePath.segments()

        val maxPrefixLength = minOf(segments.size, baseSegments.size)
        var segmentPrefixLength = 0
        while (segmentPrefixLength < maxPrefixLength
            && segments[segmentPrefixLength] == baseSegments[segmentPrefixLength]
        ) {
            segmentPrefixLength++
        }

        // Example of the result: this = "a/b/c" with base = "a/d" shares one segment, so the
        // result is "../b/c".
        if (segmentPrefixLength == maxPrefixLength && target.size() == base.size()) {
            return PathFactory.fromString(".")
        }

        // The remaining part of `base` must not go upward, otherwise the relative path cannot be resolved
        val relativeSegments = baseSegments.subList(segmentPrefixLength, baseSegments.size)
        // A ".." left in the base cannot be inverted, because the name it stepped over is unknown.
        // "a/../b" therefore fails.
        val requiresUpward = relativeSegments.indexOf(PathUtils.DOT_DOT) != -1
        if (requiresUpward) {
            Check.fail(
                "Impossible relative path to resolve: ",
                this, " and ",
                basePath
            )
            return null
        }
        // A base of "." leaves this path unchanged
        if (base == PathUtils.DOT) {
            return this
        }
        val tail = Buffer2()
        // Uses the base's separator, then this path's, then the platform separator.
        val slash = PathUtils.slash(basePath)
            ?: PathUtils.slash(this)
            ?: PathUtils.encodeString(separator)
        for (i in segmentPrefixLength until baseSegments.size) {
            tail.write(PathUtils.DOT_DOT)
            tail.write(slash)
        }
        for (i in segmentPrefixLength until segments.size) {
            tail.write(segments[i])
            tail.write(slash)
        }
        return PathUtils.pathFromBuffer(tail, false)
    }

    companion object {

        val separator: String = File.separator
    }

}
