/*
 * Builds a polymorphic serializer for ArtSpec covering file paths, game media and system art, each
 * handled by a singleton serializer.
 */
package app.theme5

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object ThemePictureSerializer {
    /**
     * Serializers pair with subclasses by position; the cast types FileSerializer to fit its
     * FilePath slot.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ArtSpec> =
        SealedClassSerializer(
            "com.example.core.model.theme.ThemePicture", ArtSpec::class,
            arrayOf(FilePath::class, GameMedia::class, SystemArt::class),
            arrayOf(FileSerializer.INSTANCE as KSerializer<FilePath>, GameMediaSerializer.INSTANCE, ThemeMediaSerializer.INSTANCE)
        )
}
