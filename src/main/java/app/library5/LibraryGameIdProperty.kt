/*
 * A property reference to JarnLibraryGame.id; get casts its receiver, so a null or different
 * receiver fails the cast.
 */
package app.library5

import kotlin.jvm.internal.PropertyReference1Impl

object LibraryGameIdProperty : PropertyReference1Impl(JarnLibraryGame::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        val target = receiver as JarnLibraryGame
        return target.id
    }
}
