@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.library

import kotlinx.coroutines.sync.Mutex
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.ui.compose2.FocusHolder
import app.rss.RssFeed
import app.rss.RssItem
import app.library2.SystemEntity
import app.coroutines.WallpaperPrefsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.jvm.internal.ClassReference
import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * A single-argument function whose body is selected by [kind]; [captured] holds the value
 * the selected body works on.
 */
class SwitchFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts captured to its own type, so it must be set to the matching object before
     * invoke or the cast throws.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Kinds that read only captured ignore arg. Any other kind throws IllegalArgumentException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            3 -> {
                val group = captured as RssFeed
                val item = arg as RssItem
                // For example, feed url "u1" and item "7" give the key "u1_7".
                group.url + "_" + item.id
            }
            5 -> {
                val viewModel = captured as WallpaperPrefsViewModel
                val key = arg as String
                viewModel.mutableNearbyWallpapers.update { current ->
                    val updated = (current as Map<*, *>).minus(key)
                    viewModel.saveNearbyWallpapers(updated)
                    updated
                }
                Unit
            }
            7 -> (arg as FontVariation.Setting).let { "'" + it.axisName + "'" + it.toVariationValue(captured as Density) }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val vector = captured as MutableVector<MeasureResult>
                // Places each measured child in the order the vector holds them.
                vector.forEach { it.placeChildren() }
                Unit
            }
            12 -> {
                val paddingValues = captured as PaddingValues
                val info = arg as InspectorInfo
                // Registers one inspector entry, "padding", with the padding values as its only
                // property.
                info.name = "padding"
                info.properties["paddingValues"] = paddingValues
                Unit
            }
            15 -> {
                val styles = captured as TextLinkStyles
                @Suppress("UNCHECKED_CAST")
                var range = arg as AnnotatedString.Range<AnnotatedString.Annotation>
                // Annotations other than Url and Clickable links are returned unchanged.
                val item = range.item
                // Links without their own styles take the given default styles.
                if (item is LinkAnnotation.Url && item.styles == null) {
                    return range.copy(item = item.copy(styles = styles))
                }
                if (item is LinkAnnotation.Clickable && item.styles == null) {
                    range = range.copy(item = item.copy(styles = styles))
                }
                range
            }
            18 -> {
                val connection = arg as SQLiteConnection
                // Rows come sorted by displayName, ignoring case. The finally block closes the
                // statement even when a column lookup below throws.
                val statement = connection.prepare("SELECT * FROM systems ORDER BY displayName COLLATE NOCASE")
                try {
                    // Each lookup throws if the table lacks that column.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val displayNameIndex = getColumnIndexOrThrow(statement, "displayName")
                    val folderAliasesIndex = getColumnIndexOrThrow(statement, "folderAliases")
                    val extensionsIndex = getColumnIndexOrThrow(statement, "extensions")
                    val screenScraperSystemIdIndex = getColumnIndexOrThrow(statement, "screenScraperSystemId")
                    val retroArchSystemIdIndex = getColumnIndexOrThrow(statement, "retroArchSystemId")
                    val list = ArrayList<SystemEntity>()
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val displayName = statement.getText(displayNameIndex)
                        // Multi-valued columns are stored as "|"-separated text.
                        val folderAliasesText = statement.getText(folderAliasesIndex)
                        // Null or empty text gives an empty list rather than [""]. For example,
                        // "gba|gb" gives ["gba", "gb"].
                        val folderAliases: List<String> =
                            if (!folderAliasesText.isNullOrEmpty()) folderAliasesText.split("|") else emptyList()
                        val extensionsText = statement.getText(extensionsIndex)
                        val extensions: Set<String> =
                            if (!extensionsText.isNullOrEmpty()) extensionsText.split("|").toSet() else emptySet()
                        val screenScraperSystemId: Int? =
                            if (statement.isNull(screenScraperSystemIdIndex)) null
                            else statement.getLong(screenScraperSystemIdIndex).toInt()
                        val retroArchSystemId: String? =
                            if (statement.isNull(retroArchSystemIdIndex)) null
                            else statement.getText(retroArchSystemIdIndex)
                        list.add(
                            SystemEntity(
                                id,
                                displayName,
                                folderAliases,
                                extensions,
                                screenScraperSystemId,
                                retroArchSystemId
                            )
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            19 -> {
                val tracker = captured as FocusHolder
                val state = arg as FocusState
                tracker.focused.value = state.isFocused
                Unit
            }
            20 -> {
                (captured as Mutex).unlock(null)
                Unit
            }
            21 -> {
                val provider: LazyListMeasuredItemProvider = captured as LazyListMeasuredItemProvider
                provider.getAndMeasure(arg as Int, provider.childConstraints)
            }
            24 -> {
                val serializer = captured as PolymorphicSerializer<*>
                val builder = arg as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        *arrayOf<SerialDescriptor>()
                    )
                )
                builder.annotations = emptyList()
                Unit
            }
            else -> throw IllegalArgumentException("SwitchFunction has no kind $kind")
        }
    }
}
