/*
 * Exposes LibraryGame's title as a reusable property reference; the shared INSTANCE's get casts
 * its receiver to LibraryGame and returns title, throwing ClassCastException for other receivers.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import kotlin.jvm.internal.PropertyReference1Impl

class LibraryTitleProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as LibraryGame).title

    companion object {
        @JvmField
        val INSTANCE = LibraryTitleProperty(LibraryGame::class.java, "title", "getTitle()Ljava/lang/String;", 0)
    }
}
