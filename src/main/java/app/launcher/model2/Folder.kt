/*
 * Describes a folder by its id, name, member packages, position and optional background color or
 * image, compared by value over all six fields.
 */
package app.launcher.model2

class Folder(
    val id: String,
    val name: String,
    val appPackageNames: List<String>,
    val position: AppPosition,
    val backgroundColorArgb: Int?,
    val backgroundImagePath: String?
) {
    /**
     * Returns a new Folder with only the package list replaced; the receiver stays as it is.
     */
    fun withAppPackageNames(appIds: List<String>) =
        Folder(id, name, appIds, position, backgroundColorArgb, backgroundImagePath)

    // The canvas tab's folder dialog reads these under its own names.
    val packageNames: List<String> get() = appPackageNames
    val color: Int? get() = backgroundColorArgb
    val iconPath: String? get() = backgroundImagePath

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Folder) return false

        return id == other.id &&
                name == other.name &&
                appPackageNames == other.appPackageNames &&
                position == other.position &&
                backgroundColorArgb == other.backgroundColorArgb &&
                backgroundImagePath == other.backgroundImagePath
    }

    /**
     * Mixes the six fields in constructor order with multiplier 31. A null color or image path
     * contributes 0, so folders that are equal by equals get the same hash.
     */
    override fun hashCode() =
        backgroundImagePath?.hashCode().let {
            ((((((31 * (31 * id.hashCode() + name.hashCode()) +
                    appPackageNames.hashCode()) * 31 + position.hashCode()) * 31) +
                    (backgroundColorArgb?.hashCode() ?: 0)) * 31) + (it ?: 0))
        }

    override fun toString() =
        "Folder(id=$id, name=$name, appPackageNames=$appPackageNames, position=$position, backgroundColorArgb=$backgroundColorArgb, backgroundImagePath=$backgroundImagePath)"
}
