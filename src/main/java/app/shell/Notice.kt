/*
 * A notice's message resource, ordering sequence and optional format arguments.
 */
package app.shell

import androidx.annotation.StringRes

internal data class JarnNotice(
    @StringRes val messageRes: Int,
    val sequence: Long,
    val quantity: Int? = null,
    val arg: String? = null,
    val arg2: String? = null,
)
