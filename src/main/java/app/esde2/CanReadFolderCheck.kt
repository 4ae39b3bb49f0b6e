/*
 * Wraps canReadFolder as a function value taking a path string.
 */
package app.esde2

object CanReadFolderCheck : Function1<String, Boolean> {
        override fun invoke(p0: String): Boolean = canReadFolder(p0)
    }
