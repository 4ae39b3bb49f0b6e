/*
 * Checks how ViewDefaults maps theme values to UI defaults. A text height becomes the nearest
 * fitting EditorEdgeSwitch style plus a line count, and a rotation attribute becomes a rotated
 * flag. A size becomes a Corner category, and an element type with its attributes becomes a
 * z-index.
 */
package app.layout

import app.theme5.Corner
import app.theme5.EditorEdgeSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ViewDefaultsTest {

    @Test
    fun aThemeTextTakesTheNearestStyleThatFitsItsHeightAndAsManyLinesAsFit() {
        // The same height of 0.06 gives Heading when the box is 1 tall but Body when only 0.09 is
        // available, so the box height limits the style.
        assertEquals(EditorEdgeSwitch.Heading, ViewDefaults.closestTextStyle(0.06f, 1f))
        assertEquals(EditorEdgeSwitch.Body, ViewDefaults.closestTextStyle(0.06f, 0.09f))
        // A box of only 0.01 still gets Caption.
        assertEquals(EditorEdgeSwitch.Caption, ViewDefaults.closestTextStyle(0.2f, 0.01f))
        // Line counts depend on both style and box: 0.2 holds 2 Body lines but 3 LabelStrong
        // lines, and a 0.05 box gives Display 1 line.
        assertEquals(2, ViewDefaults.computeLines(EditorEdgeSwitch.Body, 0.2f))
        assertEquals(1, ViewDefaults.computeLines(EditorEdgeSwitch.Display, 0.05f))
        assertEquals(3, ViewDefaults.computeLines(EditorEdgeSwitch.LabelStrong, 0.2f))
    }

    @Test
    fun rotationSizeAndDrawOrderFollowTheElementsAttributesOrItsTypesDefault() {
        fun element(vararg attrs: Pair<String, String>) = ThemeElement().apply { attributes = mapOf(*attrs) }
        // Rotations within a fraction of a degree of 360 or 0 count as unrotated, as does a
        // missing attribute, while 90 is rotated.
        assertFalse(ViewDefaults.isRotated(element("rotation" to "359.7")))
        assertFalse(ViewDefaults.isRotated(element("rotation" to "-0.3")))
        assertFalse(ViewDefaults.isRotated(element()))
        assertTrue(ViewDefaults.isRotated(element("rotation" to "90")))

        // Null or zero maps to None, 0.007 to Md and 0.02 to Xl.
        assertEquals(Corner.None, ViewDefaults.sizeCategory(null))
        assertEquals(Corner.None, ViewDefaults.sizeCategory(0f))
        assertEquals(Corner.Md, ViewDefaults.sizeCategory(0.007f))
        assertEquals(Corner.Xl, ViewDefaults.sizeCategory(0.02f))

        // Without a zIndex attribute the type sets the default, 30 for image and 35 for
        // gamelistinfo; a zIndex attribute overrides it.
        assertEquals(30f, ViewDefaults.resolveZIndex("image", emptyMap<String, String>()), 0f)
        assertEquals(35f, ViewDefaults.resolveZIndex("gamelistinfo", emptyMap<String, String>()), 0f)
        assertEquals(12f, ViewDefaults.resolveZIndex("text", mapOf("zIndex" to "12")), 0f)
    }
}
