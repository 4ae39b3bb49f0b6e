/*
 * Builds a sealed-class serializer for ThemePrimary that covers five subtypes, pairing each class
 * with the serializer at the same array position. A subtype missing from either array, or out of
 * step between them, cannot be handled polymorphically.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.theme5

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
object ThemePrimarySerializer {
  fun serializer(): KSerializer<ThemePrimary> = SealedClassSerializer(
    serialName = "app.example.core.model.theme.ThemePrimary",
    baseClass = ThemePrimary::class,
    subclasses = arrayOf(Drum::class, Grid::class, Lanes::class, ThemeList::class, Shelf::class),
    subclassSerializers = arrayOf(Drum.serializer(), Grid.serializer(), Lanes.serializer(), ThemeList.serializer(), Shelf.serializer()),
    classAnnotations = emptyArray(),
  )
}
