/*
 * Draws one row of a lazy list of art types: it reads the entry at index from items, builds a
 * label and title, and passes a remembered click callback to RssRailRow. Variant 0 expects Pair
 * entries of ArtType and String, and any other variant expects ArtTypeOption entries, which it
 * wraps in a CustomArtType. items, holder and onClick are lateinit and must be assigned before the
 * first invoke. selected may stay null, and then no row is marked selected.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import shared.BoundCallback

// Row content for a lazy list of art types: variant 0 reads (type, title) pairs, any other variant reads options.
class LazyItemContent(val variant: Int) : (Any?, Int, Composer, Int) -> Unit {
    lateinit var items: List<*>
    var selected: ArtType? = null
    lateinit var holder: CardRenderer
    lateinit var onClick: (ArtType) -> Unit

    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        var dirty = if ((changed and 6) == 0) {
            changed or if (composer.changed(scope)) 4 else 2
        } else {
            changed
        }
        // index uses bits 16 and 32 in the same way scope uses 2 and 4.
        if ((dirty and 48) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping needs dirty and 147 to equal 146. With changed = 0 and both checks unchanged,
        // dirty is 2 or 16 = 18, and 18 and 147 is 18, so the row is still drawn.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            when (variant) {
                0 -> {
                    val entry = items[index] as Pair<*, *>
                    composer.startReplaceGroup(1797719245)
                    val type = entry.first as ArtType
                    val title = entry.second as String
                    val label = artTypeLabel(type)
                    val isSelected = type == selected
                    // changedInstance compares type by identity, so any other ArtType instance
                    // rebuilds the callback.
                    val invalid = composer.changed(onClick) or composer.changedInstance(type)
                    var remembered = composer.rememberedValue()
                    // The BoundCallback is reused while onClick and type are unchanged, so
                    // RssRailRow gets the same callback object across recompositions.
                    if (invalid || remembered === Composer.Empty) {
                        val callback = BoundCallback(9)
                        remembered = callback
                        callback.function = onClick
                        callback.argument = type
                        composer.updateRememberedValue(remembered)
                    }
                    RssRailRow(holder, label, title, isSelected, remembered as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
                else -> {
                    val option = items[index] as ArtTypeOption
                    composer.startReplaceGroup(-1608142383)
                    // A fresh CustomArtType is built from option.key on every pass.
                    val type = CustomArtType(option.key)
                    val label = artTypeLabel(type)
                    val title = option.label
                    val isSelected = type == selected
                    // changed compares with equals, so the freshly built type keeps the remembered
                    // callback only when it equals the previous one.
                    val invalid = composer.changed(onClick) or composer.changed(type)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        val callback = BoundCallback(10)
                        remembered = callback
                        callback.function = onClick
                        callback.argument = type
                        composer.updateRememberedValue(remembered)
                    }
                    RssRailRow(holder, label, title, isSelected, remembered as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
