package descriptor

import kinds.SerialKind
import serialization.CachedNames
import serialization.compactArray
import serialization.hashCodeImpl
import serialization.toStringImpl

/**
 * Descriptor assembled from the element lists of a [ClassSerialDescriptorBuilder].
 */
class PluginGeneratedDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameterDescriptors: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder,
) : SerialDescriptor,
    CachedNames {

    /**
     * Using set instead of list to facilitate search.
     */
    override val serialNames = builder.elementNames.toHashSet()

    /**
     * Array of element names. Is used in [getElementName].
     */
    val elementNameArray = builder.elementNames.toTypedArray()

    /**
     * Descriptors of properties. Is used in [getElementDescriptor].
     */
    val elementDescriptorArray = builder.elementDescriptors.compactArray()

    /**
     * Map containing unique element indices by their name.
     */
    val elementIndices = elementNameArray.mapIndexed { index, name -> name to index }.toMap()

    /**
     * Property annotations.
     */
    val elementAnnotationsArray = builder.elementAnnotations.toTypedArray()

    /**
     * Flags marking optional properties.
     */
    val optionalFlagArray = builder.elementOptionality.toBooleanArray()

    /**
     * Class annotations.
     */
    override val annotations: List<Annotation> = builder.annotations

    /**
     * Returns all annotations for the property.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotationsArray[index]

    /**
     * Type arguments. Each value has its own type description.
     */
    val typeParameterDescriptors = typeParameterDescriptors.compactArray()

    /**
     * Lazily computed hash code.
     */
    private val hashCode by lazy { serialName.hashCodeImpl(this.typeParameterDescriptors) }

    // -3 marks an unknown element name
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3

    /**
     * Indices outside 0 until elementsCount throw from the array access.
     */
    override fun getElementName(index: Int): String = elementNameArray[index]

    override fun isElementOptional(index: Int): Boolean = optionalFlagArray[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptorArray[index]

    /**
     * Elements are compared only by their descriptors' serialName and kind; element names,
     * annotations and optionality are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginGeneratedDescriptor) return false

        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        // Checked before the loop, so both sides have the same number of elements to index.
        if (elementsCount != other.elementsCount) return false

        for (index in 0..<elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName ||
                getElementDescriptor(index).kind != other.getElementDescriptor(index).kind
            ) return false
        }

        return true
    }

    /**
     * Uses only serialName and type parameters, both of which equal descriptors share, so it stays
     * consistent with equals.
     */
    override fun hashCode(): Int = hashCode

    override fun toString(): String = toStringImpl(this)
}
