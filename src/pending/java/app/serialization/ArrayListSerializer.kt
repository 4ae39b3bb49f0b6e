/*
 * Serializes object arrays by collecting decoded elements in an ArrayList builder and turning it
 * into a typed array at the end, while encoding iterates the array directly.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass

/**
 * A serializer for object arrays that collects the elements in an ArrayList.
 */
class ArrayListSerializer<T>(elementSerializer: KSerializer<T>) : CollectionSerializer<T, Array<T>, ArrayList<T>>(elementSerializer) {
    /**
     * Must be set before toArray runs, since it fixes the runtime element type of the result.
     */
    lateinit var elementClass: KClass<*>
    /**
     * Returned as the element descriptor; null until assigned.
     */
    var descriptor: ElementDescriptor? = null

    override fun getElementDescriptor(): SerialDescriptor? {
        return descriptor
    }

    override fun Builder(): ArrayList<T> {
        return ArrayList()
    }

    override fun length(builder: ArrayList<T>): Int {
        return builder.size
    }

    override fun ensureCapacity(size: Int, builder: ArrayList<T>) {
        builder.ensureCapacity(size)
    }

    override fun getIterator(array: Array<T>): Iterator<T> {
        return array.iterator()
    }

    override fun arraySize(array: Array<T>): Int {
        return array.size
    }

    // Turning a finished array back into a builder is not supported
    override fun toBuilder(array: Array<T>): ArrayList<T> {
        throw NullPointerException()
    }

    /**
     * Reflection builds an array of the exact element type and size, so toArray fills it in place
     * instead of allocating another.
     */
    override fun toArray(builder: ArrayList<T>): Array<T> {
        @Suppress("UNCHECKED_CAST")
        val array = java.lang.reflect.Array.newInstance(elementClass.java, builder.size) as Array<T>
        return builder.toArray(array)
    }

    /**
     * Inserts at index and shifts later elements; index must lie between 0 and the current size.
     */
    override fun write(index: Int, collector: ArrayList<T>, value: T) {
        collector.add(index, value)
    }
}
