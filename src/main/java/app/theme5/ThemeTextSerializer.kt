/*
 * Builds a polymorphic serializer for SystemBase under a fixed serial name, covering game, static
 * text and system variants.
 */
package app.theme5

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object ThemeTextSerializer {
    /**
     * The i-th class is written and read with the i-th serializer, so reordering one array without
     * the other mismatches them.
     */
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<SystemBase> =
        SealedClassSerializer(
            "com.example.core.model.theme.ThemeText", SystemBase::class,
            arrayOf(Game::class, StaticText::class, ThemeSystem::class),
            arrayOf(GameSerializer.INSTANCE, StaticTextSerializer.INSTANCE as KSerializer<StaticText>, ThemeSystemSerializer.INSTANCE)
        )
}
