package app.update

/**
 * What a release check found: whether [version] is newer than the installed one ([available]),
 * the release notes, the release page, the release's APK variants and whether it is a
 * prerelease. A failed or empty check gives available false, the installed version and nothing
 * else.
 */
class ChipResult(
    val available: Boolean,
    val version: String,
    val notes: String,
    val releasePageUrl: String,
    val variants: List<ApkVariant>,
    val isPrerelease: Boolean,
)
