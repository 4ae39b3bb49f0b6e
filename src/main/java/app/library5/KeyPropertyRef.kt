/*
 * A property reference to LibraryEntry.key, whose get casts its receiver to LibraryEntry.
 */
package app.library5

import kotlin.jvm.internal.PropertyReference1Impl

object KeyPropertyRef : PropertyReference1Impl(LibraryEntry::class.java, "key", "getKey()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as LibraryEntry).key
}
