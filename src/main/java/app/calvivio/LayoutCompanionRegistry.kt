package app.calvivio

import androidx.compose.runtime.mutableStateOf
import app.library5.LabeledContent

/**
 * The layout companion offered to the Now tab (its label and the content shown for the focused
 * item), or null while none is offered; the Now tab then shows its default panel.
 */
object LayoutCompanionRegistry {
    @JvmField
    val current = mutableStateOf<LabeledContent?>(null)
}
