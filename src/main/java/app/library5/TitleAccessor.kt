/*
 * Reads CardInfo's title through a property reference; get casts any receiver to CardInfo first.
 */
package app.library5

import kotlin.jvm.internal.PropertyReference1Impl

internal object TitleAccessor : PropertyReference1Impl(
    CardInfo::class.java,
    "title",
    "getTitle()Ljava/lang/String;",
    0,
) {
    public override operator fun get(receiver: Any?): Any? = (receiver as CardInfo).title
}
