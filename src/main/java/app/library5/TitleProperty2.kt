/*
 * A property reference whose get returns a LibraryEntry's title; one shared INSTANCE carries the
 * getter's JVM signature.
 */
package app.library5

/** Property reference to [LibraryEntry.title]. */
class TitleProperty2(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * A receiver that is not a LibraryEntry, null included, throws on the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as LibraryEntry).title

    companion object {
        @JvmField
        val INSTANCE = TitleProperty2(
            LibraryEntry::class.java,
            "title",
            "getTitle()Ljava/lang/String;",
            0
        )
    }
}
