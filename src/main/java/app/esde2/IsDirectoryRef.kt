/*
 * Wraps File.isDirectory as a function value.
 */
package app.esde2

import java.io.File

internal object IsDirectoryRef : Function1<File, Boolean> {
    override fun invoke(p0: File): Boolean = p0.isDirectory

}
