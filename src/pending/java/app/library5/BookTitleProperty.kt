/*
 * Property reference that reads a Book's title; callers share INSTANCE, whose get casts the
 * receiver to Book, so any other receiver throws ClassCastException.
 */
package app.library5

import kotlin.jvm.internal.PropertyReference1Impl

class BookTitleProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as Book).title

    companion object {
        @JvmField
        val INSTANCE = BookTitleProperty(Book::class.java, "title", "getTitle()Ljava/lang/String;", 0)
    }
}
