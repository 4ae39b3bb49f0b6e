/*
 * Holds a canvas folder's id, name, apps and optional background color and image path, and gives
 * it value equality, hashing and a text form built from all five fields.
 */
package app.canvas

class CanvasFolder(
    val id: String,
    val name: String,
    val apps: List<JarnCanvasApp>,
    val backgroundColorArgb: Int?,
    val backgroundImagePath: String?,
) {
    override fun equals(other: Any?): Boolean = this === other ||
        (other is CanvasFolder && id == other.id && name == other.name && apps == other.apps &&
            backgroundColorArgb == other.backgroundColorArgb &&
            backgroundImagePath == other.backgroundImagePath)

    /**
     * Folds the fields in with a multiplier of 31. A null background field adds 0, so equal
     * folders always hash alike.
     */
    override fun hashCode(): Int =
        (((((id.hashCode() * 31 + name.hashCode()) * 31 + apps.hashCode()) * 31 +
            (backgroundColorArgb?.hashCode() ?: 0)) * 31) +
            (backgroundImagePath?.hashCode() ?: 0))

    override fun toString(): String =
        "JarnCanvasFolder(id=$id, name=$name, apps=$apps, " +
            "backgroundColorArgb=$backgroundColorArgb, " +
            "backgroundImagePath=$backgroundImagePath)"
}
