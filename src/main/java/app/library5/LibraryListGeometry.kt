/*
 * A mutable holder of list layout settings: row count, alignment, row style, and an optional
 * secondary and colors. It compares by value across all five fields.
 */
package app.library5

import app.theme5.Alignment2
import app.theme5.EditorEdgeSwitch
import app.theme5.SystemBase
import app.theme5.ThemeListColors

internal class LibraryListGeometry {
    var rows: Int = 0
    /**
     * align and rowStyle must be set before equals, hashCode or toString runs, because those read
     * them and would throw otherwise.
     */
    lateinit var align: Alignment2
    var secondary: SystemBase? = null
    var colors: ThemeListColors? = null
    lateinit var rowStyle: EditorEdgeSwitch

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibraryListGeometry) return false

        if (rows != other.rows) return false
        if (align != other.align) return false
        if (secondary != other.secondary) return false
        if (colors != other.colors) return false
        if (rowStyle != other.rowStyle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rows.hashCode()
        result = 31 * result + align.hashCode()
        // Unset nullable fields hash as 0, which matches equals treating two nulls as equal. Every
        // field is a var, so changing one changes the hash.
        result = 31 * result + (secondary?.hashCode() ?: 0)
        result = 31 * result + (colors?.hashCode() ?: 0)
        result = 31 * result + rowStyle.hashCode()
        return result
    }

    override fun toString(): String {
        return "LibraryListGeometry(rows=$rows, align=$align, secondary=$secondary, colors=$colors, rowStyle=$rowStyle)"
    }
}
