/*
 * Wraps a PluginGeneratedDescriptor together with a KClass and its own serial name. Kind, element
 * count, annotations and every per-element lookup are forwarded to the wrapped descriptor.
 * Identity depends on the wrapped descriptor and the class together.
 */
package descriptor

import kinds.SerialKind
import kotlin.reflect.KClass

class ContextDescriptor(val original: PluginGeneratedDescriptor, val kClass: KClass<*>, override val serialName: String) :
// Delegates element queries to the original descriptor; serialName, nullability and inlining are its own
    SerialDescriptor {

    override val kind: SerialKind
        get() = original.kind

    override val elementsCount: Int
        get() = original.elementsCount

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    /**
     * An unknown name yields the sentinel that original returns, which is -3 for a
     * PluginGeneratedDescriptor.
     */
    override fun getElementIndex(str: String): Int {
        return original.getElementIndex(str)
    }

    override fun getElementName(i: Int): String {
        return original.getElementName(i)
    }

    override val annotations: List<Annotation>
        get() = original.annotations

    override fun getElementAnnotations(i: Int): List<Annotation> {
        return original.getElementAnnotations(i)
    }

    override fun getElementDescriptor(i: Int): SerialDescriptor {
        return original.getElementDescriptor(i)
    }

    override fun isElementOptional(i: Int): Boolean {
        return original.isElementOptional(i)
    }

    override fun equals(other: Any?): Boolean {
        // serialName takes no part in equality, so wrappers with the same original and class are
        // equal even if their names differ. hashCode uses the same two fields, which keeps equals
        // and hashCode consistent.
        return other is ContextDescriptor && original == other.original && other.kClass == kClass
    }

    /**
     * kClass hash times 31 plus the original hash.
     */
    override fun hashCode(): Int {
        return kClass.hashCode() * 31 + original.hashCode()
    }

    override fun toString() = "ContextDescriptor(kClass: $kClass, original: $original)"
}
