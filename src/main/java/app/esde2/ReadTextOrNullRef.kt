/*
 * Reads a file's whole text, giving null instead of throwing.
 */
package app.esde2

import java.io.File

internal object ReadTextOrNullRef : Function1<File, String?> {
    override fun invoke(p0: File): String? = runCatching {
        p0.readText()
    }.getOrNull()

}
