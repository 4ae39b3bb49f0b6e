/*
 * Property reference whose get casts its receiver to LibraryEntry and returns that entry's key.
 */
package app.library5

import kotlin.jvm.internal.PropertyReference1Impl

object KeyPropertyReference2 : PropertyReference1Impl(LibraryEntry::class.java, "key", "getKey()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as LibraryEntry).key
    }
}
