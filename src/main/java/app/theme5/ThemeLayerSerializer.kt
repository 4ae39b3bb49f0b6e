/*
 * Builds a polymorphic serializer for ThemeSource under a fixed serial name, covering six
 * subclasses, with Video handled by the custom VideoSerializer.
 */
package app.theme5

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object ThemeLayerSerializer {
    /**
     * Each subclass is matched to a serializer by its position, so both arrays must be edited
     * together in the same order.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ThemeSource> = SealedClassSerializer("com.example.core.model.theme.ThemeLayer",
        ThemeSource::class, arrayOf(DateItem::class, ThemePanel::class, Picture2::class,
            Rating::class, Text::class, Video::class),
        arrayOf(DateItem.serializer(), ThemePanel.serializer(), Picture2.serializer(), Rating.serializer(),
            Text.serializer(), VideoSerializer))
}
