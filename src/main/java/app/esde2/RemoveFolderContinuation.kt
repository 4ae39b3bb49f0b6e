/*
 * Removal queues the URI through gamelistSource and bumps the pending count, while forgetting
 * delegates to forgetPath.
 */
package app.esde2

suspend fun LibrarySetup.removeFolderSource(uri: String) {
    gamelistSource.insertSource(uri)
    incrementPending()
}

suspend fun LibrarySetup.forgetRemovedFolder(uri: String) = forgetPath(uri)
