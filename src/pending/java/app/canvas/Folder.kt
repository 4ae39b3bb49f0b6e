/*
 * Canvas folder item with an id, a name and package names; the second constructor fills name and
 * package names, not the id.
 */
package app.canvas

internal data class Folder(var itemId: String) : CanvasItem, WidgetLike {
    var name: String = ""
    var packageNames: List<String> = emptyList()

    constructor(name: String, packageNames: List<String>) : this("") {
        this.name = name
        this.packageNames = packageNames
    }
}
