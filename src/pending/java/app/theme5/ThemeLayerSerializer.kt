package app.theme5

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object ThemeLayerSerializer {
    /**
     * Subclasses and serializers pair by index: the Nth class is encoded by the Nth serializer, so
     * reordering one array without the other mismatches them.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ThemeLayer> = SealedClassSerializer("com.example.core.model.theme.ThemeLayer",
        ThemeLayer::class, arrayOf(DateItem::class, ThemePanel::class, Picture2::class,
            Rating::class, Text::class, Video::class),
        arrayOf(ThemeSettingSerializer, CheckContinuation, CompanionRowItem, CanvasFlow,
            FolderRepository, VideoSerializer))
}
