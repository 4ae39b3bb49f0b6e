/*
 * Exposes LibraryGame's id as a reusable property reference; the shared INSTANCE's get casts its
 * receiver to LibraryGame, so any other receiver throws ClassCastException.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import kotlin.jvm.internal.PropertyReference1Impl

class BookIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as LibraryGame).id

    companion object {
        @JvmField
        val INSTANCE = BookIdProperty(LibraryGame::class.java, "id", "getId()Ljava/lang/String;", 0)
    }
}
