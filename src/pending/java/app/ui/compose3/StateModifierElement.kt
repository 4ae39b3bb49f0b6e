/*
 * Builds and refreshes a `Color2` node carrying the `primary`, `secondary` and `tint` references.
 * `equals` and `hashCode` determine whether Compose treats a new element as unchanged. All three
 * `lateinit` fields must be assigned first, or any method here throws.
 */
package app.ui.compose3

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import app.nodes.combineBooleanHash
import app.obsanix.OrientationType

class StateModifierElement : ModifierNodeElement<Color2>() {
    
    lateinit var primary: LetterTab
    lateinit var secondary: ArtChooserWidgets
    lateinit var tint: OrientationType
    
    override fun create() : Color2 {
        val primaryRef = primary
        val secondaryRef = secondary
        val tintRef = tint
        val node = Color2()
        node.primary = primaryRef
        node.secondary = secondaryRef
        node.tint = tintRef
        return node
    }
    
    override fun update(node: Color2) {
        val primaryRef = primary
        val secondaryRef = secondary
        val tintRef = tint
        node.primary = primaryRef
        node.secondary = secondaryRef
        node.tint = tintRef
    }
    
    override fun hashCode(): Int {
        val primaryHash = primary.hashCode()
        val secondaryHash = secondary.hashCode()
        val tintHash = tint.hashCode()
        
        val combinedHash = primaryHash * 31
        val withSecondary = secondaryHash + combinedHash
        // Folds a constant false flag into the running hash through `combineBooleanHash` before
        // adding the tint's hash.
        val withBoolean = combineBooleanHash(withSecondary * 31, 31, false)
        
        return tintHash + withBoolean
    }
    
    override fun equals(other: Any?) : Boolean {
        if (this !== other) {
            if (other !is StateModifierElement) return false
            if (primary != other.primary) return false
            if (secondary != other.secondary) return false
            // The tint is compared by identity, while `primary` and `secondary` use `equals`.
            if (tint !== other.tint) return false
        }
        return true
    }
    
    override fun InspectorInfo.inspectableProperties() {
    }
}
