/*
 * Wraps canReadFolder as a function value that collectFolders calls for plain paths.
 */
package app.esde2

object CanReadFolderRef : Function1<String, Boolean> {
        override fun invoke(p0: String): Boolean = canReadFolder(p0)

    }
