/*
 * Plugin-serialized dock settings in which every property has a default, so decoding fills in any
 * missing field. The two list properties, at indices 0 and 4, take their element serializers from
 * the lazily built childSerializers array.
 */
package app.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DockConfig(@kotlin.jvm.JvmField var apps: List<String> = listOf(), @kotlin.jvm.JvmField var colorArgb: Int = -16777216, @kotlin.jvm.JvmField var size: String = "MEDIUM", @kotlin.jvm.JvmField var visible: Boolean = true, @kotlin.jvm.JvmField var visiblePages: List<Int>? = listOf(), @kotlin.jvm.JvmField var maxApps: Int = 5) {
    companion object {
        // Lazily built element serializers by property index; null where none is needed.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, AppOptionsMenuItemClick(2)), null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION, AppOptionsMenuItemClick(3)), null)
    }
}
